/*
 * Binds the dialog_apply layout: a content container, an XUILinearLayout, two RoundButtons named
 * btnCancel and btnComfirm, and the txtContent EditText for text input. The inflate overloads
 * build the tree and pass it to bind, which resolves the five children in field order and throws
 * naming the first id it cannot find. getRoot returns the LinearLayout root, which a dialog can
 * use as its content view.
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
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class DialogApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayContent;

  /**
   * XUILinearLayout and RoundButton come from the XUI library; the matching ids must use those
   * classes or the assignment from findViewById fails.
   */
  @NonNull
  public final XUILinearLayout LayUserInfo;

  @NonNull
  public final RoundButton btnCancel;

  @NonNull
  public final RoundButton btnComfirm;

  /**
   * An EditText, so callers read input from it as well as set it.
   */
  @NonNull
  public final EditText txtContent;

  private DialogApplyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LayContent,
      @NonNull XUILinearLayout LayUserInfo, @NonNull RoundButton btnCancel,
      @NonNull RoundButton btnComfirm, @NonNull EditText txtContent) {
    this.rootView = rootView;
    this.LayContent = LayContent;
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
  public static DialogApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no layout params until it is placed into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_apply, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Buttons are looked up after both containers; a missing Lay_Content is reported before any
    // button.
    missingId: {
      id = R.id.Lay_Content;
      LinearLayout LayContent = rootView.findViewById(id);
      if (LayContent == null) {
        break missingId;
      }

      id = R.id.Lay_UserInfo;
      XUILinearLayout LayUserInfo = rootView.findViewById(id);
      if (LayUserInfo == null) {
        break missingId;
      }

      id = R.id.btn_Cancel;
      RoundButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // The id is spelled btn_Comfirm and the field btnComfirm, so code must use that spelling to
      // reach it.
      id = R.id.btn_Comfirm;
      RoundButton btnComfirm = rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.txt_Content;
      EditText txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views, so each field is non-null.
      return new DialogApplyBinding((LinearLayout) rootView, LayContent, LayUserInfo, btnCancel,
          btnComfirm, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
