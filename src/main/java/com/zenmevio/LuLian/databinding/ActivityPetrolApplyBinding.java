/*
 * Gives typed access to the eleven child views of the activity_petrol_apply layout and to its
 * LinearLayout root. Both inflate overloads build the view tree, and then bind looks up every
 * required view by id and stores it in a final field. bind can also be called on a tree that is
 * already inflated. If any id is absent, bind throws instead of returning, so every field of a
 * returned holder refers to a real view in that tree.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class ActivityPetrolApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btSubmit;

  @NonNull
  public final XUILinearLayout lyAccount;

  @NonNull
  public final XUILinearLayout lyOilCardNumber;

  @NonNull
  public final XUILinearLayout lyOilCardType;

  @NonNull
  public final LinearLayout lyPwdLogin;

  @NonNull
  public final RadioButton rbDriver;

  @NonNull
  public final RadioButton rbOwen;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final EditText tvMoney;

  @NonNull
  public final TextView tvOilCardNumber;

  @NonNull
  public final TextView tvOilCardType;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityPetrolApplyBinding(@NonNull LinearLayout rootView, @NonNull RoundButton btSubmit,
      @NonNull XUILinearLayout lyAccount, @NonNull XUILinearLayout lyOilCardNumber,
      @NonNull XUILinearLayout lyOilCardType, @NonNull LinearLayout lyPwdLogin,
      @NonNull RadioButton rbDriver, @NonNull RadioButton rbOwen, @NonNull TitleToolbar stTitle,
      @NonNull EditText tvMoney, @NonNull TextView tvOilCardNumber, @NonNull TextView tvOilCardType) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.lyAccount = lyAccount;
    this.lyOilCardNumber = lyOilCardNumber;
    this.lyOilCardType = lyOilCardType;
    this.lyPwdLogin = lyPwdLogin;
    this.rbDriver = rbDriver;
    this.rbOwen = rbOwen;
    this.stTitle = stTitle;
    this.tvMoney = tvMoney;
    this.tvOilCardNumber = tvOilCardNumber;
    this.tvOilCardType = tvOilCardType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetrolApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the layout_ attributes on the root element into
    // LayoutParams. The caller has to place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetrolApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that the root gets LayoutParams suited to
    // that parent, while this method decides about adding it. When attachToParent is true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_petrol_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a view is missing, the exception is thrown while
    // the root is already a child of the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPetrolApplyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btSubmit;
      RoundButton btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.lyAccount;
      XUILinearLayout lyAccount = rootView.findViewById(id);
      if (lyAccount == null) {
        break missingId;
      }

      id = R.id.lyOilCardNumber;
      XUILinearLayout lyOilCardNumber = rootView.findViewById(id);
      if (lyOilCardNumber == null) {
        break missingId;
      }

      id = R.id.lyOilCardType;
      XUILinearLayout lyOilCardType = rootView.findViewById(id);
      if (lyOilCardType == null) {
        break missingId;
      }

      id = R.id.lyPwdLogin;
      LinearLayout lyPwdLogin = rootView.findViewById(id);
      if (lyPwdLogin == null) {
        break missingId;
      }

      id = R.id.rbDriver;
      RadioButton rbDriver = rootView.findViewById(id);
      if (rbDriver == null) {
        break missingId;
      }

      id = R.id.rbOwen;
      RadioButton rbOwen = rootView.findViewById(id);
      if (rbOwen == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      EditText tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvOilCardNumber;
      TextView tvOilCardNumber = rootView.findViewById(id);
      if (tvOilCardNumber == null) {
        break missingId;
      }

      id = R.id.tvOilCardType;
      TextView tvOilCardType = rootView.findViewById(id);
      if (tvOilCardType == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, otherwise this cast throws ClassCastException. All
      // eleven lookups finish before the cast, so a missing id is reported first.
      return new ActivityPetrolApplyBinding((LinearLayout) rootView, btSubmit, lyAccount,
          lyOilCardNumber, lyOilCardType, lyPwdLogin, rbDriver, rbOwen, stTitle, tvMoney,
          tvOilCardNumber, tvOilCardType);
    }
    // Only reached through a break. For example, if tvMoney is absent, the first eight lookups
    // succeed, id is R.id.tvMoney, and getResourceName returns the full package:type/entry name
    // ending in id/tvMoney. If several views are absent, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Turns a layout that lacks an expected view into an immediate failure that carries the name,
    // instead of a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
