/*
 * Binds the listitem_owner layout to eight TextView fields, five with btn-prefixed names and three
 * with txt-prefixed names, plus the LinearLayout root. inflate produces the tree and bind looks
 * each view up by id in declaration order, building the instance only when none is missing. Field
 * names drop the underscore of their ids: btnBind comes from R.id.btn_Bind and txtState from
 * R.id.txt_State, so searching layouts for the field name alone will not find the id.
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

public final class ListitemOwnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnUnBind;

  @NonNull
  public final TextView btnUnBindCar;

  @NonNull
  public final TextView txtCarInfo;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtState;

  private ListitemOwnerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBind,
      @NonNull TextView btnDel, @NonNull TextView btnEdit, @NonNull TextView btnUnBind,
      @NonNull TextView btnUnBindCar, @NonNull TextView txtCarInfo, @NonNull TextView txtName,
      @NonNull TextView txtState) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnDel = btnDel;
    this.btnEdit = btnEdit;
    this.btnUnBind = btnUnBind;
    this.btnUnBindCar = btnUnBindCar;
    this.txtCarInfo = txtCarInfo;
    this.txtName = txtName;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the explicit addView attaches it when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.listitem_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemOwnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_Bind;
      // Each lookup's result is typed TextView, so a view with this id of an unrelated class fails
      // with ClassCastException instead of the missing-view exception.
      TextView btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_Del;
      TextView btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_Edit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_UnBind;
      TextView btnUnBind = rootView.findViewById(id);
      if (btnUnBind == null) {
        break missingId;
      }

      id = R.id.btn_UnBindCar;
      TextView btnUnBindCar = rootView.findViewById(id);
      if (btnUnBindCar == null) {
        break missingId;
      }

      id = R.id.txt_CarInfo;
      TextView txtCarInfo = rootView.findViewById(id);
      if (txtCarInfo == null) {
        break missingId;
      }

      id = R.id.txt_Name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_State;
      TextView txtState = rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      // Arguments must match the constructor's order exactly; all eight are TextViews, so a
      // swapped pair would compile and silently bind the wrong views.
      return new ListitemOwnerBinding((LinearLayout) rootView, btnBind, btnDel, btnEdit, btnUnBind,
          btnUnBindCar, txtCarInfo, txtName, txtState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
