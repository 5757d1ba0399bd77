/*
 * Turns the activity_order_info layout into one object whose final fields hold typed references to
 * its child views. Both inflate overloads build the view tree and hand it to bind, so bind is the
 * only place an instance is created. bind looks up every view by id under the root in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException that names that
 * id. The root view must be a RelativeLayout, because bind casts it to one before storing it.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * Each instance is built once from a finished view tree, and every reference in it is final, so it
 * never points at a different view later.
 */
public final class ActivityOrderInfoBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as a RelativeLayout and returned by getRoot; it is the parent
   * under which all the child fields below were found.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field below is set only through the constructor, from a lookup in bind that
   * returned non-null, so none of them is null on a constructed binding.
   */
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final RadiusImageView imDriverAvatar;

  @NonNull
  public final ImageView imTel;

  @NonNull
  public final LinearLayout lyCarTel;

  @NonNull
  public final LinearLayout lyEnterprise;

  @NonNull
  public final LinearLayout lyError;

  @NonNull
  public final LinearLayout lyFreight;

  @NonNull
  public final LinearLayout lyFuelCardRatio;

  @NonNull
  public final LinearLayout lyInsurance;

  @NonNull
  public final LinearLayout lyInsuranceNumber;

  @NonNull
  public final LinearLayout lyNO;

  @NonNull
  public final LinearLayout lyOilCard;

  @NonNull
  public final LinearLayout lyRemark;

  @NonNull
  public final LinearLayout lyStartingPoint;

  @NonNull
  public final LinearLayout lyStatusBar;

  @NonNull
  public final LinearLayout lyTel;

  @NonNull
  public final LinearLayout lyTotal;

  /**
   * Typed as a RecyclerView, so the view with this id in the layout must be a RecyclerView or one
   * of its subclasses, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerView rvDestination;

  /**
   * Shares the stTitle id with the other activity bindings in this package; each binding finds it
   * under its own root, so the views stay separate.
   */
  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final ScrollView svInfo;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCarTel;

  @NonNull
  public final TextView tvCars;

  @NonNull
  public final TextView tvContactUser;

  @NonNull
  public final TextView tvEnterpriseAddress;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvFromAddress;

  @NonNull
  public final TextView tvFromCity;

  @NonNull
  public final TextView tvFuelCardRatio;

  @NonNull
  public final TextView tvGoodWeight;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvInsuranceNumber;

  @NonNull
  public final TextView tvOilCard;

  @NonNull
  public final TextView tvOrderNO;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTotal;

  /**
   * Last field and last lookup in bind; if only this view is absent, every earlier lookup has
   * already succeeded before the failure is reported.
   */
  @NonNull
  public final TextView tvloadCarDate;

  /**
   * Private, so callers cannot build a binding from views that were never checked; bind passes its
   * arguments in the same order as the field declarations.
   */
  private ActivityOrderInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btSubmit,
      @NonNull RadiusImageView imDriverAvatar, @NonNull ImageView imTel,
      @NonNull LinearLayout lyCarTel, @NonNull LinearLayout lyEnterprise,
      @NonNull LinearLayout lyError, @NonNull LinearLayout lyFreight,
      @NonNull LinearLayout lyFuelCardRatio, @NonNull LinearLayout lyInsurance,
      @NonNull LinearLayout lyInsuranceNumber, @NonNull LinearLayout lyNO,
      @NonNull LinearLayout lyOilCard, @NonNull LinearLayout lyRemark,
      @NonNull LinearLayout lyStartingPoint, @NonNull LinearLayout lyStatusBar,
      @NonNull LinearLayout lyTel, @NonNull LinearLayout lyTotal,
      @NonNull RecyclerView rvDestination, @NonNull TitleToolbar stTitle, @NonNull ScrollView svInfo,
      @NonNull TextView tvCarInfo, @NonNull TextView tvCarTel, @NonNull TextView tvCars,
      @NonNull TextView tvContactUser, @NonNull TextView tvEnterpriseAddress,
      @NonNull TextView tvEnterpriseName, @NonNull TextView tvError, @NonNull TextView tvFreight,
      @NonNull TextView tvFromAddress, @NonNull TextView tvFromCity,
      @NonNull TextView tvFuelCardRatio, @NonNull TextView tvGoodWeight,
      @NonNull TextView tvGoodsInfo, @NonNull TextView tvInsurance,
      @NonNull TextView tvInsuranceNumber, @NonNull TextView tvOilCard, @NonNull TextView tvOrderNO,
      @NonNull TextView tvOrderState, @NonNull TextView tvOrderTime, @NonNull TextView tvRemark,
      @NonNull TextView tvTel, @NonNull TextView tvTotal, @NonNull TextView tvloadCarDate) {
    // Stores the references without copying or checking them again, relying on bind to have
    // rejected null lookups.
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.imDriverAvatar = imDriverAvatar;
    this.imTel = imTel;
    this.lyCarTel = lyCarTel;
    this.lyEnterprise = lyEnterprise;
    this.lyError = lyError;
    this.lyFreight = lyFreight;
    this.lyFuelCardRatio = lyFuelCardRatio;
    this.lyInsurance = lyInsurance;
    this.lyInsuranceNumber = lyInsuranceNumber;
    this.lyNO = lyNO;
    this.lyOilCard = lyOilCard;
    this.lyRemark = lyRemark;
    this.lyStartingPoint = lyStartingPoint;
    this.lyStatusBar = lyStatusBar;
    this.lyTel = lyTel;
    this.lyTotal = lyTotal;
    this.rvDestination = rvDestination;
    this.stTitle = stTitle;
    this.svInfo = svInfo;
    this.tvCarInfo = tvCarInfo;
    this.tvCarTel = tvCarTel;
    this.tvCars = tvCars;
    this.tvContactUser = tvContactUser;
    this.tvEnterpriseAddress = tvEnterpriseAddress;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvError = tvError;
    this.tvFreight = tvFreight;
    this.tvFromAddress = tvFromAddress;
    this.tvFromCity = tvFromCity;
    this.tvFuelCardRatio = tvFuelCardRatio;
    this.tvGoodWeight = tvGoodWeight;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvInsurance = tvInsurance;
    this.tvInsuranceNumber = tvInsuranceNumber;
    this.tvOilCard = tvOilCard;
    this.tvOrderNO = tvOrderNO;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvRemark = tvRemark;
    this.tvTel = tvTel;
    this.tvTotal = tvTotal;
    this.tvloadCarDate = tvloadCarDate;
  }

  /**
   * Returns the same root that bind received, which is the view an activity would set as its
   * content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it to the screen itself.
   */
  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the method calls addView on it.
   */
  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attach is
    // always false here; attaching is left to the next step so that bind runs on the bare root
    // either way.
    View root = inflater.inflate(R.layout.activity_order_info, parent, false);
    // Attaching happens before bind, so if bind then throws, the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same id checks as a view handed to bind directly.
    return bind(root);
  }

  /**
   * Accepts any root view, such as one inflated elsewhere; the view must contain every id below
   * and must itself be a RelativeLayout.
   */
  @NonNull
  public static ActivityOrderInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Labeled block: a normal pass ends in the return at its bottom, and any break skips that
    // return and falls through to the throw.
    missingId: {
      // id is assigned before each lookup, so when a break happens it still holds the id of the
      // view that was not found.
      id = R.id.btSubmit;
      // findViewById checks rootView and its descendants, and the result is cast to the declared
      // type of the local variable.
      Button btSubmit = rootView.findViewById(id);
      // Example: if the layout lacked btSubmit, the code would break here with id equal to
      // R.id.btSubmit and never look up any later view.
      if (btSubmit == null) {
        break missingId;
      }

      // Reached only when btSubmit was found; each later check likewise means that all earlier
      // lookups succeeded.
      id = R.id.imDriverAvatar;
      RadiusImageView imDriverAvatar = rootView.findViewById(id);
      if (imDriverAvatar == null) {
        break missingId;
      }

      id = R.id.imTel;
      ImageView imTel = rootView.findViewById(id);
      if (imTel == null) {
        break missingId;
      }

      id = R.id.lyCarTel;
      LinearLayout lyCarTel = rootView.findViewById(id);
      if (lyCarTel == null) {
        break missingId;
      }

      id = R.id.lyEnterprise;
      LinearLayout lyEnterprise = rootView.findViewById(id);
      if (lyEnterprise == null) {
        break missingId;
      }

      id = R.id.lyError;
      LinearLayout lyError = rootView.findViewById(id);
      if (lyError == null) {
        break missingId;
      }

      id = R.id.lyFreight;
      LinearLayout lyFreight = rootView.findViewById(id);
      if (lyFreight == null) {
        break missingId;
      }

      id = R.id.lyFuelCardRatio;
      LinearLayout lyFuelCardRatio = rootView.findViewById(id);
      if (lyFuelCardRatio == null) {
        break missingId;
      }

      id = R.id.lyInsurance;
      LinearLayout lyInsurance = rootView.findViewById(id);
      if (lyInsurance == null) {
        break missingId;
      }

      id = R.id.lyInsuranceNumber;
      LinearLayout lyInsuranceNumber = rootView.findViewById(id);
      if (lyInsuranceNumber == null) {
        break missingId;
      }

      id = R.id.lyNO;
      LinearLayout lyNO = rootView.findViewById(id);
      if (lyNO == null) {
        break missingId;
      }

      id = R.id.lyOilCard;
      LinearLayout lyOilCard = rootView.findViewById(id);
      if (lyOilCard == null) {
        break missingId;
      }

      id = R.id.lyRemark;
      LinearLayout lyRemark = rootView.findViewById(id);
      if (lyRemark == null) {
        break missingId;
      }

      id = R.id.lyStartingPoint;
      LinearLayout lyStartingPoint = rootView.findViewById(id);
      if (lyStartingPoint == null) {
        break missingId;
      }

      id = R.id.lyStatusBar;
      LinearLayout lyStatusBar = rootView.findViewById(id);
      if (lyStatusBar == null) {
        break missingId;
      }

      id = R.id.lyTel;
      LinearLayout lyTel = rootView.findViewById(id);
      if (lyTel == null) {
        break missingId;
      }

      id = R.id.lyTotal;
      LinearLayout lyTotal = rootView.findViewById(id);
      if (lyTotal == null) {
        break missingId;
      }

      // The lookup order matches the field order, so the error always names the first missing view
      // in that order, even if several are absent.
      id = R.id.rvDestination;
      RecyclerView rvDestination = rootView.findViewById(id);
      if (rvDestination == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      // The ScrollView is looked up separately from the rows inside it, so a layout change that
      // drops it fails here rather than when it is first used.
      id = R.id.svInfo;
      ScrollView svInfo = rootView.findViewById(id);
      if (svInfo == null) {
        break missingId;
      }

      id = R.id.tvCarInfo;
      TextView tvCarInfo = rootView.findViewById(id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tvCarTel;
      TextView tvCarTel = rootView.findViewById(id);
      if (tvCarTel == null) {
        break missingId;
      }

      id = R.id.tvCars;
      TextView tvCars = rootView.findViewById(id);
      if (tvCars == null) {
        break missingId;
      }

      id = R.id.tvContactUser;
      TextView tvContactUser = rootView.findViewById(id);
      if (tvContactUser == null) {
        break missingId;
      }

      id = R.id.tvEnterpriseAddress;
      TextView tvEnterpriseAddress = rootView.findViewById(id);
      if (tvEnterpriseAddress == null) {
        break missingId;
      }

      id = R.id.tvEnterpriseName;
      TextView tvEnterpriseName = rootView.findViewById(id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      TextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvFromAddress;
      TextView tvFromAddress = rootView.findViewById(id);
      if (tvFromAddress == null) {
        break missingId;
      }

      id = R.id.tvFromCity;
      TextView tvFromCity = rootView.findViewById(id);
      if (tvFromCity == null) {
        break missingId;
      }

      id = R.id.tvFuelCardRatio;
      TextView tvFuelCardRatio = rootView.findViewById(id);
      if (tvFuelCardRatio == null) {
        break missingId;
      }

      id = R.id.tvGoodWeight;
      TextView tvGoodWeight = rootView.findViewById(id);
      if (tvGoodWeight == null) {
        break missingId;
      }

      id = R.id.tvGoodsInfo;
      TextView tvGoodsInfo = rootView.findViewById(id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tvInsurance;
      TextView tvInsurance = rootView.findViewById(id);
      if (tvInsurance == null) {
        break missingId;
      }

      id = R.id.tvInsuranceNumber;
      TextView tvInsuranceNumber = rootView.findViewById(id);
      if (tvInsuranceNumber == null) {
        break missingId;
      }

      id = R.id.tvOilCard;
      TextView tvOilCard = rootView.findViewById(id);
      if (tvOilCard == null) {
        break missingId;
      }

      id = R.id.tvOrderNO;
      TextView tvOrderNO = rootView.findViewById(id);
      if (tvOrderNO == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      TextView tvOrderState = rootView.findViewById(id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvloadCarDate;
      TextView tvloadCarDate = rootView.findViewById(id);
      if (tvloadCarDate == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast of rootView throws a ClassCastException
      // if the root of the layout is not a RelativeLayout.
      return new ActivityOrderInfoBinding((RelativeLayout) rootView, btSubmit, imDriverAvatar,
          imTel, lyCarTel, lyEnterprise, lyError, lyFreight, lyFuelCardRatio, lyInsurance,
          lyInsuranceNumber, lyNO, lyOilCard, lyRemark, lyStartingPoint, lyStatusBar, lyTel, lyTotal,
          rvDestination, stTitle, svInfo, tvCarInfo, tvCarTel, tvCars, tvContactUser,
          tvEnterpriseAddress, tvEnterpriseName, tvError, tvFreight, tvFromAddress, tvFromCity,
          tvFuelCardRatio, tvGoodWeight, tvGoodsInfo, tvInsurance, tvInsuranceNumber, tvOilCard,
          tvOrderNO, tvOrderState, tvOrderTime, tvRemark, tvTel, tvTotal, tvloadCarDate);
    }
    // getResourceName returns the id in package:type/entry form, so the message shows the id's
    // entry name rather than only a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
