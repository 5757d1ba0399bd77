/*
 * Binds the five views of the activity_verification_bank layout: a button, two text inputs, a
 * title bar and a text view. The inflate overloads create the layout and pass it to bind, which
 * finds each id in order and passes the views, with the LinearLayout root, to the private
 * constructor. Missing ids stop bind with a NullPointerException naming the first one missing.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class ActivityVerificationBankBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the LinearLayout the layout must have as root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the ones below are final and set once, so a binding always points at the same
   * views.
   */
  @NonNull
  public final RoundButton btNext;

  @NonNull
  public final EditText etBankCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final TextView tvSelectBank;

  /**
   * Private, so bind is the only way to build an instance and all fields are checked as non-null.
   */
  private ActivityVerificationBankBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btNext, @NonNull EditText etBankCode, @NonNull EditText etName,
      @NonNull TitleToolbar stTitle, @NonNull TextView tvSelectBank) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.etBankCode = etBankCode;
    this.etName = etName;
    this.stTitle = stTitle;
    this.tvSelectBank = tvSelectBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationBankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done below, not by the inflater, so that inflating and attaching are two
    // separate steps.
    View root = inflater.inflate(R.layout.activity_verification_bank, parent, false);
    // Attaching to a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationBankBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // The lookups run in field order, and the first missing id breaks to the throw: if etName and
    // tvSelectBank are both absent, only etName is named.
    missingId: {
      id = R.id.btNext;
      RoundButton btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.etBankCode;
      EditText etBankCode = rootView.findViewById(id);
      if (etBankCode == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectBank;
      TextView tvSelectBank = rootView.findViewById(id);
      if (tvSelectBank == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new ActivityVerificationBankBinding((LinearLayout) rootView, btNext, etBankCode, etName,
          stTitle, tvSelectBank);
    }
    // The name comes from the view's resources in package:id/entry form, for example ending in
    // id/btNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
