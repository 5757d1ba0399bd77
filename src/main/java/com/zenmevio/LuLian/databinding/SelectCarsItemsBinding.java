/*
 * Gives typed access to the four text views of the select_cars_items layout and to its
 * LinearLayout root. The inflate overloads build the view tree and pass it to bind, which looks up
 * tvDriverName, tvOwnCar, txt_CarInfo and txt_CarNO by id in that order. The first lookup that
 * returns null stops the sequence, so the later views are never checked, and the exception names
 * that id. A binding is only created once all four views exist.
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

public final class SelectCarsItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvOwnCar;

  /**
   * Field names drop the underscore of their ids: txtCarInfo is the view with id txt_CarInfo, and
   * txtCarNO is the one with id txt_CarNO.
   */
  @NonNull
  public final TextView txtCarInfo;

  @NonNull
  public final TextView txtCarNO;

  private SelectCarsItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDriverName,
      @NonNull TextView tvOwnCar, @NonNull TextView txtCarInfo, @NonNull TextView txtCarNO) {
    this.rootView = rootView;
    this.tvDriverName = tvDriverName;
    this.tvOwnCar = tvOwnCar;
    this.txtCarInfo = txtCarInfo;
    this.txtCarNO = txtCarNO;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCarsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCarsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only shapes the layout params, and the view is left
    // for the caller to add later.
    View root = inflater.inflate(R.layout.select_cars_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCarsItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvDriverName;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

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

      return new SelectCarsItemsBinding((LinearLayout) rootView, tvDriverName, tvOwnCar, txtCarInfo,
          txtCarNO);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
