/*
 * Gives typed access to the activity_goods_info layout: thirty-two named children, which are one
 * Button, nine LinearLayouts, one RecyclerView, one TitleToolbar and twenty TextViews, plus the
 * RelativeLayout root. inflate builds the view tree and passes its root to bind. bind finds every
 * child by id in a fixed order and only then calls the private constructor, which copies each
 * reference into a final field. Callers read the fields directly after that, and the holder keeps
 * no other state and does no work of its own.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;

/**
 * Instances exist only through bind, so each public field refers to a view that was found under
 * the root at bind time.
 */
public final class ActivityGoodsInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from the View that
   * ViewBinding declares to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor, and the holder never
   * looks a view up again, so a view later replaced in the tree is still the one referenced here.
   */
  @NonNull
  public final Button btCarrierSure;

  /**
   * The LinearLayout fields are looked up separately from TextViews of similar names, such as
   * lyRemark and tvRemark; neither is reached through the other.
   */
  @NonNull
  public final LinearLayout lyContactUser;

  @NonNull
  public final LinearLayout lyEnterprise;

  @NonNull
  public final LinearLayout lyErrorMsg;

  @NonNull
  public final LinearLayout lyFuelCardRatio;

  @NonNull
  public final LinearLayout lyInsurance;

  @NonNull
  public final LinearLayout lyOilCard;

  @NonNull
  public final LinearLayout lyRemark;

  @NonNull
  public final LinearLayout lyStartingPoint;

  @NonNull
  public final LinearLayout lyTotalMoney;

  /**
   * Only the RecyclerView itself is held; no adapter or layout manager is set anywhere in this
   * class.
   */
  @NonNull
  public final RecyclerView rvDestinations;

  @NonNull
  public final TitleToolbar stTitle;

  /**
   * Its id is R.id.tcGoodsState and bind looks it up under that exact name, so a rename in the
   * layout has to be matched here.
   */
  @NonNull
  public final TextView tcGoodsState;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvContactUser;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEnterpriseAddress;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvFuelCardRatio;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvLoadingTime;

  @NonNull
  public final TextView tvOilCard;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartCity;

  @NonNull
  public final TextView tvSurplusTons;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Parameter order must match the argument list in bind exactly; since many parameters share a
   * type, a swap between two TextViews would still compile and store the wrong view.
   */
  private ActivityGoodsInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btCarrierSure, @NonNull LinearLayout lyContactUser,
      @NonNull LinearLayout lyEnterprise, @NonNull LinearLayout lyErrorMsg,
      @NonNull LinearLayout lyFuelCardRatio, @NonNull LinearLayout lyInsurance,
      @NonNull LinearLayout lyOilCard, @NonNull LinearLayout lyRemark,
      @NonNull LinearLayout lyStartingPoint, @NonNull LinearLayout lyTotalMoney,
      @NonNull RecyclerView rvDestinations, @NonNull TitleToolbar stTitle,
      @NonNull TextView tcGoodsState, @NonNull TextView tvCarNum, @NonNull TextView tvContactPhone,
      @NonNull TextView tvContactUser, @NonNull TextView tvDistance,
      @NonNull TextView tvEnterpriseAddress, @NonNull TextView tvEnterpriseName,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvFreight, @NonNull TextView tvFuelCardRatio,
      @NonNull TextView tvGoodsInfo, @NonNull TextView tvGoodsNum, @NonNull TextView tvInsurance,
      @NonNull TextView tvLoadingTime, @NonNull TextView tvOilCard, @NonNull TextView tvRemark,
      @NonNull TextView tvStartAddress, @NonNull TextView tvStartCity,
      @NonNull TextView tvSurplusTons, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.btCarrierSure = btCarrierSure;
    this.lyContactUser = lyContactUser;
    this.lyEnterprise = lyEnterprise;
    this.lyErrorMsg = lyErrorMsg;
    this.lyFuelCardRatio = lyFuelCardRatio;
    this.lyInsurance = lyInsurance;
    this.lyOilCard = lyOilCard;
    this.lyRemark = lyRemark;
    this.lyStartingPoint = lyStartingPoint;
    this.lyTotalMoney = lyTotalMoney;
    this.rvDestinations = rvDestinations;
    this.stTitle = stTitle;
    this.tcGoodsState = tcGoodsState;
    this.tvCarNum = tvCarNum;
    this.tvContactPhone = tvContactPhone;
    this.tvContactUser = tvContactUser;
    this.tvDistance = tvDistance;
    this.tvEnterpriseAddress = tvEnterpriseAddress;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvErrorMsg = tvErrorMsg;
    this.tvFreight = tvFreight;
    this.tvFuelCardRatio = tvFuelCardRatio;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvGoodsNum = tvGoodsNum;
    this.tvInsurance = tvInsurance;
    this.tvLoadingTime = tvLoadingTime;
    this.tvOilCard = tvOilCard;
    this.tvRemark = tvRemark;
    this.tvStartAddress = tvStartAddress;
    this.tvStartCity = tvStartCity;
    this.tvSurplusTons = tvSurplusTons;
    this.tvTotalMoney = tvTotalMoney;
  }

  /**
   * Returns the same root on each call: the view passed to bind, cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not built from any
   * parent and the caller must add it somewhere.
   */
  @NonNull
  public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so the inflater returns
    // the layout's own root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_goods_info, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers who attach must supply
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup then throws, the inflated view is already in the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one produced by inflate here.
   */
  @NonNull
  public static ActivityGoodsInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block is left normally only through the return at its end; every break goes to the error
    // code with id set to the lookup that failed.
    missingId: {
      // findViewById checks the view itself first and then its descendants, so if an id occurs
      // twice the first match in that depth-first order is taken.
      id = R.id.btCarrierSure;
      Button btCarrierSure = rootView.findViewById(id);
      if (btCarrierSure == null) {
        break missingId;
      }

      // For example, if btCarrierSure is present but lyContactUser is absent, id becomes
      // R.id.lyContactUser here, the break fires, and the message names lyContactUser.
      id = R.id.lyContactUser;
      LinearLayout lyContactUser = rootView.findViewById(id);
      if (lyContactUser == null) {
        break missingId;
      }

      id = R.id.lyEnterprise;
      LinearLayout lyEnterprise = rootView.findViewById(id);
      if (lyEnterprise == null) {
        break missingId;
      }

      id = R.id.lyErrorMsg;
      LinearLayout lyErrorMsg = rootView.findViewById(id);
      if (lyErrorMsg == null) {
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

      id = R.id.lyTotalMoney;
      LinearLayout lyTotalMoney = rootView.findViewById(id);
      if (lyTotalMoney == null) {
        break missingId;
      }

      // The generic findViewById takes its return type from the variable, so a view with this id
      // that is not a RecyclerView fails with a ClassCastException, not with the missing-view
      // error.
      id = R.id.rvDestinations;
      RecyclerView rvDestinations = rootView.findViewById(id);
      if (rvDestinations == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      // Lookups keep the same fixed order and the first absent id ends the search, so when several
      // are missing only the earliest in this order is reported.
      id = R.id.tcGoodsState;
      TextView tcGoodsState = rootView.findViewById(id);
      if (tcGoodsState == null) {
        break missingId;
      }

      id = R.id.tvCarNum;
      TextView tvCarNum = rootView.findViewById(id);
      if (tvCarNum == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      TextView tvContactPhone = rootView.findViewById(id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tvContactUser;
      TextView tvContactUser = rootView.findViewById(id);
      if (tvContactUser == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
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

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      TextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvFuelCardRatio;
      TextView tvFuelCardRatio = rootView.findViewById(id);
      if (tvFuelCardRatio == null) {
        break missingId;
      }

      id = R.id.tvGoodsInfo;
      TextView tvGoodsInfo = rootView.findViewById(id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tvGoodsNum;
      TextView tvGoodsNum = rootView.findViewById(id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tvInsurance;
      TextView tvInsurance = rootView.findViewById(id);
      if (tvInsurance == null) {
        break missingId;
      }

      id = R.id.tvLoadingTime;
      TextView tvLoadingTime = rootView.findViewById(id);
      if (tvLoadingTime == null) {
        break missingId;
      }

      id = R.id.tvOilCard;
      TextView tvOilCard = rootView.findViewById(id);
      if (tvOilCard == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvStartAddress;
      TextView tvStartAddress = rootView.findViewById(id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tvStartCity;
      TextView tvStartCity = rootView.findViewById(id);
      if (tvStartCity == null) {
        break missingId;
      }

      id = R.id.tvSurplusTons;
      TextView tvSurplusTons = rootView.findViewById(id);
      if (tvSurplusTons == null) {
        break missingId;
      }

      // This is the last check; reaching the line after it means all thirty-two children were
      // found.
      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose top view is another type throws
      // ClassCastException even when every child exists.
      return new ActivityGoodsInfoBinding((RelativeLayout) rootView, btCarrierSure, lyContactUser,
          lyEnterprise, lyErrorMsg, lyFuelCardRatio, lyInsurance, lyOilCard, lyRemark,
          lyStartingPoint, lyTotalMoney, rvDestinations, stTitle, tcGoodsState, tvCarNum,
          tvContactPhone, tvContactUser, tvDistance, tvEnterpriseAddress, tvEnterpriseName,
          tvErrorMsg, tvFreight, tvFuelCardRatio, tvGoodsInfo, tvGoodsNum, tvInsurance,
          tvLoadingTime, tvOilCard, tvRemark, tvStartAddress, tvStartCity, tvSurplusTons,
          tvTotalMoney);
    }
    // getResourceName returns the full package:type/entry name, for example
    // "com.zenmevio.LuLian:id/tvFreight" when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown explicitly rather than by a dereference, so a catcher can
    // tell it apart from other NullPointerExceptions only by its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
