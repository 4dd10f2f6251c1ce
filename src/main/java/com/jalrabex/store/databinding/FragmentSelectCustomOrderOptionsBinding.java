/*
 * Wraps a layout that holds a search text field and a RecyclerView, exposing both as typed fields
 * on a FrameLayout root. Both inflate overloads inflate the layout without attaching it, add it to
 * the parent only when asked, and hand the root to bind. bind looks up each child by ID in a fixed
 * order and throws NullPointerException naming the first ID not found, so any binding it returns
 * has both views.
 */
package com.jalrabex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.jalrabex.store.R;

public final class FragmentSelectCustomOrderOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText etSelectCustomOrderOptionSearch;

  @NonNull
  public final RecyclerView rvSelectCustomOrderOption;

  private FragmentSelectCustomOrderOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText etSelectCustomOrderOptionSearch,
      @NonNull RecyclerView rvSelectCustomOrderOption) {
    this.rootView = rootView;
    this.etSelectCustomOrderOptionSearch = etSelectCustomOrderOptionSearch;
    this.rvSelectCustomOrderOption = rvSelectCustomOrderOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCustomOrderOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the inflated root gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCustomOrderOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so inflate returns the layout root rather than the parent;
    // attaching is done by hand below, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_custom_order_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCustomOrderOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking, so a break leaves id naming the view that
    // was missing.
    missingId: {
      id = R.id.etSelectCustomOrderOptionSearch;
      TextInputEditText etSelectCustomOrderOptionSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSelectCustomOrderOptionSearch == null) {
        break missingId;
      }

      id = R.id.rvSelectCustomOrderOption;
      RecyclerView rvSelectCustomOrderOption = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectCustomOrderOption == null) {
        break missingId;
      }

      // The root view must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentSelectCustomOrderOptionsBinding((FrameLayout) rootView,
          etSelectCustomOrderOptionSearch, rvSelectCustomOrderOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
