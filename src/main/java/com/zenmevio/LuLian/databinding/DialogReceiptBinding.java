/*
 * Gives typed access to the dialog_receipt layout: a LinearLayout root, an XUILinearLayout, two
 * RoundButton controls and an EditText. Callers go through inflate or bind; either way, bind looks
 * up all four children by id before the private constructor runs, and fails on the first one that
 * is absent.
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

public final class DialogReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XUILinearLayout LayUserInfo;

  @NonNull
  public final RoundButton btnCancel;

  @NonNull
  public final RoundButton btnComfirm;

  @NonNull
  public final EditText txtWeight;

  private DialogReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull XUILinearLayout LayUserInfo, @NonNull RoundButton btnCancel,
      @NonNull RoundButton btnComfirm, @NonNull EditText txtWeight) {
    this.rootView = rootView;
    this.LayUserInfo = LayUserInfo;
    this.btnCancel = btnCancel;
    this.btnComfirm = btnComfirm;
    this.txtWeight = txtWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_receipt, parent, false);
    if (attachToParent) {
      // Attaching here instead of through inflate keeps root as the inflated layout itself; with
      // attachToRoot true, the inflater would return parent, and bind would search that view
      // instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Lay_UserInfo;
      // The cast assumes the view with this id is an XUILinearLayout; a different view type there
      // raises ClassCastException rather than reaching the null check.
      XUILinearLayout LayUserInfo = (XUILinearLayout) rootView.findViewById(id);
      if (LayUserInfo == null) {
        break missingId;
      }

      id = R.id.btn_Cancel;
      RoundButton btnCancel = (RoundButton) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_Comfirm;
      RoundButton btnComfirm = (RoundButton) rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.txt_Weight;
      EditText txtWeight = (EditText) rootView.findViewById(id);
      if (txtWeight == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, because getRoot returns that type.
      return new DialogReceiptBinding((LinearLayout) rootView, LayUserInfo, btnCancel, btnComfirm,
          txtWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
