/*
 * Binds fragment_owner, exposing its RecyclerView and SmartRefreshLayout under a RelativeLayout
 * root. inflate builds the tree and calls bind. bind fetches both views by id, throws naming the
 * first one missing, and otherwise wraps them in a binding whose fields stay fixed.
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

public final class FragmentOwnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvOwner;

  @NonNull
  public final SmartRefreshLayout srlOwner;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentOwnerBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvOwner,
      @NonNull SmartRefreshLayout srlOwner) {
    this.rootView = rootView;
    this.rvOwner = rvOwner;
    this.srlOwner = srlOwner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at the inflater; parent shapes layout params, and the later addView
    // runs only when attachToParent is true, requiring a non-null parent.
    View root = inflater.inflate(R.layout.fragment_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rvOwner is checked first, so if both ids are missing the error names rvOwner.
    missingId: {
      id = R.id.rvOwner;
      RecyclerView rvOwner = rootView.findViewById(id);
      if (rvOwner == null) {
        break missingId;
      }

      id = R.id.srlOwner;
      SmartRefreshLayout srlOwner = rootView.findViewById(id);
      if (srlOwner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentOwnerBinding((RelativeLayout) rootView, rvOwner, srlOwner);
    }
    // id holds whichever lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
