/*
 * Maps the activity_bank layout to a LinearLayout root, a SlideRecyclerView, a SmartRefreshLayout,
 * a title toolbar and a nested binding for an included empty-state layout. bind resolves the views
 * in field order and throws at the first absent id. It wraps the included view in
 * LayoutEmptyViewBinding, so that layout's children are reached through inEmpty.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.SlideRecyclerView;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;

public final class ActivityBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; it is built by LayoutEmptyViewBinding.bind from the included
   * layout's root.
   */
  @NonNull
  public final LayoutEmptyViewBinding inEmpty;

  @NonNull
  public final SlideRecyclerView rlBank;

  @NonNull
  public final SmartRefreshLayout srlBank;

  @NonNull
  public final TitleToolbar stTitle;

  private ActivityBankBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyViewBinding inEmpty, @NonNull SlideRecyclerView rlBank,
      @NonNull SmartRefreshLayout srlBank, @NonNull TitleToolbar stTitle) {
    this.rootView = rootView;
    this.inEmpty = inEmpty;
    this.rlBank = rlBank;
    this.srlBank = srlBank;
    this.stTitle = stTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout's own root. With attachToParent
    // true a non-null parent is required.
    View root = inflater.inflate(R.layout.activity_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.inEmpty;
      // Looked up as a plain View because it is only handed on to the nested bind.
      View inEmpty = rootView.findViewById(id);
      if (inEmpty == null) {
        break missingId;
      }
      // Any exception from LayoutEmptyViewBinding.bind propagates from here, before rlBank,
      // srlBank and stTitle are checked.
      LayoutEmptyViewBinding binding_inEmpty = LayoutEmptyViewBinding.bind(inEmpty);

      id = R.id.rlBank;
      SlideRecyclerView rlBank = rootView.findViewById(id);
      if (rlBank == null) {
        break missingId;
      }

      id = R.id.srlBank;
      SmartRefreshLayout srlBank = rootView.findViewById(id);
      if (srlBank == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityBankBinding((LinearLayout) rootView, binding_inEmpty, rlBank, srlBank,
          stTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
