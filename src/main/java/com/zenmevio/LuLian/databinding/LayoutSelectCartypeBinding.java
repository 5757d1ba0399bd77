/*
 * Binds the single RecyclerView rvCarType of the car-type selection layout beneath a LinearLayout
 * root. inflate hands the inflated root to bind, which checks for rvCarType and either returns a
 * binding holding both views or throws naming the missing ID.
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

public final class LayoutSelectCartypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCarType;

  private LayoutSelectCartypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCarType) {
    this.rootView = rootView;
    this.rvCarType = rvCarType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectCartypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectCartypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false uses the parent's layout parameters without adding the view. The
    // explicit addView below does the adding, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_select_cartype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectCartypeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.rvCarType;
      RecyclerView rvCarType = rootView.findViewById(id);
      if (rvCarType == null) {
        break missingId;
      }

      return new LayoutSelectCartypeBinding((LinearLayout) rootView, rvCarType);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/rvCarType
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
