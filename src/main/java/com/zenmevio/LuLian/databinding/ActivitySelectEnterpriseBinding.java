/*
 * Gives typed access to the search field, the enterprise list, its SmartRefreshLayout and the
 * title toolbar of the activity_select_enterprise layout. inflate builds the view tree and hands
 * it to bind, which looks up the four views by id in order etSearch, rvSelectEnterprise,
 * srlSelectEnterprise, stTitle. bind throws at the first missing id, so a returned holder has all
 * four fields set. The fields refer to live views, so changes made through them show on screen
 * directly.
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

public final class ActivitySelectEnterpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvSelectEnterprise;

  @NonNull
  public final SmartRefreshLayout srlSelectEnterprise;

  @NonNull
  public final TitleToolbar stTitle;

  /**
   * Private, so holders are created only by bind after all four lookups have succeeded.
   */
  private ActivitySelectEnterpriseBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView rvSelectEnterprise, @NonNull SmartRefreshLayout srlSelectEnterprise,
      @NonNull TitleToolbar stTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvSelectEnterprise = rvSelectEnterprise;
    this.srlSelectEnterprise = srlSelectEnterprise;
    this.stTitle = stTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. The returned root is free-standing, and its layout_
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams during inflation; the root becomes its child only
    // when attachToParent is true, through addView.
    View root = inflater.inflate(R.layout.activity_select_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectEnterpriseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The search field is looked up first, so a layout without it fails before the list or the
      // refresh layout is searched.
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvSelectEnterprise;
      RecyclerView rvSelectEnterprise = rootView.findViewById(id);
      if (rvSelectEnterprise == null) {
        break missingId;
      }

      id = R.id.srlSelectEnterprise;
      SmartRefreshLayout srlSelectEnterprise = rootView.findViewById(id);
      if (srlSelectEnterprise == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws after all four lookups have
      // passed.
      return new ActivitySelectEnterpriseBinding((LinearLayout) rootView, etSearch,
          rvSelectEnterprise, srlSelectEnterprise, stTitle);
    }
    // For example, with etSearch and rvSelectEnterprise present but srlSelectEnterprise absent, id
    // holds R.id.srlSelectEnterprise, and the thrown message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
