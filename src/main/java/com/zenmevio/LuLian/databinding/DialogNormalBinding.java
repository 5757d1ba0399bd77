/*
 * Binds the dialog_normal layout: a LinearLayout root holding an XUILinearLayout and three
 * TextViews, two of which carry button ids but are typed only as TextView. inflate passes the
 * inflated root to bind, which checks Lay_UserInfo, btn_Cancel, btn_Comfirm and txt_Content in
 * that order. It returns a fully filled binding or throws a NullPointerException for the first
 * absent id.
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

public final class DialogNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XUILinearLayout LayUserInfo;

  /**
   * btn_Cancel and btn_Comfirm share their ids with DialogGpsBinding but are typed as TextView
   * here, so code moved between the two bindings must not assume Button or RoundButton.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnComfirm;

  @NonNull
  public final TextView txtContent;

  private DialogNormalBinding(@NonNull LinearLayout rootView,
      @NonNull XUILinearLayout LayUserInfo, @NonNull TextView btnCancel,
      @NonNull TextView btnComfirm, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.LayUserInfo = LayUserInfo;
    this.btnCancel = btnCancel;
    this.btnComfirm = btnComfirm;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's own root for bind; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.Lay_UserInfo;
      XUILinearLayout LayUserInfo = rootView.findViewById(id);
      if (LayUserInfo == null) {
        break missingId;
      }

      id = R.id.btn_Cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_Comfirm;
      TextView btnComfirm = rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.txt_Content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      // Only the root is cast to LinearLayout here; LayUserInfo was already typed by its
      // assignment above.
      return new DialogNormalBinding((LinearLayout) rootView, LayUserInfo, btnCancel, btnComfirm,
          txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
