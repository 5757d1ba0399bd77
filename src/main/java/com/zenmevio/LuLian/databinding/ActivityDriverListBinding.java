/*
 * Binds the activity_driver_list layout to an EditText, a TitleToolbar, a SlidingTabLayout and a
 * ViewPager. inflate creates the tree from the layout resource and calls bind on its root. bind
 * resolves the four views by ID in turn and constructs the binding only when none is missing. The
 * binding only exposes these references; linking the tab layout to the pager is not done here.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;

public final class ActivityDriverListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final TitleToolbar stTitle;

  /**
   * The tab strip is held only as a reference; no pager is assigned to it here.
   */
  @NonNull
  public final SlidingTabLayout tlDriverList;

  @NonNull
  public final ViewPager vpDriverList;

  /**
   * Only bind calls this, so every field is non-null and refers to a view inside rootView.
   */
  private ActivityDriverListBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull TitleToolbar stTitle, @NonNull SlidingTabLayout tlDriverList,
      @NonNull ViewPager vpDriverList) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.stTitle = stTitle;
    this.tlDriverList = tlDriverList;
    this.vpDriverList = vpDriverList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a true attachToParent leads to a separate addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_driver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      // The lookup order edSearch, stTitle, tlDriverList, vpDriverList decides which ID is
      // reported when several are absent.
      id = R.id.edSearch;
      EditText edSearch = (EditText) rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = (TitleToolbar) rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tlDriverList;
      SlidingTabLayout tlDriverList = (SlidingTabLayout) rootView.findViewById(id);
      if (tlDriverList == null) {
        break missingId;
      }

      id = R.id.vpDriverList;
      // The cast fails with a ClassCastException if a different view type uses the vpDriverList
      // ID.
      ViewPager vpDriverList = (ViewPager) rootView.findViewById(id);
      if (vpDriverList == null) {
        break missingId;
      }

      // Building the object here means all four lookups returned non-null views; the root cast
      // needs a LinearLayout at the top of the layout.
      return new ActivityDriverListBinding((LinearLayout) rootView, edSearch, stTitle, tlDriverList,
          vpDriverList);
    }
    // Example: if edSearch is absent, id is still R.id.edSearch, so the message names it and the
    // other three are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
