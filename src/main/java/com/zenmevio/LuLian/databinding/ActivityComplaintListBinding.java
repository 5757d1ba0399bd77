/*
 * Binds the activity_complaint_list layout to a RecyclerView, a SmartRefreshLayout and a
 * TitleToolbar. The inflate overloads create the tree and hand its root to bind. bind resolves all
 * three views before building the object, so every public field is non-null once construction
 * succeeds. The fields are final references into one inflated tree, and the object holds no other
 * state.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;

public final class ActivityComplaintListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvComplaintList;

  @NonNull
  public final SmartRefreshLayout srlComplaintList;

  @NonNull
  public final TitleToolbar stTitle;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ActivityComplaintListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvComplaintList, @NonNull SmartRefreshLayout srlComplaintList,
      @NonNull TitleToolbar stTitle) {
    this.rootView = rootView;
    this.rvComplaintList = rvComplaintList;
    this.srlComplaintList = srlComplaintList;
    this.stTitle = stTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from it without being
    // added; adding is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_complaint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so each view may sit at any depth
      // under the root.
      id = R.id.rvComplaintList;
      RecyclerView rvComplaintList = (RecyclerView) rootView.findViewById(id);
      if (rvComplaintList == null) {
        break missingId;
      }

      id = R.id.srlComplaintList;
      SmartRefreshLayout srlComplaintList = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlComplaintList == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = (TitleToolbar) rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      // The same TitleToolbar ID stTitle is also used by the other bindings here, but each lookup
      // is scoped to this root only.
      return new ActivityComplaintListBinding((LinearLayout) rootView, rvComplaintList,
          srlComplaintList, stTitle);
    }
    // Example: if rvComplaintList and srlComplaintList are found but stTitle is not, id holds
    // R.id.stTitle, and the exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
