// Stand-in for the LikeButton library (com.like, not served by the registry): a toggle image that
// reports liked / unliked to its OnLikeListener. Only the members the app calls.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LikeButton extends ImageView {
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setLiked(!liked);
            if (listener == null) return;
            if (liked) listener.liked(this);
            else listener.unLiked(this);
        });
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setSelected(liked);
    }

    public boolean isLiked() {
        return liked;
    }
}
