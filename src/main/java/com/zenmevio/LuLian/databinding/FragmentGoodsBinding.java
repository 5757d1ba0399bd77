/*
 * Binds the fragment_goods layout, exposing its DropDownMenu and TitleToolbar as final fields. The
 * one-argument inflate delegates with no parent. The three-argument form inflates the layout,
 * optionally adds the root to parent, then calls bind, which needs both views and a LinearLayout
 * root.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;
import com.yyydjk.library.DropDownMenu;

public final class FragmentGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu ddmGoods;

  @NonNull
  public final TitleToolbar stTitle;

  /**
   * Reached only after bind has found both views, so neither field is ever null.
   */
  private FragmentGoodsBinding(@NonNull LinearLayout rootView, @NonNull DropDownMenu ddmGoods,
      @NonNull TitleToolbar stTitle) {
    this.rootView = rootView;
    this.ddmGoods = ddmGoods;
    this.stTitle = stTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes layout params, and the root is added
    // explicitly only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks ddmGoods, then stTitle; if ddmGoods is absent, stTitle is never looked up and the
    // error names ddmGoods.
    missingId: {
      id = R.id.ddmGoods;
      DropDownMenu ddmGoods = rootView.findViewById(id);
      if (ddmGoods == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentGoodsBinding((LinearLayout) rootView, ddmGoods, stTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
