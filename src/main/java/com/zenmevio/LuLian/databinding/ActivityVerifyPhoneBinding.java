/*
 * Gives typed access to the six views of the activity_verify_phone layout, including a
 * CountDownButton and an XUILinearLayout from the xui library. The inflate overloads create the
 * layout and pass its root to bind, which finds each id in order and then calls the private
 * constructor. Every view must be present and the root must be a LinearLayout, or bind throws
 * instead of returning.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.CountDownButton;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class ActivityVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is named LayPhone, but bind finds it under the id Lay_Phone, so the resource name
   * in an error differs from the field name.
   */
  @NonNull
  public final XUILinearLayout LayPhone;

  /**
   * Each field is final and assigned once in the constructor, keeping the binding fixed to the
   * views bind found.
   */
  @NonNull
  public final RoundButton btNext;

  @NonNull
  public final CountDownButton btVerification;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final TitleToolbar stTitle;

  /**
   * Private, so callers must go through bind, which checks every view first.
   */
  private ActivityVerifyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull XUILinearLayout LayPhone, @NonNull RoundButton btNext,
      @NonNull CountDownButton btVerification, @NonNull EditText etPhoneNum,
      @NonNull EditText etVerificationCode, @NonNull TitleToolbar stTitle) {
    this.rootView = rootView;
    this.LayPhone = LayPhone;
    this.btNext = btNext;
    this.btVerification = btVerification;
    this.etPhoneNum = etPhoneNum;
    this.etVerificationCode = etVerificationCode;
    this.stTitle = stTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Lookups stop at the first missing id; if Lay_Phone is absent, nothing else is checked and
    // the error names it.
    missingId: {
      id = R.id.Lay_Phone;
      XUILinearLayout LayPhone = rootView.findViewById(id);
      if (LayPhone == null) {
        break missingId;
      }

      id = R.id.btNext;
      RoundButton btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.btVerification;
      CountDownButton btVerification = rootView.findViewById(id);
      if (btVerification == null) {
        break missingId;
      }

      id = R.id.etPhoneNum;
      EditText etPhoneNum = rootView.findViewById(id);
      if (etPhoneNum == null) {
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

      // A root that is not a LinearLayout causes a ClassCastException.
      return new ActivityVerifyPhoneBinding((LinearLayout) rootView, LayPhone, btNext, btVerification,
          etPhoneNum, etVerificationCode, stTitle);
    }
    // For the phone container the message ends in id/Lay_Phone, the resource name, not LayPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
