/*
 * Inflates or wraps the certified-by layout, whose only exposed view is its root LinearLayout.
 * Both inflate overloads end in bind, which looks up no child ids.
 */
package com.jalrabex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrabex.store.R;

/** Binding for layout_certified_by: the views the code uses, looked up by id. */
public final class LayoutCertifiedByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutCertifiedByBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCertifiedByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCertifiedByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_certified_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCertifiedByBinding bind(@NonNull View rootView) {
    // No lookup can fail here, but the cast throws ClassCastException if the root is not a
    // LinearLayout.
    return new LayoutCertifiedByBinding((LinearLayout) rootView);
  }
}
