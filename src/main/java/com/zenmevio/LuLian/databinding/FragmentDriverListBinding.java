/*
 * Wraps the driver-list layout so callers get its RecyclerView and SmartRefreshLayout as typed
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds both children by id, casts the root to RelativeLayout and returns a binding
 * whose fields never change afterward. A caller that already has an inflated view can call bind
 * directly.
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

public final class FragmentDriverListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvDriverList;

  @NonNull
  public final SmartRefreshLayout srlDriverList;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentDriverListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvDriverList, @NonNull SmartRefreshLayout srlDriverList) {
    this.rootView = rootView;
    this.rvDriverList = rvDriverList;
    this.srlDriverList = srlDriverList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; attaching happens below
    // only when asked, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_driver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; the first null breaks out of the block with id still holding the
    // id that failed.
    missingId: {
      id = R.id.rvDriverList;
      RecyclerView rvDriverList = rootView.findViewById(id);
      if (rvDriverList == null) {
        break missingId;
      }

      id = R.id.srlDriverList;
      SmartRefreshLayout srlDriverList = rootView.findViewById(id);
      if (srlDriverList == null) {
        break missingId;
      }

      return new FragmentDriverListBinding((RelativeLayout) rootView, rvDriverList, srlDriverList);
    }
    // getResourceName turns the int id into its readable name, such as one ending in
    // id/srlDriverList, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
