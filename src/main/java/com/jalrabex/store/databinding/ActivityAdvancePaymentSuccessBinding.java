/*
 * Holds typed references to the views of layout activity_advance_payment_success under a
 * LinearLayout root: a MaterialToolbar, six TextViews and four MaterialButtons, all with ids
 * beginning mtDigitalGoldSuccess, tvDigitalGoldSuccess or mbDigitalGoldSuccess. Either inflate
 * overload inflates the layout and hands its root to bind. bind looks up the eleven views in a
 * fixed order, throws on the first absent one, and otherwise builds the binding through the
 * private constructor.
 */
package com.jalrabex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrabex.store.R;

/** Binding for activity_advance_payment_success: the views the code uses, looked up by id. */
public final class ActivityAdvancePaymentSuccessBinding implements ViewBinding {
  /**
   * Private; getRoot() is the only way to reach it, typed LinearLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields share their names with those of ActivityDigitalGoldSuccessBinding, but the two
   * classes are separate types bound to different layouts.
   */
  @NonNull
  public final MaterialToolbar mtDigitalGoldSuccess;

  @NonNull
  public final TextView tvDigitalGoldSuccessAmount;

  @NonNull
  public final TextView tvDigitalGoldSuccessBalance;

  @NonNull
  public final TextView tvDigitalGoldSuccessOrderId;

  @NonNull
  public final TextView tvDigitalGoldSuccessDate;

  @NonNull
  public final TextView tvDigitalGoldSuccessTransactionId;

  @NonNull
  public final TextView tvDigitalGoldSuccessTotal;

  @NonNull
  public final MaterialButton mbDigitalGoldSuccessHelp;

  @NonNull
  public final MaterialButton mbDigitalGoldSuccessLocker;

  @NonNull
  public final MaterialButton mbDigitalGoldSuccessGoBack;

  @NonNull
  public final MaterialButton mbDigitalGoldSuccessInvoice;

  /**
   * Reachable only from bind, so every field is set from a checked non-null view and never
   * reassigned.
   */
  private ActivityAdvancePaymentSuccessBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar mtDigitalGoldSuccess, @NonNull TextView tvDigitalGoldSuccessAmount, @NonNull TextView tvDigitalGoldSuccessBalance, @NonNull TextView tvDigitalGoldSuccessOrderId, @NonNull TextView tvDigitalGoldSuccessDate, @NonNull TextView tvDigitalGoldSuccessTransactionId, @NonNull TextView tvDigitalGoldSuccessTotal, @NonNull MaterialButton mbDigitalGoldSuccessHelp, @NonNull MaterialButton mbDigitalGoldSuccessLocker, @NonNull MaterialButton mbDigitalGoldSuccessGoBack, @NonNull MaterialButton mbDigitalGoldSuccessInvoice) {
    this.rootView = rootView;
    this.mtDigitalGoldSuccess = mtDigitalGoldSuccess;
    this.tvDigitalGoldSuccessAmount = tvDigitalGoldSuccessAmount;
    this.tvDigitalGoldSuccessBalance = tvDigitalGoldSuccessBalance;
    this.tvDigitalGoldSuccessOrderId = tvDigitalGoldSuccessOrderId;
    this.tvDigitalGoldSuccessDate = tvDigitalGoldSuccessDate;
    this.tvDigitalGoldSuccessTransactionId = tvDigitalGoldSuccessTransactionId;
    this.tvDigitalGoldSuccessTotal = tvDigitalGoldSuccessTotal;
    this.mbDigitalGoldSuccessHelp = mbDigitalGoldSuccessHelp;
    this.mbDigitalGoldSuccessLocker = mbDigitalGoldSuccessLocker;
    this.mbDigitalGoldSuccessGoBack = mbDigitalGoldSuccessGoBack;
    this.mbDigitalGoldSuccessInvoice = mbDigitalGoldSuccessInvoice;
  }

  /**
   * A covariant return: a LinearLayout where ViewBinding asks only for a View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root has no layout
   * params from a parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityAdvancePaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancePaymentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root even when a parent is
    // given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_advance_payment_success, parent, false);
    // Attaching is done by hand after inflation, appending the root to the parent's children; it
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancePaymentSuccessBinding bind(@NonNull View rootView) {
    // Outlives the labelled block so the failing id is still known after a break.
    int id;
    missingId: {
      // First of eleven lookups; when several ids are missing, only the first in this order is
      // named by the exception.
      id = R.id.mtDigitalGoldSuccess;
      MaterialToolbar mtDigitalGoldSuccess = ViewBindings.findChildViewById(rootView, id);
      if (mtDigitalGoldSuccess == null) {
        break missingId;
      }

      id = R.id.tvDigitalGoldSuccessAmount;
      TextView tvDigitalGoldSuccessAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalGoldSuccessAmount == null) {
        break missingId;
      }

      id = R.id.tvDigitalGoldSuccessBalance;
      TextView tvDigitalGoldSuccessBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalGoldSuccessBalance == null) {
        break missingId;
      }

      id = R.id.tvDigitalGoldSuccessOrderId;
      TextView tvDigitalGoldSuccessOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalGoldSuccessOrderId == null) {
        break missingId;
      }

      id = R.id.tvDigitalGoldSuccessDate;
      TextView tvDigitalGoldSuccessDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalGoldSuccessDate == null) {
        break missingId;
      }

      id = R.id.tvDigitalGoldSuccessTransactionId;
      TextView tvDigitalGoldSuccessTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalGoldSuccessTransactionId == null) {
        break missingId;
      }

      id = R.id.tvDigitalGoldSuccessTotal;
      TextView tvDigitalGoldSuccessTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalGoldSuccessTotal == null) {
        break missingId;
      }

      // This and the following button lookups need the views under their ids to be MaterialButton
      // or a subclass; a plain Button would throw ClassCastException at the assignment.
      id = R.id.mbDigitalGoldSuccessHelp;
      MaterialButton mbDigitalGoldSuccessHelp = ViewBindings.findChildViewById(rootView, id);
      if (mbDigitalGoldSuccessHelp == null) {
        break missingId;
      }

      id = R.id.mbDigitalGoldSuccessLocker;
      MaterialButton mbDigitalGoldSuccessLocker = ViewBindings.findChildViewById(rootView, id);
      if (mbDigitalGoldSuccessLocker == null) {
        break missingId;
      }

      id = R.id.mbDigitalGoldSuccessGoBack;
      MaterialButton mbDigitalGoldSuccessGoBack = ViewBindings.findChildViewById(rootView, id);
      if (mbDigitalGoldSuccessGoBack == null) {
        break missingId;
      }

      id = R.id.mbDigitalGoldSuccessInvoice;
      MaterialButton mbDigitalGoldSuccessInvoice = ViewBindings.findChildViewById(rootView, id);
      if (mbDigitalGoldSuccessInvoice == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout's root to be
      // a LinearLayout.
      return new ActivityAdvancePaymentSuccessBinding((LinearLayout) rootView, mtDigitalGoldSuccess, tvDigitalGoldSuccessAmount, tvDigitalGoldSuccessBalance, tvDigitalGoldSuccessOrderId, tvDigitalGoldSuccessDate, tvDigitalGoldSuccessTransactionId, tvDigitalGoldSuccessTotal, mbDigitalGoldSuccessHelp, mbDigitalGoldSuccessLocker, mbDigitalGoldSuccessGoBack, mbDigitalGoldSuccessInvoice);
    }
    // Turns the int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here, at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
