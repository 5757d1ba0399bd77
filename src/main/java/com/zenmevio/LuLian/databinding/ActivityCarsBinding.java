/*
 * Wraps the activity_cars layout, giving callers its five required child views as typed, non-null
 * fields. Both inflate overloads inflate the layout and hand the root to bind. bind looks up the
 * ids one by one and creates the binding through the private constructor only if none is missing,
 * otherwise it throws naming the first absent id. getRoot returns the root LinearLayout.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;

public final class ActivityCarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCars;

  @NonNull
  public final SmartRefreshLayout srlCars;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final EditText tvPrompt;

  @NonNull
  public final EditText tvSearchCarNum;

  private ActivityCarsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCars,
      @NonNull SmartRefreshLayout srlCars, @NonNull TitleToolbar stTitle,
      @NonNull EditText tvPrompt, @NonNull EditText tvSearchCarNum) {
    // Only reached from bind, so none of these references can be null.
    this.rootView = rootView;
    this.rvCars = rvCars;
    this.srlCars = srlCars;
    this.stTitle = stTitle;
    this.tvPrompt = tvPrompt;
    this.tvSearchCarNum = tvSearchCarNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, when present, is used only for the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_cars, parent, false);
    // attachToParent with a null parent fails on the addView call, so a true flag needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null result from any lookup breaks to the throw below, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.rvCars;
      RecyclerView rvCars = rootView.findViewById(id);
      if (rvCars == null) {
        break missingId;
      }

      id = R.id.srlCars;
      SmartRefreshLayout srlCars = rootView.findViewById(id);
      if (srlCars == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      EditText tvPrompt = rootView.findViewById(id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tvSearchCarNum;
      EditText tvSearchCarNum = rootView.findViewById(id);
      if (tvSearchCarNum == null) {
        break missingId;
      }

      // Requires the given root to be a LinearLayout; any other class throws ClassCastException on
      // this cast.
      return new ActivityCarsBinding((LinearLayout) rootView, rvCars, srlCars, stTitle, tvPrompt,
          tvSearchCarNum);
    }
    // Example: if tvPrompt is absent, rvCars, srlCars and stTitle pass, id stays at R.id.tvPrompt,
    // and the message names tvPrompt instead of tvSearchCarNum, which is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
