/*
 * Wraps an inflated view tree whose root is a LinearLayout and keeps direct references to
 * thirty-five views inside it, so callers reach them without repeated lookups. Both inflate
 * overloads turn R.layout.fragment_user into a tree and hand its root to bind. bind looks up every
 * required view by id, stops at the first one that is absent, and only then calls the private
 * constructor. An instance is therefore never built with a null field, and once built it only
 * stores references and keeps no other state. The root must be a LinearLayout, because bind casts
 * it once the lookups succeed.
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
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenmevio.LuLian.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * Fields keep pointing at the views found at bind time; a view later removed from the tree, or
 * replaced under the same id, is not looked up again.
 */
public final class FragmentUserBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the very view handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the XUI library's RadiusImageView, so the view under this id must be that class or a
   * subclass; otherwise the assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final RadiusImageView imProfilePicture;

  @NonNull
  public final ImageView imSignIn;

  @NonNull
  public final ImageView imUserState;

  @NonNull
  public final LinearLayout lyAboutUs;

  @NonNull
  public final LinearLayout lyBank;

  @NonNull
  public final LinearLayout lyBindWx;

  @NonNull
  public final LinearLayout lyCertificationInformation;

  @NonNull
  public final LinearLayout lyChangePhone;

  @NonNull
  public final LinearLayout lyClearCache;

  @NonNull
  public final LinearLayout lyComplaintFeedback;

  @NonNull
  public final LinearLayout lyCustomerService;

  @NonNull
  public final LinearLayout lyDriver;

  @NonNull
  public final LinearLayout lyIntegral;

  @NonNull
  public final LinearLayout lyMileageCoin;

  @NonNull
  public final LinearLayout lyOilCode;

  @NonNull
  public final LinearLayout lyOwner;

  @NonNull
  public final LinearLayout lyPendingShipping;

  @NonNull
  public final LinearLayout lyShare;

  @NonNull
  public final LinearLayout lySignOut;

  @NonNull
  public final LinearLayout lyStatusBar;

  @NonNull
  public final LinearLayout lySupervisionHotline;

  @NonNull
  public final LinearLayout lyUseHelp;

  @NonNull
  public final LinearLayout lyUserLogin;

  @NonNull
  public final LinearLayout lyVehicleManagement;

  @NonNull
  public final LinearLayout lyWithdrawPwd;

  /**
   * Same rule as the other typed fields: a view under this id that is not a SmartRefreshLayout
   * makes bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout srlUser;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMileageCoin;

  @NonNull
  public final TextView tvOilCode;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWxName;

  /**
   * Kept as a plain View, so any view class under this id passes bind; only its presence is
   * checked.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check. Many parameters share a type, so the argument order here and in the call at the
   * end of bind must match exactly; a swap would still compile.
   */
  private FragmentUserBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusImageView imProfilePicture, @NonNull ImageView imSignIn,
      @NonNull ImageView imUserState, @NonNull LinearLayout lyAboutUs, @NonNull LinearLayout lyBank,
      @NonNull LinearLayout lyBindWx, @NonNull LinearLayout lyCertificationInformation,
      @NonNull LinearLayout lyChangePhone, @NonNull LinearLayout lyClearCache,
      @NonNull LinearLayout lyComplaintFeedback, @NonNull LinearLayout lyCustomerService,
      @NonNull LinearLayout lyDriver, @NonNull LinearLayout lyIntegral,
      @NonNull LinearLayout lyMileageCoin, @NonNull LinearLayout lyOilCode,
      @NonNull LinearLayout lyOwner, @NonNull LinearLayout lyPendingShipping,
      @NonNull LinearLayout lyShare, @NonNull LinearLayout lySignOut,
      @NonNull LinearLayout lyStatusBar, @NonNull LinearLayout lySupervisionHotline,
      @NonNull LinearLayout lyUseHelp, @NonNull LinearLayout lyUserLogin,
      @NonNull LinearLayout lyVehicleManagement, @NonNull LinearLayout lyWithdrawPwd,
      @NonNull SmartRefreshLayout srlUser, @NonNull TextView tvCache, @NonNull TextView tvDriver,
      @NonNull TextView tvFreight, @NonNull TextView tvIntegral, @NonNull TextView tvMileageCoin,
      @NonNull TextView tvOilCode, @NonNull TextView tvUserName, @NonNull TextView tvWxName,
      @NonNull View view1) {
    this.rootView = rootView;
    this.imProfilePicture = imProfilePicture;
    this.imSignIn = imSignIn;
    this.imUserState = imUserState;
    this.lyAboutUs = lyAboutUs;
    this.lyBank = lyBank;
    this.lyBindWx = lyBindWx;
    this.lyCertificationInformation = lyCertificationInformation;
    this.lyChangePhone = lyChangePhone;
    this.lyClearCache = lyClearCache;
    this.lyComplaintFeedback = lyComplaintFeedback;
    this.lyCustomerService = lyCustomerService;
    this.lyDriver = lyDriver;
    this.lyIntegral = lyIntegral;
    this.lyMileageCoin = lyMileageCoin;
    this.lyOilCode = lyOilCode;
    this.lyOwner = lyOwner;
    this.lyPendingShipping = lyPendingShipping;
    this.lyShare = lyShare;
    this.lySignOut = lySignOut;
    this.lyStatusBar = lyStatusBar;
    this.lySupervisionHotline = lySupervisionHotline;
    this.lyUseHelp = lyUseHelp;
    this.lyUserLogin = lyUserLogin;
    this.lyVehicleManagement = lyVehicleManagement;
    this.lyWithdrawPwd = lyWithdrawPwd;
    this.srlUser = srlUser;
    this.tvCache = tvCache;
    this.tvDriver = tvDriver;
    this.tvFreight = tvFreight;
    this.tvIntegral = tvIntegral;
    this.tvMileageCoin = tvMileageCoin;
    this.tvOilCode = tvOilCode;
    this.tvUserName = tvUserName;
    this.tvWxName = tvWxName;
    this.view1 = view1;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets it supply layout params for the root even when attachToParent is false.
   * When attachToParent is true the parent must be non-null, since parent.addView is called
   * directly.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which is the view bind has to search and cast.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a lookup fails the exception is thrown after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one built by inflate. findViewById checks
   * rootView and all its descendants, so each id must appear somewhere under it.
   */
  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break skips the return at the end of the block and falls through to the throw below; that
    // return is the only normal exit. Lookups run in field order, so when several views are
    // missing only the first is reported.
    missingId: {
      id = R.id.imProfilePicture;
      RadiusImageView imProfilePicture = rootView.findViewById(id);
      if (imProfilePicture == null) {
        break missingId;
      }

      id = R.id.imSignIn;
      ImageView imSignIn = rootView.findViewById(id);
      if (imSignIn == null) {
        break missingId;
      }

      // Example: if imProfilePicture and imSignIn are found but imUserState is not, the break
      // leaves id equal to R.id.imUserState and the error names that id.
      id = R.id.imUserState;
      ImageView imUserState = rootView.findViewById(id);
      if (imUserState == null) {
        break missingId;
      }

      id = R.id.lyAboutUs;
      LinearLayout lyAboutUs = rootView.findViewById(id);
      if (lyAboutUs == null) {
        break missingId;
      }

      id = R.id.lyBank;
      LinearLayout lyBank = rootView.findViewById(id);
      if (lyBank == null) {
        break missingId;
      }

      id = R.id.lyBindWx;
      LinearLayout lyBindWx = rootView.findViewById(id);
      if (lyBindWx == null) {
        break missingId;
      }

      id = R.id.lyCertificationInformation;
      LinearLayout lyCertificationInformation = rootView.findViewById(id);
      if (lyCertificationInformation == null) {
        break missingId;
      }

      id = R.id.lyChangePhone;
      LinearLayout lyChangePhone = rootView.findViewById(id);
      if (lyChangePhone == null) {
        break missingId;
      }

      id = R.id.lyClearCache;
      LinearLayout lyClearCache = rootView.findViewById(id);
      if (lyClearCache == null) {
        break missingId;
      }

      id = R.id.lyComplaintFeedback;
      LinearLayout lyComplaintFeedback = rootView.findViewById(id);
      if (lyComplaintFeedback == null) {
        break missingId;
      }

      id = R.id.lyCustomerService;
      LinearLayout lyCustomerService = rootView.findViewById(id);
      if (lyCustomerService == null) {
        break missingId;
      }

      id = R.id.lyDriver;
      LinearLayout lyDriver = rootView.findViewById(id);
      if (lyDriver == null) {
        break missingId;
      }

      id = R.id.lyIntegral;
      LinearLayout lyIntegral = rootView.findViewById(id);
      if (lyIntegral == null) {
        break missingId;
      }

      id = R.id.lyMileageCoin;
      LinearLayout lyMileageCoin = rootView.findViewById(id);
      if (lyMileageCoin == null) {
        break missingId;
      }

      id = R.id.lyOilCode;
      LinearLayout lyOilCode = rootView.findViewById(id);
      if (lyOilCode == null) {
        break missingId;
      }

      id = R.id.lyOwner;
      LinearLayout lyOwner = rootView.findViewById(id);
      if (lyOwner == null) {
        break missingId;
      }

      id = R.id.lyPendingShipping;
      LinearLayout lyPendingShipping = rootView.findViewById(id);
      if (lyPendingShipping == null) {
        break missingId;
      }

      id = R.id.lyShare;
      LinearLayout lyShare = rootView.findViewById(id);
      if (lyShare == null) {
        break missingId;
      }

      id = R.id.lySignOut;
      LinearLayout lySignOut = rootView.findViewById(id);
      if (lySignOut == null) {
        break missingId;
      }

      id = R.id.lyStatusBar;
      LinearLayout lyStatusBar = rootView.findViewById(id);
      if (lyStatusBar == null) {
        break missingId;
      }

      id = R.id.lySupervisionHotline;
      LinearLayout lySupervisionHotline = rootView.findViewById(id);
      if (lySupervisionHotline == null) {
        break missingId;
      }

      id = R.id.lyUseHelp;
      LinearLayout lyUseHelp = rootView.findViewById(id);
      if (lyUseHelp == null) {
        break missingId;
      }

      id = R.id.lyUserLogin;
      LinearLayout lyUserLogin = rootView.findViewById(id);
      if (lyUserLogin == null) {
        break missingId;
      }

      id = R.id.lyVehicleManagement;
      LinearLayout lyVehicleManagement = rootView.findViewById(id);
      if (lyVehicleManagement == null) {
        break missingId;
      }

      id = R.id.lyWithdrawPwd;
      LinearLayout lyWithdrawPwd = rootView.findViewById(id);
      if (lyWithdrawPwd == null) {
        break missingId;
      }

      id = R.id.srlUser;
      SmartRefreshLayout srlUser = rootView.findViewById(id);
      if (srlUser == null) {
        break missingId;
      }

      id = R.id.tvCache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      TextView tvDriver = rootView.findViewById(id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      TextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvMileageCoin;
      TextView tvMileageCoin = rootView.findViewById(id);
      if (tvMileageCoin == null) {
        break missingId;
      }

      id = R.id.tvOilCode;
      TextView tvOilCode = rootView.findViewById(id);
      if (tvOilCode == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWxName;
      TextView tvWxName = rootView.findViewById(id);
      if (tvWxName == null) {
        break missingId;
      }

      // The last check; reaching the return below means all thirty-five lookups found a view.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The cast of rootView runs only after every lookup succeeds, so a root of the wrong type
      // shows up as a ClassCastException, not as the missing-view message.
      return new FragmentUserBinding((LinearLayout) rootView, imProfilePicture, imSignIn,
          imUserState, lyAboutUs, lyBank, lyBindWx, lyCertificationInformation, lyChangePhone,
          lyClearCache, lyComplaintFeedback, lyCustomerService, lyDriver, lyIntegral, lyMileageCoin,
          lyOilCode, lyOwner, lyPendingShipping, lyShare, lySignOut, lyStatusBar, lySupervisionHotline,
          lyUseHelp, lyUserLogin, lyVehicleManagement, lyWithdrawPwd, srlUser, tvCache, tvDriver,
          tvFreight, tvIntegral, tvMileageCoin, tvOilCode, tvUserName, tvWxName, view1);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, such as
    // <package>:id/imUserState for the example above, so the message shows a readable name instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException even though nothing was dereferenced, so code catching
    // a missing-view failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
