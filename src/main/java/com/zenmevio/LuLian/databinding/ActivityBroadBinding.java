/*
 * Wraps the activity_broad layout, giving callers its seven required child views as typed,
 * non-null fields. The two inflate overloads create the view tree and always finish in bind. bind
 * looks each id up in a fixed order and constructs the binding only when none is missing,
 * otherwise throwing with the name of the first absent id. getRoot returns the LinearLayout root
 * those lookups ran against.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.SegmentControl;
import com.zenmevio.LuLian.utils.controllers.SlideRecyclerView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class ActivityBroadBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btVoice;

  @NonNull
  public final ImageView imAdd;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final LinearLayout lyStatusBar;

  @NonNull
  public final SlideRecyclerView rvBroad;

  @NonNull
  public final SegmentControl scBroad;

  @NonNull
  public final SmartRefreshLayout srlBroad;

  /**
   * Private so that bind, which has already confirmed every view, is the single place instances
   * come from.
   */
  private ActivityBroadBinding(@NonNull LinearLayout rootView, @NonNull RoundButton btVoice,
      @NonNull ImageView imAdd, @NonNull ImageView imBack, @NonNull LinearLayout lyStatusBar,
      @NonNull SlideRecyclerView rvBroad, @NonNull SegmentControl scBroad,
      @NonNull SmartRefreshLayout srlBroad) {
    this.rootView = rootView;
    this.btVoice = btVoice;
    this.imAdd = imAdd;
    this.imBack = imBack;
    this.lyStatusBar = lyStatusBar;
    this.rvBroad = rvBroad;
    this.scBroad = scBroad;
    this.srlBroad = srlBroad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBroadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, if given, still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_broad, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBroadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Leaving the block by break skips the return and lands on the throw with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.btVoice;
      RoundButton btVoice = rootView.findViewById(id);
      if (btVoice == null) {
        break missingId;
      }

      id = R.id.imAdd;
      ImageView imAdd = rootView.findViewById(id);
      if (imAdd == null) {
        break missingId;
      }

      id = R.id.imBack;
      ImageView imBack = rootView.findViewById(id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.lyStatusBar;
      LinearLayout lyStatusBar = rootView.findViewById(id);
      if (lyStatusBar == null) {
        break missingId;
      }

      id = R.id.rvBroad;
      SlideRecyclerView rvBroad = rootView.findViewById(id);
      if (rvBroad == null) {
        break missingId;
      }

      id = R.id.scBroad;
      SegmentControl scBroad = rootView.findViewById(id);
      if (scBroad == null) {
        break missingId;
      }

      id = R.id.srlBroad;
      SmartRefreshLayout srlBroad = rootView.findViewById(id);
      if (srlBroad == null) {
        break missingId;
      }

      // Every field is non-null by this point; a root that is not a LinearLayout fails on this
      // cast instead.
      return new ActivityBroadBinding((LinearLayout) rootView, btVoice, imAdd, imBack, lyStatusBar,
          rvBroad, scBroad, srlBroad);
    }
    // Example: if imAdd is absent, btVoice passes, id becomes R.id.imAdd, the block breaks, and
    // the exception text ends with the resource name of imAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
