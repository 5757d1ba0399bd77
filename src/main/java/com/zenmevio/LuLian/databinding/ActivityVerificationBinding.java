/*
 * Binds the activity_verification layout's next-step button, code input, title bar, countdown
 * button and phone text view to typed fields. inflate creates the layout and defers to bind, which
 * finds each id in order under a LinearLayout root and only then calls the private constructor. If
 * any of the five views is missing, bind throws a NullPointerException naming the first missing id
 * instead of returning a binding.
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
import com.zenmevio.LuLian.utils.controllers.CountDownButton;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class ActivityVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and those below are public and final, set once from the views found by bind.
   */
  @NonNull
  public final RoundButton btNextStep;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final TitleToolbar stTitle;

  /**
   * Despite its tv prefix, this field is typed as CountDownButton, so the view with this id must
   * be of that type.
   */
  @NonNull
  public final CountDownButton tvGetVerificationCode;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Private, so every instance comes from bind with all five views present.
   */
  private ActivityVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btNextStep, @NonNull EditText etVerificationCode,
      @NonNull TitleToolbar stTitle, @NonNull CountDownButton tvGetVerificationCode,
      @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.btNextStep = btNextStep;
    this.etVerificationCode = etVerificationCode;
    this.stTitle = stTitle;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_verification, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Any failed lookup jumps past the return to the throw, so a binding is returned only when all
    // five ids resolve.
    missingId: {
      id = R.id.btNextStep;
      RoundButton btNextStep = rootView.findViewById(id);
      if (btNextStep == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvGetVerificationCode;
      CountDownButton tvGetVerificationCode = rootView.findViewById(id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws a ClassCastException here.
      return new ActivityVerificationBinding((LinearLayout) rootView, btNextStep, etVerificationCode,
          stTitle, tvGetVerificationCode, tvUserPhone);
    }
    // Reports the id that was being looked up when the search stopped, as a package:id/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
