/*
 * Binds the two RecyclerViews of the area-selection layout, rvSelectCity and rvSelectProvince, to
 * final fields under a LinearLayout root. Both inflate overloads end in bind, which looks up each
 * child by ID and builds the instance through the private constructor only when every lookup
 * succeeds. Otherwise it throws with the name of the first missing ID.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;

public final class LayoutSelectAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelectCity;

  @NonNull
  public final RecyclerView rvSelectProvince;

  private LayoutSelectAreaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelectCity, @NonNull RecyclerView rvSelectProvince) {
    this.rootView = rootView;
    this.rvSelectCity = rvSelectCity;
    this.rvSelectProvince = rvSelectProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters, but attachment here is always false; adding
    // happens below only on request, so attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // rvSelectCity is checked before rvSelectProvince, so if both are missing the exception names
    // rvSelectCity.
    missingId: {
      id = R.id.rvSelectCity;
      RecyclerView rvSelectCity = rootView.findViewById(id);
      if (rvSelectCity == null) {
        break missingId;
      }

      id = R.id.rvSelectProvince;
      RecyclerView rvSelectProvince = rootView.findViewById(id);
      if (rvSelectProvince == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new LayoutSelectAreaBinding((LinearLayout) rootView, rvSelectCity, rvSelectProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
