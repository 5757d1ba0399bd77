/*
 * Binds the activity_choice_mode layout to typed final fields. Either inflate method builds the
 * view tree from that layout and passes its root to bind. bind looks up two XUILinearLayouts and a
 * TitleToolbar by ID and builds the object only when all three are found. A caller therefore gets
 * either a fully populated binding or an exception naming the first view that could not be found.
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
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class ActivityChoiceModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XUILinearLayout lyBank;

  @NonNull
  public final XUILinearLayout lyPhone;

  @NonNull
  public final TitleToolbar stTitle;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityChoiceModeBinding(@NonNull LinearLayout rootView,
      @NonNull XUILinearLayout lyBank, @NonNull XUILinearLayout lyPhone,
      @NonNull TitleToolbar stTitle) {
    this.rootView = rootView;
    this.lyBank = lyBank;
    this.lyPhone = lyPhone;
    this.stTitle = stTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceModeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the parent
    // only supplies layout params; attaching happens in addView below, and attachToParent true
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_choice_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceModeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.lyBank;
      XUILinearLayout lyBank = (XUILinearLayout) rootView.findViewById(id);
      if (lyBank == null) {
        break missingId;
      }

      id = R.id.lyPhone;
      XUILinearLayout lyPhone = (XUILinearLayout) rootView.findViewById(id);
      if (lyPhone == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = (TitleToolbar) rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      return new ActivityChoiceModeBinding((LinearLayout) rootView, lyBank, lyPhone, stTitle);
    }
    // Example: with lyBank present and lyPhone absent, id is R.id.lyPhone here, and the message
    // ends with its resource name in the package:id/lyPhone form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
