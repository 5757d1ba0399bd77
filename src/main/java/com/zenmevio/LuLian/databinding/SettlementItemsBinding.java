/*
 * Gives typed access to ten views of the settlement_items layout: a LinearLayout, a checkbox, a
 * RadiusImageView from the XUI library and seven text views. All of them sit under a LinearLayout
 * root. The inflate overloads create the view tree and pass it to bind, which looks up the ten ids
 * one after another in a fixed order. The id variable always holds the id being looked up, so when
 * a lookup returns null, the labeled break jumps past the constructor and the exception reports
 * exactly that id. A binding is only built when all ten views exist.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class SettlementItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * LayMain keeps the leading capital letter of its id, Lay_Main, and is found by id like the
   * other views, separately from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout LayMain;

  @NonNull
  public final CheckBox cbIsSelect;

  @NonNull
  public final RadiusImageView imgHard;

  @NonNull
  public final TextView tvLoadTime;

  @NonNull
  public final TextView txtCarNO;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtFromCity;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProdType;

  @NonNull
  public final TextView txtToCity;

  /**
   * The parameters follow the order in which bind finds the views. Swapping two TextView arguments
   * would still compile but would bind the wrong views to the fields.
   */
  private SettlementItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayMain, @NonNull CheckBox cbIsSelect,
      @NonNull RadiusImageView imgHard, @NonNull TextView tvLoadTime, @NonNull TextView txtCarNO,
      @NonNull TextView txtError, @NonNull TextView txtFromCity, @NonNull TextView txtPrice,
      @NonNull TextView txtProdType, @NonNull TextView txtToCity) {
    this.rootView = rootView;
    this.LayMain = LayMain;
    this.cbIsSelect = cbIsSelect;
    this.imgHard = imgHard;
    this.tvLoadTime = tvLoadTime;
    this.txtCarNO = txtCarNO;
    this.txtError = txtError;
    this.txtFromCity = txtFromCity;
    this.txtPrice = txtPrice;
    this.txtProdType = txtProdType;
    this.txtToCity = txtToCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettlementItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettlementItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settlement_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettlementItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Example: if txt_Price is missing, the lookups from Lay_Main through txt_FromCity succeed.
      // id is then set to txt_Price, the null result breaks out, and the message names that id,
      // while txt_ProdType and txt_ToCity are never searched.
      id = R.id.Lay_Main;
      LinearLayout LayMain = rootView.findViewById(id);
      if (LayMain == null) {
        break missingId;
      }

      id = R.id.cb_IsSelect;
      CheckBox cbIsSelect = rootView.findViewById(id);
      if (cbIsSelect == null) {
        break missingId;
      }

      id = R.id.img_Hard;
      RadiusImageView imgHard = rootView.findViewById(id);
      if (imgHard == null) {
        break missingId;
      }

      id = R.id.tvLoadTime;
      TextView tvLoadTime = rootView.findViewById(id);
      if (tvLoadTime == null) {
        break missingId;
      }

      id = R.id.txt_CarNO;
      TextView txtCarNO = rootView.findViewById(id);
      if (txtCarNO == null) {
        break missingId;
      }

      id = R.id.txt_Error;
      TextView txtError = rootView.findViewById(id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_FromCity;
      TextView txtFromCity = rootView.findViewById(id);
      if (txtFromCity == null) {
        break missingId;
      }

      id = R.id.txt_Price;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_ProdType;
      TextView txtProdType = rootView.findViewById(id);
      if (txtProdType == null) {
        break missingId;
      }

      id = R.id.txt_ToCity;
      TextView txtToCity = rootView.findViewById(id);
      if (txtToCity == null) {
        break missingId;
      }

      return new SettlementItemsBinding((LinearLayout) rootView, LayMain, cbIsSelect, imgHard,
          tvLoadTime, txtCarNO, txtError, txtFromCity, txtPrice, txtProdType, txtToCity);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
