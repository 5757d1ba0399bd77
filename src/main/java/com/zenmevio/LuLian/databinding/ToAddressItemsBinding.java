/*
 * Binds the to_address_items layout, a LinearLayout root that holds one LinearLayout and two
 * TextViews. inflate always finishes in bind. bind checks the three views in order and builds the
 * binding only when all of them are found; otherwise it throws a NullPointerException naming the
 * first missing ID.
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

public final class ToAddressItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayEnd;

  @NonNull
  public final TextView txtToAddress;

  @NonNull
  public final TextView txtToCity;

  private ToAddressItemsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LayEnd,
      @NonNull TextView txtToAddress, @NonNull TextView txtToCity) {
    this.rootView = rootView;
    this.LayEnd = LayEnd;
    this.txtToAddress = txtToAddress;
    this.txtToCity = txtToCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToAddressItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToAddressItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens by hand, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.to_address_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToAddressItemsBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if txt_ToAddress is
    // absent, txt_ToCity is never looked up and the error names txt_ToAddress.
    missingId: {
      id = R.id.Lay_End;
      LinearLayout LayEnd = rootView.findViewById(id);
      if (LayEnd == null) {
        break missingId;
      }

      id = R.id.txt_ToAddress;
      TextView txtToAddress = rootView.findViewById(id);
      if (txtToAddress == null) {
        break missingId;
      }

      id = R.id.txt_ToCity;
      TextView txtToCity = rootView.findViewById(id);
      if (txtToCity == null) {
        break missingId;
      }

      // The view passed to bind must itself be a LinearLayout for this cast to succeed.
      return new ToAddressItemsBinding((LinearLayout) rootView, LayEnd, txtToAddress, txtToCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
