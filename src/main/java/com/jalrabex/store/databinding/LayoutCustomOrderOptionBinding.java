/*
 * Binds the single TextView of a LinearLayout-rooted layout. inflate inflates without attaching,
 * adds the root to the parent only when asked, and then calls bind, which finds the TextView by ID
 * and throws NullPointerException carrying that ID's resource name when it is absent.
 */
package com.jalrabex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrabex.store.R;

public final class LayoutCustomOrderOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSearchItemText;

  private LayoutCustomOrderOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSearchItemText) {
    this.rootView = rootView;
    this.tvSearchItemText = tvSearchItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomOrderOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomOrderOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_order_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomOrderOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSearchItemText;
      TextView tvSearchItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchItemText == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new LayoutCustomOrderOptionBinding((LinearLayout) rootView, tvSearchItemText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
