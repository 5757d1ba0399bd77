/*
 * Binds the activity_withdraw layout: a title toolbar, a SlidingTabLayout with a ViewPager, and
 * the lyFrozen container with its tvFrozen text, all under a LinearLayout root. inflate creates
 * the tree and delegates to bind, which resolves the five children in field order and throws on
 * the first one missing. The tab strip and pager are only exposed here; nothing in this class
 * connects them, so any pairing is up to the caller.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyFrozen;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final SlidingTabLayout tlOil;

  @NonNull
  public final TextView tvFrozen;

  @NonNull
  public final ViewPager vpOil;

  private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyFrozen,
      @NonNull TitleToolbar stTitle, @NonNull SlidingTabLayout tlOil, @NonNull TextView tvFrozen,
      @NonNull ViewPager vpOil) {
    this.rootView = rootView;
    this.lyFrozen = lyFrozen;
    this.stTitle = stTitle;
    this.tlOil = tlOil;
    this.tvFrozen = tvFrozen;
    this.vpOil = vpOil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // Because inflate was told not to attach, the inflated root rather than parent is what bind
    // receives and what getRoot later returns.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The first failed lookup leaves the block, so if both lyFrozen and vpOil were absent the
    // message would name only lyFrozen.
    missingId: {
      id = R.id.lyFrozen;
      LinearLayout lyFrozen = rootView.findViewById(id);
      if (lyFrozen == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tlOil;
      SlidingTabLayout tlOil = rootView.findViewById(id);
      if (tlOil == null) {
        break missingId;
      }

      id = R.id.tvFrozen;
      TextView tvFrozen = rootView.findViewById(id);
      if (tvFrozen == null) {
        break missingId;
      }

      id = R.id.vpOil;
      ViewPager vpOil = rootView.findViewById(id);
      if (vpOil == null) {
        break missingId;
      }

      // Only reached once all five lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new ActivityWithdrawBinding((LinearLayout) rootView, lyFrozen, stTitle, tlOil,
          tvFrozen, vpOil);
    }
    // getResourceName turns the int id into its readable package:type/name form so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
