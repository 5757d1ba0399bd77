/*
 * Provides the views of the dialog_single_msg layout: its LinearLayout root, an XUILinearLayout
 * container and two TextViews. bind resolves the three child ids under rootView and passes them,
 * with rootView cast to LinearLayout, to the private constructor; a missing child aborts with an
 * exception naming its id.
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
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class DialogSingleMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XUILinearLayout LayUserInfo;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvContent;

  private DialogSingleMsgBinding(@NonNull LinearLayout rootView,
      @NonNull XUILinearLayout LayUserInfo, @NonNull TextView tvComfirm,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.LayUserInfo = LayUserInfo;
    this.tvComfirm = tvComfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither given parent layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_single_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Lay_UserInfo;
      // dialog_receipt uses the same Lay_UserInfo id; each bind searches only its own rootView, so
      // the two never collide.
      XUILinearLayout LayUserInfo = (XUILinearLayout) rootView.findViewById(id);
      if (LayUserInfo == null) {
        break missingId;
      }

      // These ids are camel case, so each R.id name matches its field name exactly.
      id = R.id.tvComfirm;
      TextView tvComfirm = (TextView) rootView.findViewById(id);
      if (tvComfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogSingleMsgBinding((LinearLayout) rootView, LayUserInfo, tvComfirm,
          tvContent);
    }
    // Reached only by a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
