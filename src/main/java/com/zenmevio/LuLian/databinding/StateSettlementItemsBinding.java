/*
 * Holds typed references to the views of the state_settlement_items layout: a LinearLayout root
 * containing one inner LinearLayout, one RadiusImageView and six TextViews. Both inflate overloads
 * end in bind. bind looks up every view by ID and only then calls the private constructor, so any
 * instance it returns has every field set. Callers either inflate a new row or bind a view that is
 * already inflated, then fill the row through the public fields.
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
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class StateSettlementItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayMain;

  @NonNull
  public final RadiusImageView imgHard;

  @NonNull
  public final TextView tvLoadTime;

  @NonNull
  public final TextView txtCarNO;

  @NonNull
  public final TextView txtFromCity;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProdType;

  @NonNull
  public final TextView txtToCity;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private StateSettlementItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayMain, @NonNull RadiusImageView imgHard, @NonNull TextView tvLoadTime,
      @NonNull TextView txtCarNO, @NonNull TextView txtFromCity, @NonNull TextView txtPrice,
      @NonNull TextView txtProdType, @NonNull TextView txtToCity) {
    this.rootView = rootView;
    this.LayMain = LayMain;
    this.imgHard = imgHard;
    this.tvLoadTime = tvLoadTime;
    this.txtCarNO = txtCarNO;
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
  public static StateSettlementItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateSettlementItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so here parent only supplies layout
    // params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.state_settlement_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateSettlementItemsBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.Lay_Main;
      LinearLayout LayMain = rootView.findViewById(id);
      if (LayMain == null) {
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

      // The cast requires the layout root itself to be a LinearLayout; binding any other view type
      // throws ClassCastException.
      return new StateSettlementItemsBinding((LinearLayout) rootView, LayMain, imgHard, tvLoadTime,
          txtCarNO, txtFromCity, txtPrice, txtProdType, txtToCity);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception text names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
