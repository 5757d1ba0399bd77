/*
 * Binds the twenty-four views of a goods list item under a ConstraintLayout root to typed,
 * non-null public fields. The views are images, LinearLayout groups, a BGAProgressBar, a nested
 * RecyclerView, many TextViews and three plain Views. Either inflate overload inflates
 * listitem_goods_list and passes its root to bind. bind first takes the root itself as
 * clGoodsBack, then searches for the other twenty-three IDs one by one. The private constructor
 * runs only if every search succeeds; the first failure stops the search and throws a
 * NullPointerException naming that ID.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.zenmevio.LuLian.R;

public final class ListitemGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the root itself, not a child: bind assigns it from rootView without a lookup, so
   * clGoodsBack and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clGoodsBack;

  @NonNull
  public final ImageView imShipped;

  @NonNull
  public final ImageView imTellAndState;

  @NonNull
  public final LinearLayout lyArea;

  @NonNull
  public final LinearLayout lyCarTag;

  @NonNull
  public final LinearLayout lyGoodsNum;

  @NonNull
  public final LinearLayout lyGrabOrder;

  @NonNull
  public final LinearLayout lySurplusTons;

  /**
   * Typed as the library's BGAProgressBar, so the view with ID pbGoodsList must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BGAProgressBar pbGoodsList;

  /**
   * A nested RecyclerView inside the list item; the binding hands over only the view, so any
   * adapter or layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvGoodsLabel;

  @NonNull
  public final TextView tvDeparture;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvGoodsDate;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvLoadingTime;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvrEmainingTonnage;

  /**
   * view1 to view3 are typed as plain View, so any widget class under those IDs satisfies bind;
   * only their presence is checked.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * The constructor only stores views already resolved by bind. Being private, it leaves bind as
   * the sole way to obtain an instance, so every field is non-null.
   */
  private ListitemGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoodsBack, @NonNull ImageView imShipped,
      @NonNull ImageView imTellAndState, @NonNull LinearLayout lyArea,
      @NonNull LinearLayout lyCarTag, @NonNull LinearLayout lyGoodsNum,
      @NonNull LinearLayout lyGrabOrder, @NonNull LinearLayout lySurplusTons,
      @NonNull BGAProgressBar pbGoodsList, @NonNull RecyclerView rvGoodsLabel,
      @NonNull TextView tvDeparture, @NonNull TextView tvDestination,
      @NonNull TextView tvEnterpriseName, @NonNull TextView tvGoodsDate,
      @NonNull TextView tvGoodsNum, @NonNull TextView tvLoadingTime, @NonNull TextView tvMileage,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneySymbol, @NonNull TextView tvSchedule,
      @NonNull TextView tvrEmainingTonnage, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.clGoodsBack = clGoodsBack;
    this.imShipped = imShipped;
    this.imTellAndState = imTellAndState;
    this.lyArea = lyArea;
    this.lyCarTag = lyCarTag;
    this.lyGoodsNum = lyGoodsNum;
    this.lyGrabOrder = lyGrabOrder;
    this.lySurplusTons = lySurplusTons;
    this.pbGoodsList = pbGoodsList;
    this.rvGoodsLabel = rvGoodsLabel;
    this.tvDeparture = tvDeparture;
    this.tvDestination = tvDestination;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvGoodsDate = tvGoodsDate;
    this.tvGoodsNum = tvGoodsNum;
    this.tvLoadingTime = tvLoadingTime;
    this.tvMileage = tvMileage;
    this.tvMoney = tvMoney;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvSchedule = tvSchedule;
    this.tvrEmainingTonnage = tvrEmainingTonnage;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the item root rather than the parent, which bind needs
    // to cast to ConstraintLayout. A caller asking for attachment must pass a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.listitem_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemGoodsListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    ConstraintLayout clGoodsBack = (ConstraintLayout) rootView;
    int id;
    // id is reassigned before each of the twenty-three lookups, so after a break it holds exactly
    // the ID that failed.
    missingId: {
      id = R.id.imShipped;
      ImageView imShipped = rootView.findViewById(id);
      if (imShipped == null) {
        break missingId;
      }

      id = R.id.imTellAndState;
      ImageView imTellAndState = rootView.findViewById(id);
      if (imTellAndState == null) {
        break missingId;
      }

      id = R.id.lyArea;
      LinearLayout lyArea = rootView.findViewById(id);
      if (lyArea == null) {
        break missingId;
      }

      id = R.id.lyCarTag;
      LinearLayout lyCarTag = rootView.findViewById(id);
      if (lyCarTag == null) {
        break missingId;
      }

      id = R.id.lyGoodsNum;
      LinearLayout lyGoodsNum = rootView.findViewById(id);
      if (lyGoodsNum == null) {
        break missingId;
      }

      id = R.id.lyGrabOrder;
      LinearLayout lyGrabOrder = rootView.findViewById(id);
      if (lyGrabOrder == null) {
        break missingId;
      }

      id = R.id.lySurplusTons;
      LinearLayout lySurplusTons = rootView.findViewById(id);
      if (lySurplusTons == null) {
        break missingId;
      }

      // Example: if pbGoodsList is absent, the seven lookups before it have succeeded and the
      // break leaves id at R.id.pbGoodsList. The fifteen later lookups are never tried, so further
      // missing views surface only after this one is present.
      id = R.id.pbGoodsList;
      BGAProgressBar pbGoodsList = rootView.findViewById(id);
      if (pbGoodsList == null) {
        break missingId;
      }

      id = R.id.rvGoodsLabel;
      RecyclerView rvGoodsLabel = rootView.findViewById(id);
      if (rvGoodsLabel == null) {
        break missingId;
      }

      id = R.id.tvDeparture;
      TextView tvDeparture = rootView.findViewById(id);
      if (tvDeparture == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      TextView tvDestination = rootView.findViewById(id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tvEnterpriseName;
      TextView tvEnterpriseName = rootView.findViewById(id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tvGoodsDate;
      TextView tvGoodsDate = rootView.findViewById(id);
      if (tvGoodsDate == null) {
        break missingId;
      }

      id = R.id.tvGoodsNum;
      TextView tvGoodsNum = rootView.findViewById(id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tvLoadingTime;
      TextView tvLoadingTime = rootView.findViewById(id);
      if (tvLoadingTime == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      TextView tvMileage = rootView.findViewById(id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMoneySymbol;
      TextView tvMoneySymbol = rootView.findViewById(id);
      if (tvMoneySymbol == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      TextView tvSchedule = rootView.findViewById(id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvrEmainingTonnage;
      TextView tvrEmainingTonnage = rootView.findViewById(id);
      if (tvrEmainingTonnage == null) {
        break missingId;
      }

      // Because view1 to view3 are assigned to View, these three lookups involve no narrowing cast
      // and can fail only by returning null.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The clGoodsBack passed here is the same object as rootView, cast once before the lookups.
      // A root that is not a ConstraintLayout therefore throws ClassCastException before any ID is
      // checked.
      return new ListitemGoodsListBinding((ConstraintLayout) rootView, clGoodsBack, imShipped,
          imTellAndState, lyArea, lyCarTag, lyGoodsNum, lyGrabOrder, lySurplusTons, pbGoodsList,
          rvGoodsLabel, tvDeparture, tvDestination, tvEnterpriseName, tvGoodsDate, tvGoodsNum,
          tvLoadingTime, tvMileage, tvMoney, tvMoneySymbol, tvSchedule, tvrEmainingTonnage, view1,
          view2, view3);
    }
    // The integer ID is turned into its resource name, of the form package:id/entry, so the
    // message names the view in the layout instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
