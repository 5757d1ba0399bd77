/*
 * Gives typed access to the activity_owner layout: a title toolbar, a SlidingTabLayout and a
 * ViewPager under a LinearLayout root. inflate builds the tree and passes it to bind, which looks
 * up each view by id and creates the binding only when all three are found.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;

/**
 * Every instance comes from bind, so all three view fields are non-null.
 */
public final class ActivityOwnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final SlidingTabLayout tbOwner;

  @NonNull
  public final ViewPager vpOwner;

  private ActivityOwnerBinding(@NonNull LinearLayout rootView, @NonNull TitleToolbar stTitle,
      @NonNull SlidingTabLayout tbOwner, @NonNull ViewPager vpOwner) {
    this.rootView = rootView;
    this.stTitle = stTitle;
    this.tbOwner = tbOwner;
    this.vpOwner = vpOwner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflating without attaching.
   */
  @NonNull
  public static ActivityOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOwnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // id holds the most recently looked-up id, so a break reports the first view that is absent,
    // checked in the order stTitle, tbOwner, vpOwner.
    missingId: {
      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tbOwner;
      SlidingTabLayout tbOwner = rootView.findViewById(id);
      if (tbOwner == null) {
        break missingId;
      }

      id = R.id.vpOwner;
      ViewPager vpOwner = rootView.findViewById(id);
      if (vpOwner == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws a ClassCastException even
      // though all three lookups succeeded.
      return new ActivityOwnerBinding((LinearLayout) rootView, stTitle, tbOwner, vpOwner);
    }
    // The id is turned into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
