/*
 * Wraps the activity_edit_ppwd layout in a typed holder with two child views, etPwd and stTielt,
 * under a LinearLayout root. inflate creates the views and hands them to bind, which checks both
 * ids before the private constructor stores them.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.PayPsdInputView;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;

public final class ActivityEditPpwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PayPsdInputView etPwd;

  @NonNull
  public final TitleToolbar stTielt;

  private ActivityEditPpwdBinding(@NonNull LinearLayout rootView, @NonNull PayPsdInputView etPwd,
      @NonNull TitleToolbar stTielt) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.stTielt = stTielt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so adding to parent happens only in the next step and
    // only on request.
    View root = inflater.inflate(R.layout.activity_edit_ppwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPpwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, etPwd then stTielt, so when both are absent the error names
    // etPwd.
    missingId: {
      id = R.id.etPwd;
      PayPsdInputView etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.stTielt;
      TitleToolbar stTielt = rootView.findViewById(id);
      if (stTielt == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout for this cast to succeed, even when both
      // children exist.
      return new ActivityEditPpwdBinding((LinearLayout) rootView, etPwd, stTielt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
