/*
 * Inflates or wraps the order status layout and exposes its root LinearLayout, its MaterialToolbar
 * and its RecyclerView. The inflate overloads end in bind, which finds the two children by id in
 * order and fails on the first one that is absent. bind can also wrap a view inflated elsewhere.
 */
package com.jalrabex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrabex.store.R;

/** Binding for activity_order_status: the views the code uses, looked up by id. */
public final class ActivityOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar mtOrderStatus;

  @NonNull
  public final RecyclerView rvOrderStatus;

  private ActivityOrderStatusBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar mtOrderStatus, @NonNull RecyclerView rvOrderStatus) {
    this.rootView = rootView;
    this.mtOrderStatus = mtOrderStatus;
    this.rvOrderStatus = rvOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderStatusBinding bind(@NonNull View rootView) {
    int id;
    // If the toolbar is missing, id still holds its id when the block is left, so the toolbar is
    // reported even if the list is missing too.
    missingId: {
      id = R.id.mtOrderStatus;
      MaterialToolbar mtOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (mtOrderStatus == null) {
        break missingId;
      }

      id = R.id.rvOrderStatus;
      RecyclerView rvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderStatus == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityOrderStatusBinding((LinearLayout) rootView, mtOrderStatus, rvOrderStatus);
    }
    // Only reached by break; getResourceName turns the id left in id into a readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
