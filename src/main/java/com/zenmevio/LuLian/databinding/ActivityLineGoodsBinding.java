/*
 * Gives typed access to the activity_line_goods layout: a LinearLayout root holding an included
 * sub-layout, a RecyclerView, a SmartRefreshLayout and a TitleToolbar. inflate creates the tree
 * and calls bind. bind finds each child by id, wraps the included view in its own
 * LayoutEmptyViewBinding, and then stores everything through the private constructor.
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

public final class ActivityLineGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding rather than a view, so the included layout's views are reached through inEmpty
   * rather than directly from this class.
   */
  @NonNull
  public final LayoutEmptyViewBinding inEmpty;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final SmartRefreshLayout srlLine;

  @NonNull
  public final TitleToolbar stTitle;

  private ActivityLineGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyViewBinding inEmpty, @NonNull RecyclerView rvGoods,
      @NonNull SmartRefreshLayout srlLine, @NonNull TitleToolbar stTitle) {
    this.rootView = rootView;
    this.inEmpty = inEmpty;
    this.rvGoods = rvGoods;
    this.srlLine = srlLine;
    this.stTitle = stTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLineGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLineGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_line_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLineGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.inEmpty;
      // Looked up as a plain View because only its presence is checked here; its children are left
      // to LayoutEmptyViewBinding.bind.
      View inEmpty = rootView.findViewById(id);
      if (inEmpty == null) {
        break missingId;
      }
      // Runs before rvGoods, srlLine and stTitle are checked, so the nested binding is built even
      // when one of those turns out to be missing.
      LayoutEmptyViewBinding binding_inEmpty = LayoutEmptyViewBinding.bind(inEmpty);

      id = R.id.rvGoods;
      RecyclerView rvGoods = rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.srlLine;
      SmartRefreshLayout srlLine = rootView.findViewById(id);
      if (srlLine == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      // binding_inEmpty is passed on in place of the raw view, and the root must be a LinearLayout
      // for the cast to succeed.
      return new ActivityLineGoodsBinding((LinearLayout) rootView, binding_inEmpty, rvGoods, srlLine,
          stTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
