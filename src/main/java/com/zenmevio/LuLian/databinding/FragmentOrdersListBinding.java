/*
 * Binds fragment_orders_list, exposing two ImageViews, a LinearLayout, a TextView, a RecyclerView
 * and a SmartRefreshLayout under a ConstraintLayout root. inflate creates the tree, and bind
 * checks the six ids in order. bind throws on the first absent id; otherwise it returns a binding
 * whose final fields point at those views for the binding's whole life.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenmevio.LuLian.R;

public final class FragmentOrdersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imGoTop;

  @NonNull
  public final ImageView imSort;

  /**
   * Typed LinearLayout, so the view carrying the id inListNull must be a LinearLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout inListNull;

  @NonNull
  public final RecyclerView rlOrderList;

  @NonNull
  public final SmartRefreshLayout srlOrderList;

  @NonNull
  public final TextView tvNullMsg;

  /**
   * Only bind calls this, and only after all six lookups returned non-null views.
   */
  private FragmentOrdersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imGoTop, @NonNull ImageView imSort, @NonNull LinearLayout inListNull,
      @NonNull RecyclerView rlOrderList, @NonNull SmartRefreshLayout srlOrderList,
      @NonNull TextView tvNullMsg) {
    this.rootView = rootView;
    this.imGoTop = imGoTop;
    this.imSort = imSort;
    this.inListNull = inListNull;
    this.rlOrderList = rlOrderList;
    this.srlOrderList = srlOrderList;
    this.tvNullMsg = tvNullMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, which may be null, only supplies layout params
    // unless attachToParent triggers the addView below.
    View root = inflater.inflate(R.layout.fragment_orders_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current step. For example, if srlOrderList is missing, the first four lookups
    // succeed, the fifth returns null and breaks out, tvNullMsg is never searched, and the message
    // names srlOrderList.
    missingId: {
      id = R.id.imGoTop;
      ImageView imGoTop = rootView.findViewById(id);
      if (imGoTop == null) {
        break missingId;
      }

      id = R.id.imSort;
      ImageView imSort = rootView.findViewById(id);
      if (imSort == null) {
        break missingId;
      }

      id = R.id.inListNull;
      LinearLayout inListNull = rootView.findViewById(id);
      if (inListNull == null) {
        break missingId;
      }

      id = R.id.rlOrderList;
      RecyclerView rlOrderList = rootView.findViewById(id);
      if (rlOrderList == null) {
        break missingId;
      }

      id = R.id.srlOrderList;
      SmartRefreshLayout srlOrderList = rootView.findViewById(id);
      if (srlOrderList == null) {
        break missingId;
      }

      id = R.id.tvNullMsg;
      TextView tvNullMsg = rootView.findViewById(id);
      if (tvNullMsg == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, the same type getRoot returns.
      return new FragmentOrdersListBinding((ConstraintLayout) rootView, imGoTop, imSort, inListNull,
          rlOrderList, srlOrderList, tvNullMsg);
    }
    // Turning the int into a resource name makes the missing view identifiable in the crash
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
