/*
 * Binds the activity_logistics layout to four required views: a search field, a list, a refresh
 * layout and a title bar, all held under a LinearLayout root. Inflate builds the tree and
 * delegates to bind, which checks each id in order and stops at the first missing view with a
 * NullPointerException. Only a tree holding all four views yields a binding, so its public fields
 * are never null.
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

public final class ActivityLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final RecyclerView rvLogistics;

  @NonNull
  public final SmartRefreshLayout srlLogistics;

  @NonNull
  public final TitleToolbar stTitle;

  /**
   * Private, so bind's null checks cannot be skipped by callers.
   */
  private ActivityLogisticsBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull RecyclerView rvLogistics, @NonNull SmartRefreshLayout srlLogistics,
      @NonNull TitleToolbar stTitle) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.rvLogistics = rvLogistics;
    this.srlLogistics = srlLogistics;
    this.stTitle = stTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater only uses the parent for layout params.
    // Attaching happens through addView when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups is edSearch, rvLogistics, srlLogistics, stTitle. If rvLogistics and
    // stTitle were both missing, only rvLogistics would be named, since the block is left at its
    // check.
    missingId: {
      id = R.id.edSearch;
      EditText edSearch = (EditText) rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.rvLogistics;
      RecyclerView rvLogistics = (RecyclerView) rootView.findViewById(id);
      if (rvLogistics == null) {
        break missingId;
      }

      id = R.id.srlLogistics;
      SmartRefreshLayout srlLogistics = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlLogistics == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = (TitleToolbar) rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLogisticsBinding((LinearLayout) rootView, edSearch, rvLogistics,
          srlLogistics, stTitle);
    }
    // Reports the id held at the break as a resource name, for example package:id/srlLogistics.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
