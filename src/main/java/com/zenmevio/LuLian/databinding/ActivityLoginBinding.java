/*
 * Binds the activity_login layout to typed references for twelve required views plus a
 * RelativeLayout root. Inflate builds the tree and hands it to bind, which looks up each view by
 * id in field order and then calls the private constructor to store them. A returned object
 * therefore never has a null field. A tree missing any of the twelve views throws
 * NullPointerException naming the first absent id, and no binding is produced.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Held privately. Callers reach it through getRoot, whose return type is narrowed from View to
   * RelativeLayout so no cast is needed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundButton btNext;

  @NonNull
  public final CheckBox cbIsSelect;

  @NonNull
  public final MaterialEditText etPhone;

  @NonNull
  public final ImageView imWX;

  @NonNull
  public final LinearLayout lyAgree;

  @NonNull
  public final LinearLayout lyStatusBar;

  @NonNull
  public final LinearLayout lyWX;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private because bind is its only caller, so no instance can exist with an unchecked field.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull RoundButton btNext,
      @NonNull CheckBox cbIsSelect, @NonNull MaterialEditText etPhone, @NonNull ImageView imWX,
      @NonNull LinearLayout lyAgree, @NonNull LinearLayout lyStatusBar, @NonNull LinearLayout lyWX,
      @NonNull TitleToolbar stTitle, @NonNull TextView tvMemo, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvTitle, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.cbIsSelect = cbIsSelect;
    this.etPhone = etPhone;
    this.imWX = imWX;
    this.lyAgree = lyAgree;
    this.lyStatusBar = lyStatusBar;
    this.lyWX = lyWX;
    this.stTitle = stTitle;
    this.tvMemo = tvMemo;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvTitle = tvTitle;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root receive layout params suited
    // to that parent. Adding it to the parent is then done separately and only when asked, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run from btNext through tvUserAgreement and stop at the first null. If both etPhone
    // and tvMemo were absent, only etPhone would be reported, because the break happens at its
    // check before tvMemo is ever looked up.
    missingId: {
      id = R.id.btNext;
      RoundButton btNext = (RoundButton) rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.cbIsSelect;
      CheckBox cbIsSelect = (CheckBox) rootView.findViewById(id);
      if (cbIsSelect == null) {
        break missingId;
      }

      id = R.id.etPhone;
      // Only null is checked for. If this id resolves to a view that is not a MaterialEditText,
      // the cast throws ClassCastException rather than the missing-view exception below.
      MaterialEditText etPhone = (MaterialEditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.imWX;
      ImageView imWX = (ImageView) rootView.findViewById(id);
      if (imWX == null) {
        break missingId;
      }

      id = R.id.lyAgree;
      LinearLayout lyAgree = (LinearLayout) rootView.findViewById(id);
      if (lyAgree == null) {
        break missingId;
      }

      id = R.id.lyStatusBar;
      LinearLayout lyStatusBar = (LinearLayout) rootView.findViewById(id);
      if (lyStatusBar == null) {
        break missingId;
      }

      id = R.id.lyWX;
      LinearLayout lyWX = (LinearLayout) rootView.findViewById(id);
      if (lyWX == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = (TitleToolbar) rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvMemo;
      TextView tvMemo = (TextView) rootView.findViewById(id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement;
      TextView tvPrivacyAgreement = (TextView) rootView.findViewById(id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = (TextView) rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root itself must be a RelativeLayout
      // or the cast fails.
      return new ActivityLoginBinding((RelativeLayout) rootView, btNext, cbIsSelect, etPhone, imWX,
          lyAgree, lyStatusBar, lyWX, stTitle, tvMemo, tvPrivacyAgreement, tvTitle,
          tvUserAgreement);
    }
    // The id still holds the value from the lookup that broke out. Its resource name, such as
    // package:id/lyWX, makes the message point at the layout entry to add or restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
