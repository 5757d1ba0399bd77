/*
 * Binds the activity_currency layout, including a nested layout exposed as its own binding,
 * alongside a RecyclerView, a SmartRefreshLayout and a TitleToolbar. inflate builds the tree and
 * passes its root to bind. bind looks up the include root, wraps it with
 * LayoutEmptyViewBinding.bind, then resolves the remaining views. The object is constructed only
 * once all lookups succeed.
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

public final class ActivityCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included layout rather than its root View, so callers reach the
   * included views through it.
   */
  @NonNull
  public final LayoutEmptyViewBinding inListNull;

  @NonNull
  public final RecyclerView rlCurrency;

  @NonNull
  public final SmartRefreshLayout srlCurrency;

  @NonNull
  public final TitleToolbar stTitle;

  private ActivityCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyViewBinding inListNull, @NonNull RecyclerView rlCurrency,
      @NonNull SmartRefreshLayout srlCurrency, @NonNull TitleToolbar stTitle) {
    this.rootView = rootView;
    this.inListNull = inListNull;
    this.rlCurrency = rlCurrency;
    this.srlCurrency = srlCurrency;
    this.stTitle = stTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencyBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.inListNull;
      // Fetched as a plain View with no cast, because it is only handed on to the nested binding.
      View inListNull = rootView.findViewById(id);
      if (inListNull == null) {
        break missingId;
      }
      // The nested binding is created as soon as the include is found, before the later lookups
      // run, so it is discarded if any of them then fails.
      LayoutEmptyViewBinding binding_inListNull = LayoutEmptyViewBinding.bind(inListNull);

      id = R.id.rlCurrency;
      RecyclerView rlCurrency = (RecyclerView) rootView.findViewById(id);
      if (rlCurrency == null) {
        break missingId;
      }

      id = R.id.srlCurrency;
      SmartRefreshLayout srlCurrency = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlCurrency == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = (TitleToolbar) rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      // Receives the nested binding object, not the raw include view found earlier.
      return new ActivityCurrencyBinding((LinearLayout) rootView, binding_inListNull, rlCurrency,
          srlCurrency, stTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
