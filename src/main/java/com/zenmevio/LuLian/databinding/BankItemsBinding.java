/*
 * Holds the views of one bank_items row: the Lay_Bank container, a RadiusImageView, a tv_delete
 * container and four text views. The three-argument inflate lets a list parent supply layout
 * params without attaching the row, which suits adapters that attach rows themselves. bind checks
 * the seven ids in field order and either returns a fully populated binding or throws naming the
 * first id it could not find, so no field is ever left null.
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

public final class BankItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayBank;

  /**
   * RadiusImageView comes from the XUI library; the id img_Head must resolve to that class or the
   * assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final RadiusImageView imgHead;

  /**
   * Declared as a LinearLayout despite its tv prefix, so code using it should treat it as a
   * clickable container rather than call setText on it.
   */
  @NonNull
  public final LinearLayout tvDelete;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOpeningBank;

  private BankItemsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LayBank,
      @NonNull RadiusImageView imgHead, @NonNull LinearLayout tvDelete,
      @NonNull TextView txtBankName, @NonNull TextView txtCode, @NonNull TextView txtName,
      @NonNull TextView txtOpeningBank) {
    this.rootView = rootView;
    this.LayBank = LayBank;
    this.imgHead = imgHead;
    this.tvDelete = tvDelete;
    this.txtBankName = txtBankName;
    this.txtCode = txtCode;
    this.txtName = txtName;
    this.txtOpeningBank = txtOpeningBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, so reusing this in an adapter's view creation with
    // attachToParent false is the usual path.
    View root = inflater.inflate(R.layout.bank_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankItemsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Ids with underscores, such as txt_OpeningBank, map to field names with the underscore
    // dropped.
    missingId: {
      id = R.id.Lay_Bank;
      LinearLayout LayBank = rootView.findViewById(id);
      if (LayBank == null) {
        break missingId;
      }

      id = R.id.img_Head;
      RadiusImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      LinearLayout tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.txt_BankName;
      TextView txtBankName = rootView.findViewById(id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txt_Code;
      TextView txtCode = rootView.findViewById(id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_Name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_OpeningBank;
      TextView txtOpeningBank = rootView.findViewById(id);
      if (txtOpeningBank == null) {
        break missingId;
      }

      // Every lookup has succeeded here, so the constructor gets seven non-null views plus the
      // cast root.
      return new BankItemsBinding((LinearLayout) rootView, LayBank, imgHead, tvDelete, txtBankName,
          txtCode, txtName, txtOpeningBank);
    }
    // Only reached through a break, so id still holds the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
