/*
 * Gives typed access to the activity_repair_service_type layout: a RecyclerView, a
 * SmartRefreshLayout and a TitleToolbar, plus clBack, which is the LinearLayout root itself.
 * inflate builds the tree, and bind looks up the three child views by id. clBack is taken directly
 * from the root, so its id is never checked. A missing child id makes bind throw.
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

public final class ActivityRepairServiceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it from the root view rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout clBack;

  @NonNull
  public final RecyclerView rlServiceType;

  @NonNull
  public final SmartRefreshLayout srServiceType;

  @NonNull
  public final TitleToolbar title;

  private ActivityRepairServiceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clBack, @NonNull RecyclerView rlServiceType,
      @NonNull SmartRefreshLayout srServiceType, @NonNull TitleToolbar title) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.rlServiceType = rlServiceType;
    this.srServiceType = srServiceType;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes do not become LayoutParams, and the caller
    // has to attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and the addView below does the attaching. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_repair_service_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairServiceTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // This cast needs no lookup and cannot be missing, so id is first assigned at the next step.
      // Every break comes after an assignment, which keeps id definitely assigned where it is read
      // after the block. A root that is not a LinearLayout throws ClassCastException here, before
      // any lookup.
      LinearLayout clBack = (LinearLayout) rootView;

      id = R.id.rlServiceType;
      RecyclerView rlServiceType = rootView.findViewById(id);
      if (rlServiceType == null) {
        break missingId;
      }

      id = R.id.srServiceType;
      SmartRefreshLayout srServiceType = rootView.findViewById(id);
      if (srServiceType == null) {
        break missingId;
      }

      id = R.id.title;
      TitleToolbar title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clBack, so getRoot() and clBack
      // return the same view.
      return new ActivityRepairServiceTypeBinding((LinearLayout) rootView, clBack, rlServiceType,
          srServiceType, title);
    }
    // For example, if srServiceType is absent, the rlServiceType check passes, id becomes
    // R.id.srServiceType, and the message names only that id, even if title is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
