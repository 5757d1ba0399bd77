/*
 * Binds the activity_money_apply layout to five required views under a LinearLayout root: a
 * withdraw button, a bank selector row with its text, an amount text and a title bar. Inflate
 * builds the tree and passes it to bind. Bind verifies each view by id in order and throws
 * NullPointerException naming the first missing one; otherwise it returns a binding whose fields
 * are all non-null.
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
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class ActivityMoneyApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btWithdraw;

  @NonNull
  public final LinearLayout lySelectBank;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSelectBank;

  /**
   * Private, so every instance comes from bind after all five lookups succeeded.
   */
  private ActivityMoneyApplyBinding(@NonNull LinearLayout rootView, @NonNull RoundButton btWithdraw,
      @NonNull LinearLayout lySelectBank, @NonNull TitleToolbar stTitle, @NonNull TextView tvMoney,
      @NonNull TextView tvSelectBank) {
    this.rootView = rootView;
    this.btWithdraw = btWithdraw;
    this.lySelectBank = lySelectBank;
    this.stTitle = stTitle;
    this.tvMoney = tvMoney;
    this.tvSelectBank = tvSelectBank;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoneyApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root gets parent-specific layout params without
    // being added. Adding happens below only when requested, and in that case the parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_money_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run btWithdraw, lySelectBank, stTitle, tvMoney, tvSelectBank. If lySelectBank and
    // tvMoney were both missing, the break at lySelectBank means only that id is reported.
    missingId: {
      id = R.id.btWithdraw;
      RoundButton btWithdraw = (RoundButton) rootView.findViewById(id);
      if (btWithdraw == null) {
        break missingId;
      }

      id = R.id.lySelectBank;
      LinearLayout lySelectBank = (LinearLayout) rootView.findViewById(id);
      if (lySelectBank == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = (TitleToolbar) rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvSelectBank;
      TextView tvSelectBank = (TextView) rootView.findViewById(id);
      if (tvSelectBank == null) {
        break missingId;
      }

      // All five views were found. The root must also be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityMoneyApplyBinding((LinearLayout) rootView, btWithdraw, lySelectBank,
          stTitle, tvMoney, tvSelectBank);
    }
    // Turns the id left by the failed lookup into a name such as package:id/tvSelectBank for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
