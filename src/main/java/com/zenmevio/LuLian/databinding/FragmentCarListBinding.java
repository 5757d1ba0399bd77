/*
 * Binds the fragment_car_list layout, giving typed access to a RecyclerView and a
 * SmartRefreshLayout under a RelativeLayout root. bind needs both ids present under the supplied
 * view and throws, naming the first missing one; inflate creates the tree and routes through bind.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenmevio.LuLian.R;

public final class FragmentCarListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvCarList;

  @NonNull
  public final SmartRefreshLayout srlCarList;

  private FragmentCarListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvCarList, @NonNull SmartRefreshLayout srlCarList) {
    this.rootView = rootView;
    this.rvCarList = rvCarList;
    this.srlCarList = srlCarList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object that was passed to bind, only cast, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attachToParent, checked just after, decides whether
    // the root joins parent.
    View root = inflater.inflate(R.layout.fragment_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvCarList is looked up before srlCarList, so if both are absent, the message names
      // rvCarList.
      id = R.id.rvCarList;
      RecyclerView rvCarList = (RecyclerView) rootView.findViewById(id);
      if (rvCarList == null) {
        break missingId;
      }

      id = R.id.srlCarList;
      SmartRefreshLayout srlCarList = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlCarList == null) {
        break missingId;
      }

      return new FragmentCarListBinding((RelativeLayout) rootView, rvCarList, srlCarList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
