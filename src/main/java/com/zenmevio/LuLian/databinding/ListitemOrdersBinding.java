/*
 * Binds the listitem_orders layout to one field per required child view: a RadiusImageView from
 * the xui library, five LinearLayout rows and seventeen TextViews, held with the LinearLayout
 * root. inflate creates the tree and hands it to bind, which runs twenty-three lookups in a fixed
 * order and builds the instance only if all succeed. A missing view aborts with a
 * NullPointerException naming the first one absent, so a built instance never holds a null field.
 * bind may also wrap a tree inflated by other code, provided its root is a LinearLayout.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class ListitemOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageView imUser;

  @NonNull
  public final LinearLayout lyCustomer;

  @NonNull
  public final LinearLayout lyEnterprise;

  @NonNull
  public final LinearLayout lyLoadingTime;

  @NonNull
  public final LinearLayout lyRemark;

  @NonNull
  public final LinearLayout lySingle;

  @NonNull
  public final TextView tvApplyCancellation;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCargoType;

  @NonNull
  public final TextView tvConfirmOrder;

  @NonNull
  public final TextView tvConfirmService;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvDriverPlate;

  @NonNull
  public final TextView tvEnterprise;

  @NonNull
  public final TextView tvLoadTime;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSpecifyAgain;

  @NonNull
  public final TextView tvStartShipping;

  @NonNull
  public final TextView tvStartingPoint;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null; the
   * arguments must follow the field order, since many share the TextView type and a swap would
   * still compile.
   */
  private ListitemOrdersBinding(@NonNull LinearLayout rootView, @NonNull RadiusImageView imUser,
      @NonNull LinearLayout lyCustomer, @NonNull LinearLayout lyEnterprise,
      @NonNull LinearLayout lyLoadingTime, @NonNull LinearLayout lyRemark,
      @NonNull LinearLayout lySingle, @NonNull TextView tvApplyCancellation,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvCargoType,
      @NonNull TextView tvConfirmOrder, @NonNull TextView tvConfirmService,
      @NonNull TextView tvCustomer, @NonNull TextView tvDestination,
      @NonNull TextView tvDriverPlate, @NonNull TextView tvEnterprise, @NonNull TextView tvLoadTime,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderInfo,
      @NonNull TextView tvOrderState, @NonNull TextView tvRemark,
      @NonNull TextView tvSpecifyAgain, @NonNull TextView tvStartShipping,
      @NonNull TextView tvStartingPoint) {
    this.rootView = rootView;
    this.imUser = imUser;
    this.lyCustomer = lyCustomer;
    this.lyEnterprise = lyEnterprise;
    this.lyLoadingTime = lyLoadingTime;
    this.lyRemark = lyRemark;
    this.lySingle = lySingle;
    this.tvApplyCancellation = tvApplyCancellation;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCargoType = tvCargoType;
    this.tvConfirmOrder = tvConfirmOrder;
    this.tvConfirmService = tvConfirmService;
    this.tvCustomer = tvCustomer;
    this.tvDestination = tvDestination;
    this.tvDriverPlate = tvDriverPlate;
    this.tvEnterprise = tvEnterprise;
    this.tvLoadTime = tvLoadTime;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrderState = tvOrderState;
    this.tvRemark = tvRemark;
    this.tvSpecifyAgain = tvSpecifyAgain;
    this.tvStartShipping = tvStartShipping;
    this.tvStartingPoint = tvStartingPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the returned root has no parent
    // and must be added by the caller to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater can give the root layout params
    // matching parent without attaching it; the explicit addView below does the attach when asked.
    // With attachToParent true, parent must not be null, else addView throws NullPointerException.
    View root = inflater.inflate(R.layout.listitem_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemOrdersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is left either by the return at its end or by a break on the first null
    // lookup; the statements after the block run only in the failure case, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.imUser;
      // The assignment's target type fixes the generic return of findViewById, so if the view with
      // this id is not a RadiusImageView the failure is a ClassCastException, not a break.
      RadiusImageView imUser = rootView.findViewById(id);
      if (imUser == null) {
        break missingId;
      }

      id = R.id.lyCustomer;
      LinearLayout lyCustomer = rootView.findViewById(id);
      if (lyCustomer == null) {
        break missingId;
      }

      id = R.id.lyEnterprise;
      LinearLayout lyEnterprise = rootView.findViewById(id);
      if (lyEnterprise == null) {
        break missingId;
      }

      id = R.id.lyLoadingTime;
      LinearLayout lyLoadingTime = rootView.findViewById(id);
      if (lyLoadingTime == null) {
        break missingId;
      }

      id = R.id.lyRemark;
      LinearLayout lyRemark = rootView.findViewById(id);
      if (lyRemark == null) {
        break missingId;
      }

      id = R.id.lySingle;
      LinearLayout lySingle = rootView.findViewById(id);
      if (lySingle == null) {
        break missingId;
      }

      id = R.id.tvApplyCancellation;
      TextView tvApplyCancellation = rootView.findViewById(id);
      // Example: if the layout lacked tvApplyCancellation, the six earlier lookups would succeed,
      // id would become R.id.tvApplyCancellation, this break would fire, and tvCancelOrder through
      // tvStartingPoint would never be searched.
      if (tvApplyCancellation == null) {
        break missingId;
      }

      id = R.id.tvCancelOrder;
      TextView tvCancelOrder = rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tvCargoType;
      TextView tvCargoType = rootView.findViewById(id);
      if (tvCargoType == null) {
        break missingId;
      }

      id = R.id.tvConfirmOrder;
      TextView tvConfirmOrder = rootView.findViewById(id);
      if (tvConfirmOrder == null) {
        break missingId;
      }

      id = R.id.tvConfirmService;
      TextView tvConfirmService = rootView.findViewById(id);
      if (tvConfirmService == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      TextView tvDestination = rootView.findViewById(id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tvDriverPlate;
      TextView tvDriverPlate = rootView.findViewById(id);
      if (tvDriverPlate == null) {
        break missingId;
      }

      id = R.id.tvEnterprise;
      TextView tvEnterprise = rootView.findViewById(id);
      if (tvEnterprise == null) {
        break missingId;
      }

      id = R.id.tvLoadTime;
      TextView tvLoadTime = rootView.findViewById(id);
      if (tvLoadTime == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderInfo;
      TextView tvOrderInfo = rootView.findViewById(id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      TextView tvOrderState = rootView.findViewById(id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSpecifyAgain;
      TextView tvSpecifyAgain = rootView.findViewById(id);
      if (tvSpecifyAgain == null) {
        break missingId;
      }

      id = R.id.tvStartShipping;
      TextView tvStartShipping = rootView.findViewById(id);
      if (tvStartShipping == null) {
        break missingId;
      }

      id = R.id.tvStartingPoint;
      TextView tvStartingPoint = rootView.findViewById(id);
      if (tvStartingPoint == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here even though all lookups passed.
      return new ListitemOrdersBinding((LinearLayout) rootView, imUser, lyCustomer, lyEnterprise,
          lyLoadingTime, lyRemark, lySingle, tvApplyCancellation, tvCancelOrder, tvCargoType,
          tvConfirmOrder, tvConfirmService, tvCustomer, tvDestination, tvDriverPlate, tvEnterprise,
          tvLoadTime, tvOrderAmount, tvOrderInfo, tvOrderState, tvRemark, tvSpecifyAgain,
          tvStartShipping, tvStartingPoint);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
