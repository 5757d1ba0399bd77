/*
 * Binds the broad_items row layout: two LinearLayout sections, Lay_Enterprise and Lay_Lines, and
 * five text views for address, delete, the two cities and the name. inflate builds the tree
 * without attaching unless asked, then bind resolves the seven children in field order. A missing
 * id stops the chain at that point and raises a NullPointerException naming it, so a returned
 * binding always has every field set.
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

public final class BroadItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayEnterprise;

  /**
   * Both section containers are looked up unconditionally; showing only one of them is left to the
   * caller through visibility.
   */
  @NonNull
  public final LinearLayout LayLines;

  @NonNull
  public final TextView txtAddress;

  /**
   * Here delete is a TextView, unlike the LinearLayout used for tv_delete in the bank row binding.
   */
  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtFromCity;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtToCity;

  private BroadItemsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LayEnterprise,
      @NonNull LinearLayout LayLines, @NonNull TextView txtAddress, @NonNull TextView txtDelete,
      @NonNull TextView txtFromCity, @NonNull TextView txtName, @NonNull TextView txtToCity) {
    this.rootView = rootView;
    this.LayEnterprise = LayEnterprise;
    this.LayLines = LayLines;
    this.txtAddress = txtAddress;
    this.txtDelete = txtDelete;
    this.txtFromCity = txtFromCity;
    this.txtName = txtName;
    this.txtToCity = txtToCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching it depends solely on
    // attachToParent below.
    View root = inflater.inflate(R.layout.broad_items, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadItemsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Reassigning id before each lookup keeps the value for the error message in step with the
    // view being searched for.
    missingId: {
      id = R.id.Lay_Enterprise;
      LinearLayout LayEnterprise = rootView.findViewById(id);
      if (LayEnterprise == null) {
        break missingId;
      }

      id = R.id.Lay_Lines;
      LinearLayout LayLines = rootView.findViewById(id);
      if (LayLines == null) {
        break missingId;
      }

      id = R.id.txt_Address;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_Delete;
      TextView txtDelete = rootView.findViewById(id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_FromCity;
      TextView txtFromCity = rootView.findViewById(id);
      if (txtFromCity == null) {
        break missingId;
      }

      id = R.id.txt_Name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_ToCity;
      TextView txtToCity = rootView.findViewById(id);
      if (txtToCity == null) {
        break missingId;
      }

      // The cast assumes broad_items has a LinearLayout root; a view of another type fails with
      // ClassCastException.
      return new BroadItemsBinding((LinearLayout) rootView, LayEnterprise, LayLines, txtAddress,
          txtDelete, txtFromCity, txtName, txtToCity);
    }
    // A break from any of the seven checks arrives here with id set to the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
