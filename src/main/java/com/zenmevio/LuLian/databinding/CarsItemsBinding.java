/*
 * Binds the cars_items row layout, whose LinearLayout root holds six text views: tvOwnCar plus
 * five txt_ views. The inflate overloads create the row and hand it to bind, which resolves the
 * children in field order and throws on the first missing one. Because every field is a TextView,
 * each lookup that finds a view of another class fails by ClassCastException rather than returning
 * null.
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

public final class CarsItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id has no underscore (R.id.tvOwnCar), unlike the txt_ ids below, so renaming the layout
   * ids changes these fields differently.
   */
  @NonNull
  public final TextView tvOwnCar;

  @NonNull
  public final TextView txtCarInfo;

  @NonNull
  public final TextView txtCarNO;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTime;

  private CarsItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOwnCar,
      @NonNull TextView txtCarInfo, @NonNull TextView txtCarNO, @NonNull TextView txtDelete,
      @NonNull TextView txtState, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.tvOwnCar = tvOwnCar;
    this.txtCarInfo = txtCarInfo;
    this.txtCarNO = txtCarNO;
    this.txtDelete = txtDelete;
    this.txtState = txtState;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies matching layout params; with attachToParent false the caller still
    // owns adding the row.
    View root = inflater.inflate(R.layout.cars_items, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarsItemsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups go tvOwnCar, txt_CarInfo, txt_CarNO, txt_Delete, txt_State, txt_Time, and the first
    // null ends the block.
    missingId: {
      id = R.id.tvOwnCar;
      TextView tvOwnCar = rootView.findViewById(id);
      if (tvOwnCar == null) {
        break missingId;
      }

      id = R.id.txt_CarInfo;
      TextView txtCarInfo = rootView.findViewById(id);
      if (txtCarInfo == null) {
        break missingId;
      }

      id = R.id.txt_CarNO;
      TextView txtCarNO = rootView.findViewById(id);
      if (txtCarNO == null) {
        break missingId;
      }

      id = R.id.txt_Delete;
      TextView txtDelete = rootView.findViewById(id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_State;
      TextView txtState = rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txt_Time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // rootView must be the layout root itself, since the cast to LinearLayout runs only after
      // all six lookups pass.
      return new CarsItemsBinding((LinearLayout) rootView, tvOwnCar, txtCarInfo, txtCarNO,
          txtDelete, txtState, txtTime);
    }
    // The name is resolved only for the failing id, so the successful path never touches
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
