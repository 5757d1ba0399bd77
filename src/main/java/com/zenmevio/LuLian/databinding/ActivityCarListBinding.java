/*
 * Wraps the activity_car_list layout, giving callers its four required child views as typed,
 * non-null fields. The inflate overloads build the tree and pass it to bind. bind looks each id up
 * in order and either builds the binding or throws, naming the first id it could not find.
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

public final class ActivityCarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final SlidingTabLayout tlCarList;

  @NonNull
  public final ViewPager vpCarList;

  private ActivityCarListBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull TitleToolbar stTitle, @NonNull SlidingTabLayout tlCarList,
      @NonNull ViewPager vpCarList) {
    // Only bind calls this, so every argument has already been checked for null.
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.stTitle = stTitle;
    this.tlCarList = tlCarList;
    this.vpCarList = vpCarList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params, and the
    // next step attaches it when requested.
    View root = inflater.inflate(R.layout.activity_car_list, parent, false);
    // parent must not be null when this is true, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break skips the return and reaches the throw with id still holding the failed lookup; for
    // example, if tlCarList is missing, edSearch and stTitle pass and id is left at
    // R.id.tlCarList.
    missingId: {
      id = R.id.edSearch;
      EditText edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tlCarList;
      SlidingTabLayout tlCarList = rootView.findViewById(id);
      if (tlCarList == null) {
        break missingId;
      }

      id = R.id.vpCarList;
      ViewPager vpCarList = rootView.findViewById(id);
      if (vpCarList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another class throws
      // ClassCastException even when all four children exist.
      return new ActivityCarListBinding((LinearLayout) rootView, edSearch, stTitle, tlCarList,
          vpCarList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
