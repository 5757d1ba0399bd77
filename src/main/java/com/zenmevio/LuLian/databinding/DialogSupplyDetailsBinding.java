/*
 * Exposes the dialog_supply_details layout through typed fields, including a nested LinearLayout
 * and three TextViews. inflate always inflates without attaching, then optionally adds the root to
 * the given parent; both paths hand the root to bind, which must find all four ids or throw.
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

public final class DialogSupplyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * A nested LinearLayout distinct from rootView, though both share the same class.
   */
  @NonNull
  public final LinearLayout llContactInfo;

  @NonNull
  public final TextView tvAddres;

  @NonNull
  public final TextView tvCustomerName;

  private DialogSupplyDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout llContactInfo, @NonNull TextView tvAddres,
      @NonNull TextView tvCustomerName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llContactInfo = llContactInfo;
    this.tvAddres = tvAddres;
    this.tvCustomerName = tvCustomerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupplyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.dialog_supply_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupplyDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.llContactInfo;
      // Cast to LinearLayout; if the layout puts a different view type at llContactInfo, a
      // ClassCastException occurs instead of the missing-id exception.
      LinearLayout llContactInfo = (LinearLayout) rootView.findViewById(id);
      if (llContactInfo == null) {
        break missingId;
      }

      id = R.id.tvAddres;
      TextView tvAddres = (TextView) rootView.findViewById(id);
      if (tvAddres == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = (TextView) rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      // The constructor takes the views in lookup order, after rootView.
      return new DialogSupplyDetailsBinding((LinearLayout) rootView, btnCancel, llContactInfo,
          tvAddres, tvCustomerName);
    }
    // Example: with btnCancel and llContactInfo present but tvAddres absent, the third lookup
    // breaks, leaving id as R.id.tvAddres for this name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
