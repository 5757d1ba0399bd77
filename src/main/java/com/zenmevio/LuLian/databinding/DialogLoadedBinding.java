/*
 * Binds the dialog_loaded layout to five views found by id beneath its root. Unlike the other
 * layouts in this package, that root is an XUILinearLayout from the XUI library, so getRoot
 * returns that type. inflate passes the new root to bind, which checks btCancel, btComfirm,
 * etRearPlateNum, imAdd and tvTitle in that order. It builds the instance only when all five are
 * present and otherwise throws a NullPointerException for the first missing id.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class DialogLoadedBinding implements ViewBinding {
  @NonNull
  private final XUILinearLayout rootView;

  @NonNull
  public final RoundButton btCancel;

  @NonNull
  public final RoundButton btComfirm;

  @NonNull
  public final EditText etRearPlateNum;

  @NonNull
  public final ImageView imAdd;

  @NonNull
  public final TextView tvTitle;

  private DialogLoadedBinding(@NonNull XUILinearLayout rootView, @NonNull RoundButton btCancel,
      @NonNull RoundButton btComfirm, @NonNull EditText etRearPlateNum, @NonNull ImageView imAdd,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btComfirm = btComfirm;
    this.etRearPlateNum = etRearPlateNum;
    this.imAdd = imAdd;
    this.tvTitle = tvTitle;
  }

  /**
   * The return type is narrowed to XUILinearLayout, so callers get that type without a cast.
   */
  @Override
  @NonNull
  public XUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps root as the inflated layout, which bind needs to cast; the
    // parent only provides layout parameters.
    View root = inflater.inflate(R.layout.dialog_loaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btCancel;
      RoundButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btComfirm;
      RoundButton btComfirm = rootView.findViewById(id);
      if (btComfirm == null) {
        break missingId;
      }

      id = R.id.etRearPlateNum;
      EditText etRearPlateNum = rootView.findViewById(id);
      if (etRearPlateNum == null) {
        break missingId;
      }

      id = R.id.imAdd;
      ImageView imAdd = rootView.findViewById(id);
      if (imAdd == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be an XUILinearLayout; a plain LinearLayout root fails this cast with
      // ClassCastException.
      return new DialogLoadedBinding((XUILinearLayout) rootView, btCancel, btComfirm,
          etRearPlateNum, imAdd, tvTitle);
    }
    // For example, if etRearPlateNum is absent, the message ends in id/etRearPlateNum, and imAdd
    // and tvTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
