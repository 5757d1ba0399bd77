/*
 * Wraps the activity_bank_info layout so callers get each of its eleven required child views as a
 * typed, non-null field instead of looking them up by id. Both inflate overloads build the view
 * tree and pass it to bind. bind finds every child before it calls the private constructor, so a
 * binding never exists with a field unset. A layout lacking any of the ids makes bind throw
 * instead of returning, and getRoot hands back the LinearLayout the fields were found under.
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

public final class ActivityBankInfoBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot; it is typed
   * LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayCamera;

  @NonNull
  public final LinearLayout LayCode;

  @NonNull
  public final LinearLayout LayName;

  @NonNull
  public final RoundButton btSubmit;

  @NonNull
  public final EditText etBankCode;

  @NonNull
  public final EditText etCardholderName;

  @NonNull
  public final EditText etOpeningBank;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final TextView tvBankCode;

  @NonNull
  public final TextView tvCardholderName;

  @NonNull
  public final TextView tvSelectIssuer;

  /**
   * Private, so an instance can only come from bind after every lookup has succeeded; the
   * constructor itself checks nothing.
   */
  private ActivityBankInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LayCamera,
      @NonNull LinearLayout LayCode, @NonNull LinearLayout LayName, @NonNull RoundButton btSubmit,
      @NonNull EditText etBankCode, @NonNull EditText etCardholderName,
      @NonNull EditText etOpeningBank, @NonNull TitleToolbar stTitle, @NonNull TextView tvBankCode,
      @NonNull TextView tvCardholderName, @NonNull TextView tvSelectIssuer) {
    this.rootView = rootView;
    this.LayCamera = LayCamera;
    this.LayCode = LayCode;
    this.LayName = LayName;
    this.btSubmit = btSubmit;
    this.etBankCode = etBankCode;
    this.etCardholderName = etCardholderName;
    this.etOpeningBank = etOpeningBank;
    this.stTitle = stTitle;
    this.tvBankCode = tvBankCode;
    this.tvCardholderName = tvCardholderName;
    this.tvSelectIssuer = tvSelectIssuer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params
    // for the root, and the addView call below does any attaching.
    View root = inflater.inflate(R.layout.activity_bank_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block past the return; because id is set before each
    // findViewById, it still holds the id that came back null when control reaches the throw.
    missingId: {
      id = R.id.Lay_Camera;
      LinearLayout LayCamera = rootView.findViewById(id);
      if (LayCamera == null) {
        break missingId;
      }

      id = R.id.Lay_Code;
      LinearLayout LayCode = rootView.findViewById(id);
      if (LayCode == null) {
        break missingId;
      }

      id = R.id.Lay_Name;
      LinearLayout LayName = rootView.findViewById(id);
      if (LayName == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      RoundButton btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.etBankCode;
      EditText etBankCode = rootView.findViewById(id);
      if (etBankCode == null) {
        break missingId;
      }

      id = R.id.etCardholderName;
      EditText etCardholderName = rootView.findViewById(id);
      if (etCardholderName == null) {
        break missingId;
      }

      id = R.id.etOpeningBank;
      EditText etOpeningBank = rootView.findViewById(id);
      if (etOpeningBank == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvBankCode;
      TextView tvBankCode = rootView.findViewById(id);
      if (tvBankCode == null) {
        break missingId;
      }

      id = R.id.tvCardholderName;
      TextView tvCardholderName = rootView.findViewById(id);
      if (tvCardholderName == null) {
        break missingId;
      }

      id = R.id.tvSelectIssuer;
      TextView tvSelectIssuer = rootView.findViewById(id);
      if (tvSelectIssuer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; if the passed view is not a
      // LinearLayout, the cast throws ClassCastException here.
      return new ActivityBankInfoBinding((LinearLayout) rootView, LayCamera, LayCode, LayName,
          btSubmit, etBankCode, etCardholderName, etOpeningBank, stTitle, tvBankCode,
          tvCardholderName, tvSelectIssuer);
    }
    // Example: a layout without Lay_Code passes the Lay_Camera check, sets id to R.id.Lay_Code,
    // breaks, and the message names it in the package:id/Lay_Code form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
