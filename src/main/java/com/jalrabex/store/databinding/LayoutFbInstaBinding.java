/*
 * Binds five ImageViews from a FrameLayout-rooted layout so callers can reach each icon as a typed
 * field. inflate inflates the layout detached, optionally adds it to the parent, and delegates to
 * bind. bind checks the views in the order Facebook, Instagram, Location, Pinterest, Youtube and
 * stops at the first one missing, so the exception always names only that first absent ID even if
 * later ones are missing too.
 */
package com.jalrabex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrabex.store.R;

public final class LayoutFbInstaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAccountFacebook;

  @NonNull
  public final ImageView ivAccountInstagram;

  @NonNull
  public final ImageView ivAccountLocation;

  @NonNull
  public final ImageView ivAccountPinterest;

  @NonNull
  public final ImageView ivAccountYoutube;

  private LayoutFbInstaBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAccountFacebook, @NonNull ImageView ivAccountInstagram,
      @NonNull ImageView ivAccountLocation, @NonNull ImageView ivAccountPinterest,
      @NonNull ImageView ivAccountYoutube) {
    this.rootView = rootView;
    this.ivAccountFacebook = ivAccountFacebook;
    this.ivAccountInstagram = ivAccountInstagram;
    this.ivAccountLocation = ivAccountLocation;
    this.ivAccountPinterest = ivAccountPinterest;
    this.ivAccountYoutube = ivAccountYoutube;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFbInstaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFbInstaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root; when attachToParent is
    // true the caller must pass a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_fb_insta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFbInstaBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the ID of the view that was
    // not found.
    missingId: {
      id = R.id.ivAccountFacebook;
      ImageView ivAccountFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountFacebook == null) {
        break missingId;
      }

      id = R.id.ivAccountInstagram;
      ImageView ivAccountInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountInstagram == null) {
        break missingId;
      }

      id = R.id.ivAccountLocation;
      ImageView ivAccountLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountLocation == null) {
        break missingId;
      }

      id = R.id.ivAccountPinterest;
      ImageView ivAccountPinterest = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountPinterest == null) {
        break missingId;
      }

      id = R.id.ivAccountYoutube;
      ImageView ivAccountYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountYoutube == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a FrameLayout for the cast
      // to hold.
      return new LayoutFbInstaBinding((FrameLayout) rootView, ivAccountFacebook,
          ivAccountInstagram, ivAccountLocation, ivAccountPinterest, ivAccountYoutube);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
