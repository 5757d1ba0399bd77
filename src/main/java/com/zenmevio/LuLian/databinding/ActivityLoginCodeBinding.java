/*
 * Binds the activity_login_code layout: inflate creates the view tree and bind resolves eight
 * required views by id before storing them, with the RelativeLayout root, through the private
 * constructor. Every field of a returned binding is therefore non-null. A tree lacking any of the
 * views throws NullPointerException naming the first one missing in lookup order.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.CountDownButton;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

public final class ActivityLoginCodeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountDownButton btGetCode;

  @NonNull
  public final VerifyCodeEditText etCode;

  @NonNull
  public final LinearLayout lyCode;

  @NonNull
  public final LinearLayout lyStatusBar;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final TextView tvErro;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so the non-null guarantee on each field rests on the checks there.
   */
  private ActivityLoginCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull CountDownButton btGetCode, @NonNull VerifyCodeEditText etCode,
      @NonNull LinearLayout lyCode, @NonNull LinearLayout lyStatusBar,
      @NonNull TitleToolbar stTitle, @NonNull TextView tvErro, @NonNull TextView tvPhone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btGetCode = btGetCode;
    this.etCode = etCode;
    this.lyCode = lyCode;
    this.lyStatusBar = lyStatusBar;
    this.stTitle = stTitle;
    this.tvErro = tvErro;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching. The caller then adds getRoot
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching so the root gets layout params for that parent
    // type. The addView below attaches it when requested, so a null parent is only acceptable
    // while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so breaking out leaves id pointing at the failing view.
    // With btGetCode and etCode present but lyCode missing, the loop stops at the third check and
    // id is R.id.lyCode.
    missingId: {
      id = R.id.btGetCode;
      // The view found under this id must be a CountDownButton, otherwise the cast throws
      // ClassCastException before the null check runs.
      CountDownButton btGetCode = (CountDownButton) rootView.findViewById(id);
      if (btGetCode == null) {
        break missingId;
      }

      id = R.id.etCode;
      VerifyCodeEditText etCode = (VerifyCodeEditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.lyCode;
      LinearLayout lyCode = (LinearLayout) rootView.findViewById(id);
      if (lyCode == null) {
        break missingId;
      }

      id = R.id.lyStatusBar;
      LinearLayout lyStatusBar = (LinearLayout) rootView.findViewById(id);
      if (lyStatusBar == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = (TitleToolbar) rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvErro;
      TextView tvErro = (TextView) rootView.findViewById(id);
      if (tvErro == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight views were found. The root must also be a RelativeLayout for this cast to
      // succeed.
      return new ActivityLoginCodeBinding((RelativeLayout) rootView, btGetCode, etCode, lyCode,
          lyStatusBar, stTitle, tvErro, tvPhone, tvTitle);
    }
    // Converts the id left by the break into a name such as package:id/tvErro, so the exception
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
