/*
 * Binds the dialog_cash layout: a PayPsdInputView named txtPwd and a txtWPwd text view under a
 * LinearLayout root. inflate builds the tree and calls bind, which looks up the two ids in order
 * and throws naming the first one missing. getRoot supplies the root to whatever hosts the dialog
 * content.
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
import com.zenmevio.LuLian.utils.controllers.PayPsdInputView;

public final class DialogCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * PayPsdInputView is this app's own view class; the txt_Pwd id must be of that class or the
   * findViewById assignment fails.
   */
  @NonNull
  public final PayPsdInputView txtPwd;

  @NonNull
  public final TextView txtWPwd;

  private DialogCashBinding(@NonNull LinearLayout rootView, @NonNull PayPsdInputView txtPwd,
      @NonNull TextView txtWPwd) {
    this.rootView = rootView;
    this.txtPwd = txtPwd;
    this.txtWPwd = txtWPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the dialog layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // txt_Pwd is checked before txt_WPwd, so it is reported first if both are absent.
    missingId: {
      id = R.id.txt_Pwd;
      PayPsdInputView txtPwd = rootView.findViewById(id);
      if (txtPwd == null) {
        break missingId;
      }

      id = R.id.txt_WPwd;
      TextView txtWPwd = rootView.findViewById(id);
      if (txtWPwd == null) {
        break missingId;
      }

      // The cast requires dialog_cash to have a LinearLayout root.
      return new DialogCashBinding((LinearLayout) rootView, txtPwd, txtWPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
