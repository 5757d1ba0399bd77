/*
 * Binds the dialog_region layout, exposing a ListView and three TextViews named for province, city
 * and area alongside the LinearLayout root. Lookups run in the order listView, txt_Area, txt_City,
 * txt_Province, and that order decides which id the exception reports when more than one is
 * absent.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;

public final class DialogRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtProvince;

  private DialogRegionBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull TextView txtArea, @NonNull TextView txtCity, @NonNull TextView txtProvince) {
    this.rootView = rootView;
    this.listView = listView;
    this.txtArea = txtArea;
    this.txtCity = txtCity;
    this.txtProvince = txtProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the inflated root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegionBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value is still readable after a break.
    int id;
    missingId: {
      id = R.id.listView;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth under the root.
      ListView listView = (ListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.txt_Area;
      TextView txtArea = (TextView) rootView.findViewById(id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txt_City;
      TextView txtCity = (TextView) rootView.findViewById(id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_Province;
      TextView txtProvince = (TextView) rootView.findViewById(id);
      if (txtProvince == null) {
        break missingId;
      }

      return new DialogRegionBinding((LinearLayout) rootView, listView, txtArea, txtCity,
          txtProvince);
    }
    // getResourceName yields the package-qualified name in package:type/entry form, such as
    // com.zenmevio.LuLian:id/txt_City, which points the message at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
