/*
 * Maps the activity_authentication layout to its LinearLayout root and five children: a countdown
 * button, a round button, two EditTexts and a title toolbar. The inflate overloads inflate the
 * layout and delegate to bind, which resolves the children in field order and throws at the first
 * absent id. The private constructor then fixes each reference in a final field.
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

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's CountDownButton, so callers get its own API without a cast.
   */
  @NonNull
  public final CountDownButton btGetCode;

  @NonNull
  public final RoundButton btPhoneVerify;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TitleToolbar stTitle;

  /**
   * Both tvUserPhone and etCode are EditTexts. Because they share a type, their argument positions
   * in bind's constructor call and in the constructor itself must stay in step.
   */
  @NonNull
  public final EditText tvUserPhone;

  private ActivityAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull CountDownButton btGetCode, @NonNull RoundButton btPhoneVerify,
      @NonNull EditText etCode, @NonNull TitleToolbar stTitle, @NonNull EditText tvUserPhone) {
    this.rootView = rootView;
    this.btGetCode = btGetCode;
    this.btPhoneVerify = btPhoneVerify;
    this.etCode = etCode;
    this.stTitle = stTitle;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind works on the inflated root. When attachToParent is true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Storing the id first means the exception after a break names the view that was absent, for
      // example btGetCode if that lookup fails.
      id = R.id.btGetCode;
      CountDownButton btGetCode = rootView.findViewById(id);
      if (btGetCode == null) {
        break missingId;
      }

      id = R.id.btPhoneVerify;
      RoundButton btPhoneVerify = rootView.findViewById(id);
      if (btPhoneVerify == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      EditText tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      return new ActivityAuthenticationBinding((LinearLayout) rootView, btGetCode, btPhoneVerify,
          etCode, stTitle, tvUserPhone);
    }
    // getResourceName expands the integer id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
