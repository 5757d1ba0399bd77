/*
 * Holds typed references to the views of the activity_service layout so callers look each view up
 * only once. Either inflate overload builds the layout and hands its root to bind, which finds all
 * twelve child views by id and passes them with the root to the private constructor. The layout
 * must have a LinearLayout root and contain every id, or bind throws before any instance exists.
 * After construction the object only holds references; it never reads or changes the views.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;

public final class ActivityServiceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field below, this is final and set once by the constructor, so a binding keeps
   * pointing at the same view for its whole life.
   */
  @NonNull
  public final LinearLayout lyCallCharges;

  @NonNull
  public final LinearLayout lyDiscountRefuel;

  @NonNull
  public final LinearLayout lyECT;

  @NonNull
  public final LinearLayout lyGasStation;

  @NonNull
  public final LinearLayout lyLogisticsPark;

  @NonNull
  public final LinearLayout lyMembersService;

  @NonNull
  public final LinearLayout lyMileage;

  @NonNull
  public final LinearLayout lyRepast;

  @NonNull
  public final LinearLayout lyStay;

  /**
   * Both the list and the refresh layout are found by searching from the root, not from each
   * other, so their nesting in the layout does not affect the lookup.
   */
  @NonNull
  public final RecyclerView rlService;

  @NonNull
  public final SmartRefreshLayout srlService;

  @NonNull
  public final TitleToolbar stTitle;

  /**
   * Private, so bind is the only way to get an instance and every field is already checked as
   * non-null when a caller sees it.
   */
  private ActivityServiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyCallCharges,
      @NonNull LinearLayout lyDiscountRefuel, @NonNull LinearLayout lyECT,
      @NonNull LinearLayout lyGasStation, @NonNull LinearLayout lyLogisticsPark,
      @NonNull LinearLayout lyMembersService, @NonNull LinearLayout lyMileage,
      @NonNull LinearLayout lyRepast, @NonNull LinearLayout lyStay,
      @NonNull RecyclerView rlService, @NonNull SmartRefreshLayout srlService,
      @NonNull TitleToolbar stTitle) {
    this.rootView = rootView;
    this.lyCallCharges = lyCallCharges;
    this.lyDiscountRefuel = lyDiscountRefuel;
    this.lyECT = lyECT;
    this.lyGasStation = lyGasStation;
    this.lyLogisticsPark = lyLogisticsPark;
    this.lyMembersService = lyMembersService;
    this.lyMileage = lyMileage;
    this.lyRepast = lyRepast;
    this.lyStay = lyStay;
    this.rlService = rlService;
    this.srlService = srlService;
    this.stTitle = stTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it uses parent only to build layout params;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_service, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so the root is already in parent if a missing id then throws.
    return bind(root);
  }

  @NonNull
  public static ActivityServiceBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block to the throw below, so reaching the return means
    // all twelve views were found. Lookups run in field order and the first miss stops the search:
    // if both lyECT and lyStay are absent, the message names only lyECT.
    missingId: {
      id = R.id.lyCallCharges;
      LinearLayout lyCallCharges = rootView.findViewById(id);
      if (lyCallCharges == null) {
        break missingId;
      }

      id = R.id.lyDiscountRefuel;
      LinearLayout lyDiscountRefuel = rootView.findViewById(id);
      if (lyDiscountRefuel == null) {
        break missingId;
      }

      id = R.id.lyECT;
      LinearLayout lyECT = rootView.findViewById(id);
      if (lyECT == null) {
        break missingId;
      }

      id = R.id.lyGasStation;
      LinearLayout lyGasStation = rootView.findViewById(id);
      if (lyGasStation == null) {
        break missingId;
      }

      id = R.id.lyLogisticsPark;
      LinearLayout lyLogisticsPark = rootView.findViewById(id);
      if (lyLogisticsPark == null) {
        break missingId;
      }

      id = R.id.lyMembersService;
      LinearLayout lyMembersService = rootView.findViewById(id);
      if (lyMembersService == null) {
        break missingId;
      }

      id = R.id.lyMileage;
      LinearLayout lyMileage = rootView.findViewById(id);
      if (lyMileage == null) {
        break missingId;
      }

      id = R.id.lyRepast;
      LinearLayout lyRepast = rootView.findViewById(id);
      if (lyRepast == null) {
        break missingId;
      }

      id = R.id.lyStay;
      LinearLayout lyStay = rootView.findViewById(id);
      if (lyStay == null) {
        break missingId;
      }

      id = R.id.rlService;
      RecyclerView rlService = rootView.findViewById(id);
      if (rlService == null) {
        break missingId;
      }

      id = R.id.srlService;
      SmartRefreshLayout srlService = rootView.findViewById(id);
      if (srlService == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityServiceBinding((LinearLayout) rootView, lyCallCharges, lyDiscountRefuel,
          lyECT, lyGasStation, lyLogisticsPark, lyMembersService, lyMileage, lyRepast, lyStay,
          rlService, srlService, stTitle);
    }
    // The resource name has the form package:id/entry, so the message ends with, for example,
    // id/lyCallCharges.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
