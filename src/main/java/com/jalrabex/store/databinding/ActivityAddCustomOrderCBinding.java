/*
 * Holds typed references to the views of layout activity_add_custom_order_c under a LinearLayout
 * root. Instances come only from bind, which either inflate overload reaches after inflating the
 * layout. bind finds each of the 25 required views by id under the root, stops at the first one
 * that is absent and throws, and otherwise passes all of them to the private constructor. Callers
 * then reach the views through the public final fields and attach getRoot() where they need it.
 */
package com.jalrabex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrabex.store.R;

/** Binding for activity_add_custom_order_c: the views the code uses, looked up by id. */
public final class ActivityAddCustomOrderCBinding implements ViewBinding {
  /**
   * The layout's own top view; kept private and reached only through getRoot(), whose LinearLayout
   * type follows from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddCustomOrdersBack;

  @NonNull
  public final TextView tvAddCustomOrderTitle;

  @NonNull
  public final TextView tvAddCustomOrderName;

  @NonNull
  public final TextView tvAddCustomOrderPurity;

  @NonNull
  public final TextView tvAddCustomOrderCountType;

  @NonNull
  public final TextView tvAddCustomOrderDueDate;

  @NonNull
  public final TextView tvAddCustomOrderOrderedDate;

  @NonNull
  public final TextView tvAddCustomOrderSalesPerson;

  @NonNull
  public final EditText etAddCustomOrderWeightFrom;

  @NonNull
  public final EditText etAddCustomOrderWeightTo;

  @NonNull
  public final EditText etAddCustomOrderSize;

  @NonNull
  public final EditText etAddCustomOrderWidth;

  @NonNull
  public final EditText etAddCustomOrderCount;

  @NonNull
  public final EditText etAddCustomOrderRemarks;

  @NonNull
  public final EditText etAddCustomOrderSeal;

  @NonNull
  public final EditText etAddCustomOrderStoneWeight;

  @NonNull
  public final EditText etAddCustomOrderSampleWeight;

  @NonNull
  public final EditText etAddCustomOrderOrderNumber;

  @NonNull
  public final EditText etAddCustomOrderRateCut;

  @NonNull
  public final EditText etAddCustomOrderRateCutWeightAmount;

  @NonNull
  public final EditText etAddCustomOrderAdvanceAmount;

  @NonNull
  public final SwitchMaterial msAddCustomOrderUrgent;

  @NonNull
  public final RecyclerView rvAddCustomOrder;

  @NonNull
  public final MaterialButton mbAddCustomOrderSelectImages;

  @NonNull
  public final MaterialButton mbAddCustomOrder;

  /**
   * Private so that the null checks in bind cannot be skipped; arguments arrive in the same order
   * as the lookups and are stored unchanged.
   */
  private ActivityAddCustomOrderCBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddCustomOrdersBack, @NonNull TextView tvAddCustomOrderTitle, @NonNull TextView tvAddCustomOrderName, @NonNull TextView tvAddCustomOrderPurity, @NonNull TextView tvAddCustomOrderCountType, @NonNull TextView tvAddCustomOrderDueDate, @NonNull TextView tvAddCustomOrderOrderedDate, @NonNull TextView tvAddCustomOrderSalesPerson, @NonNull EditText etAddCustomOrderWeightFrom, @NonNull EditText etAddCustomOrderWeightTo, @NonNull EditText etAddCustomOrderSize, @NonNull EditText etAddCustomOrderWidth, @NonNull EditText etAddCustomOrderCount, @NonNull EditText etAddCustomOrderRemarks, @NonNull EditText etAddCustomOrderSeal, @NonNull EditText etAddCustomOrderStoneWeight, @NonNull EditText etAddCustomOrderSampleWeight, @NonNull EditText etAddCustomOrderOrderNumber, @NonNull EditText etAddCustomOrderRateCut, @NonNull EditText etAddCustomOrderRateCutWeightAmount, @NonNull EditText etAddCustomOrderAdvanceAmount, @NonNull SwitchMaterial msAddCustomOrderUrgent, @NonNull RecyclerView rvAddCustomOrder, @NonNull MaterialButton mbAddCustomOrderSelectImages, @NonNull MaterialButton mbAddCustomOrder) {
    this.rootView = rootView;
    this.ivAddCustomOrdersBack = ivAddCustomOrdersBack;
    this.tvAddCustomOrderTitle = tvAddCustomOrderTitle;
    this.tvAddCustomOrderName = tvAddCustomOrderName;
    this.tvAddCustomOrderPurity = tvAddCustomOrderPurity;
    this.tvAddCustomOrderCountType = tvAddCustomOrderCountType;
    this.tvAddCustomOrderDueDate = tvAddCustomOrderDueDate;
    this.tvAddCustomOrderOrderedDate = tvAddCustomOrderOrderedDate;
    this.tvAddCustomOrderSalesPerson = tvAddCustomOrderSalesPerson;
    this.etAddCustomOrderWeightFrom = etAddCustomOrderWeightFrom;
    this.etAddCustomOrderWeightTo = etAddCustomOrderWeightTo;
    this.etAddCustomOrderSize = etAddCustomOrderSize;
    this.etAddCustomOrderWidth = etAddCustomOrderWidth;
    this.etAddCustomOrderCount = etAddCustomOrderCount;
    this.etAddCustomOrderRemarks = etAddCustomOrderRemarks;
    this.etAddCustomOrderSeal = etAddCustomOrderSeal;
    this.etAddCustomOrderStoneWeight = etAddCustomOrderStoneWeight;
    this.etAddCustomOrderSampleWeight = etAddCustomOrderSampleWeight;
    this.etAddCustomOrderOrderNumber = etAddCustomOrderOrderNumber;
    this.etAddCustomOrderRateCut = etAddCustomOrderRateCut;
    this.etAddCustomOrderRateCutWeightAmount = etAddCustomOrderRateCutWeightAmount;
    this.etAddCustomOrderAdvanceAmount = etAddCustomOrderAdvanceAmount;
    this.msAddCustomOrderUrgent = msAddCustomOrderUrgent;
    this.rvAddCustomOrder = rvAddCustomOrder;
    this.mbAddCustomOrderSelectImages = mbAddCustomOrderSelectImages;
    this.mbAddCustomOrder = mbAddCustomOrder;
  }

  /**
   * Narrows the View that ViewBinding.getRoot() promises to LinearLayout, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the root then gets no layout params from a
   * parent, and the caller must add getRoot() to a window or view itself.
   */
  @NonNull
  public static ActivityAddCustomOrderCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCustomOrderCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout_ attributes; attaching is left to the explicit addView below, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_custom_order_c, parent, false);
    // Appends the root as the parent's last child; calling with true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCustomOrderCBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // view that was not found and the code below can name it.
    int id;
    // Each break leaves this block, skipping the return at its end and falling through to the
    // exception; only a full set of 25 views reaches the constructor.
    missingId: {
      id = R.id.ivAddCustomOrdersBack;
      // findChildViewById searches the views below rootView, not rootView itself, and its result
      // takes this variable's type; a view found under the id but of another class fails here with
      // a ClassCastException instead of the missing-view exception.
      ImageView ivAddCustomOrdersBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCustomOrdersBack == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent the exception names only
      // the first in this sequence, ivAddCustomOrdersBack ahead of every later id.
      id = R.id.tvAddCustomOrderTitle;
      TextView tvAddCustomOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvAddCustomOrderName;
      TextView tvAddCustomOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomOrderName == null) {
        break missingId;
      }

      id = R.id.tvAddCustomOrderPurity;
      TextView tvAddCustomOrderPurity = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomOrderPurity == null) {
        break missingId;
      }

      id = R.id.tvAddCustomOrderCountType;
      TextView tvAddCustomOrderCountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomOrderCountType == null) {
        break missingId;
      }

      id = R.id.tvAddCustomOrderDueDate;
      TextView tvAddCustomOrderDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomOrderDueDate == null) {
        break missingId;
      }

      id = R.id.tvAddCustomOrderOrderedDate;
      TextView tvAddCustomOrderOrderedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomOrderOrderedDate == null) {
        break missingId;
      }

      id = R.id.tvAddCustomOrderSalesPerson;
      TextView tvAddCustomOrderSalesPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomOrderSalesPerson == null) {
        break missingId;
      }

      id = R.id.etAddCustomOrderWeightFrom;
      EditText etAddCustomOrderWeightFrom = ViewBindings.findChildViewById(rootView, id);
      if (etAddCustomOrderWeightFrom == null) {
        break missingId;
      }

      id = R.id.etAddCustomOrderWeightTo;
      EditText etAddCustomOrderWeightTo = ViewBindings.findChildViewById(rootView, id);
      if (etAddCustomOrderWeightTo == null) {
        break missingId;
      }

      id = R.id.etAddCustomOrderSize;
      EditText etAddCustomOrderSize = ViewBindings.findChildViewById(rootView, id);
      if (etAddCustomOrderSize == null) {
        break missingId;
      }

      id = R.id.etAddCustomOrderWidth;
      EditText etAddCustomOrderWidth = ViewBindings.findChildViewById(rootView, id);
      if (etAddCustomOrderWidth == null) {
        break missingId;
      }

      id = R.id.etAddCustomOrderCount;
      EditText etAddCustomOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (etAddCustomOrderCount == null) {
        break missingId;
      }

      id = R.id.etAddCustomOrderRemarks;
      EditText etAddCustomOrderRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etAddCustomOrderRemarks == null) {
        break missingId;
      }

      id = R.id.etAddCustomOrderSeal;
      EditText etAddCustomOrderSeal = ViewBindings.findChildViewById(rootView, id);
      if (etAddCustomOrderSeal == null) {
        break missingId;
      }

      id = R.id.etAddCustomOrderStoneWeight;
      EditText etAddCustomOrderStoneWeight = ViewBindings.findChildViewById(rootView, id);
      if (etAddCustomOrderStoneWeight == null) {
        break missingId;
      }

      id = R.id.etAddCustomOrderSampleWeight;
      EditText etAddCustomOrderSampleWeight = ViewBindings.findChildViewById(rootView, id);
      if (etAddCustomOrderSampleWeight == null) {
        break missingId;
      }

      id = R.id.etAddCustomOrderOrderNumber;
      EditText etAddCustomOrderOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAddCustomOrderOrderNumber == null) {
        break missingId;
      }

      id = R.id.etAddCustomOrderRateCut;
      EditText etAddCustomOrderRateCut = ViewBindings.findChildViewById(rootView, id);
      if (etAddCustomOrderRateCut == null) {
        break missingId;
      }

      id = R.id.etAddCustomOrderRateCutWeightAmount;
      EditText etAddCustomOrderRateCutWeightAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAddCustomOrderRateCutWeightAmount == null) {
        break missingId;
      }

      id = R.id.etAddCustomOrderAdvanceAmount;
      EditText etAddCustomOrderAdvanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAddCustomOrderAdvanceAmount == null) {
        break missingId;
      }

      id = R.id.msAddCustomOrderUrgent;
      // The view under this id must be a SwitchMaterial or a subclass of it; a plain Switch would
      // fail the assignment's cast rather than come back null.
      SwitchMaterial msAddCustomOrderUrgent = ViewBindings.findChildViewById(rootView, id);
      if (msAddCustomOrderUrgent == null) {
        break missingId;
      }

      id = R.id.rvAddCustomOrder;
      RecyclerView rvAddCustomOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvAddCustomOrder == null) {
        break missingId;
      }

      id = R.id.mbAddCustomOrderSelectImages;
      MaterialButton mbAddCustomOrderSelectImages = ViewBindings.findChildViewById(rootView, id);
      if (mbAddCustomOrderSelectImages == null) {
        break missingId;
      }

      id = R.id.mbAddCustomOrder;
      // The last required view; past this check every local is non-null, which the constructor's
      // @NonNull parameters rely on.
      MaterialButton mbAddCustomOrder = ViewBindings.findChildViewById(rootView, id);
      if (mbAddCustomOrder == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout or a subclass; bind called
      // on any other root throws ClassCastException here even when every id was found.
      return new ActivityAddCustomOrderCBinding((LinearLayout) rootView, ivAddCustomOrdersBack, tvAddCustomOrderTitle, tvAddCustomOrderName, tvAddCustomOrderPurity, tvAddCustomOrderCountType, tvAddCustomOrderDueDate, tvAddCustomOrderOrderedDate, tvAddCustomOrderSalesPerson, etAddCustomOrderWeightFrom, etAddCustomOrderWeightTo, etAddCustomOrderSize, etAddCustomOrderWidth, etAddCustomOrderCount, etAddCustomOrderRemarks, etAddCustomOrderSeal, etAddCustomOrderStoneWeight, etAddCustomOrderSampleWeight, etAddCustomOrderOrderNumber, etAddCustomOrderRateCut, etAddCustomOrderRateCutWeightAmount, etAddCustomOrderAdvanceAmount, msAddCustomOrderUrgent, rvAddCustomOrder, mbAddCustomOrderSelectImages, mbAddCustomOrder);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message shows which view is missing; an id that is not a defined resource would make this
    // call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, thrown at bind time
    // rather than at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
