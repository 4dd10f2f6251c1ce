/*
 * Inflates or wraps the payment options layout and exposes its root LinearLayout with a toolbar, a
 * RadioGroup, two RadioButtons and a MaterialButton. Both inflate overloads end in bind, which
 * finds the five children by id in a fixed order: toolbar, group, the two radio buttons, then the
 * place-order button. It throws naming the first one that is missing. The views sit in final
 * fields, so a binding stays tied to the one root it was built from.
 */
package com.jalrabex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrabex.store.R;

/** Binding for activity_payment_options: the views the code uses, looked up by id. */
public final class ActivityPaymentOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar mtPaymentOptions;

  @NonNull
  public final RadioGroup rgPaymentOptions;

  @NonNull
  public final RadioButton rbPaymentOptionsCfs;

  @NonNull
  public final RadioButton rbPaymentOptionsDoorstepDelivery;

  @NonNull
  public final MaterialButton mbPaymentOptionsPlaceOrder;

  private ActivityPaymentOptionsBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar mtPaymentOptions, @NonNull RadioGroup rgPaymentOptions, @NonNull RadioButton rbPaymentOptionsCfs, @NonNull RadioButton rbPaymentOptionsDoorstepDelivery, @NonNull MaterialButton mbPaymentOptionsPlaceOrder) {
    this.rootView = rootView;
    this.mtPaymentOptions = mtPaymentOptions;
    this.rgPaymentOptions = rgPaymentOptions;
    this.rbPaymentOptionsCfs = rbPaymentOptionsCfs;
    this.rbPaymentOptionsDoorstepDelivery = rbPaymentOptionsDoorstepDelivery;
    this.mbPaymentOptionsPlaceOrder = mbPaymentOptionsPlaceOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives one path for both cases; with
    // attachToParent true, a null parent would throw.
    View root = inflater.inflate(R.layout.activity_payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves the id of the view that was not
    // found.
    missingId: {
      id = R.id.mtPaymentOptions;
      MaterialToolbar mtPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (mtPaymentOptions == null) {
        break missingId;
      }

      id = R.id.rgPaymentOptions;
      RadioGroup rgPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgPaymentOptions == null) {
        break missingId;
      }

      // The RadioButtons are looked up from rootView, not from the RadioGroup, so each needs only
      // to sit somewhere under the root.
      id = R.id.rbPaymentOptionsCfs;
      RadioButton rbPaymentOptionsCfs = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentOptionsCfs == null) {
        break missingId;
      }

      id = R.id.rbPaymentOptionsDoorstepDelivery;
      RadioButton rbPaymentOptionsDoorstepDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentOptionsDoorstepDelivery == null) {
        break missingId;
      }

      // Checked last, so when several views are missing the earlier ones are reported first.
      id = R.id.mbPaymentOptionsPlaceOrder;
      MaterialButton mbPaymentOptionsPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (mbPaymentOptionsPlaceOrder == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws if the layout's root is not
      // a LinearLayout.
      return new ActivityPaymentOptionsBinding((LinearLayout) rootView, mtPaymentOptions, rgPaymentOptions, rbPaymentOptionsCfs, rbPaymentOptionsDoorstepDelivery, mbPaymentOptionsPlaceOrder);
    }
    // The exception message carries the resource name of the missing view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
