/*
 * Binds fragment_settlement, exposing a Button, a CheckBox, a LinearLayout, a RecyclerView, a
 * SmartRefreshLayout and a TextView under a LinearLayout root. Both inflate overloads end in bind.
 * bind looks up the six views in declaration order and throws a NullPointerException naming the
 * first missing one. When all are present it returns a binding holding them in final fields, so
 * each reference stays the same for the binding's life.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenmevio.LuLian.R;

public final class FragmentSettlementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain Button and CheckBox, so any subclass placed under these ids, such as
   * AppCompat variants, also satisfies the lookups.
   */
  @NonNull
  public final Button btInitiateWithdrawal;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final LinearLayout lyInitiateWithdrawal;

  @NonNull
  public final RecyclerView rvOil;

  @NonNull
  public final SmartRefreshLayout srlOil;

  @NonNull
  public final TextView tvLumpSum;

  /**
   * Arguments arrive in the order bind passes them and are all non-null by the time this runs.
   */
  private FragmentSettlementBinding(@NonNull LinearLayout rootView,
      @NonNull Button btInitiateWithdrawal, @NonNull CheckBox cbAll,
      @NonNull LinearLayout lyInitiateWithdrawal, @NonNull RecyclerView rvOil,
      @NonNull SmartRefreshLayout srlOil, @NonNull TextView tvLumpSum) {
    this.rootView = rootView;
    this.btInitiateWithdrawal = btInitiateWithdrawal;
    this.cbAll = cbAll;
    this.lyInitiateWithdrawal = lyInitiateWithdrawal;
    this.rvOil = rvOil;
    this.srlOil = srlOil;
    this.tvLumpSum = tvLumpSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; with attachToParent true the root is added through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettlementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Stops at the first null; if cbAll is missing, btInitiateWithdrawal has been found but is
    // discarded, and the later four are never searched.
    missingId: {
      id = R.id.btInitiateWithdrawal;
      Button btInitiateWithdrawal = rootView.findViewById(id);
      if (btInitiateWithdrawal == null) {
        break missingId;
      }

      id = R.id.cbAll;
      CheckBox cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.lyInitiateWithdrawal;
      LinearLayout lyInitiateWithdrawal = rootView.findViewById(id);
      if (lyInitiateWithdrawal == null) {
        break missingId;
      }

      id = R.id.rvOil;
      RecyclerView rvOil = rootView.findViewById(id);
      if (rvOil == null) {
        break missingId;
      }

      id = R.id.srlOil;
      SmartRefreshLayout srlOil = rootView.findViewById(id);
      if (srlOil == null) {
        break missingId;
      }

      id = R.id.tvLumpSum;
      TextView tvLumpSum = rootView.findViewById(id);
      if (tvLumpSum == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching getRoot.
      return new FragmentSettlementBinding((LinearLayout) rootView, btInitiateWithdrawal, cbAll,
          lyInitiateWithdrawal, rvOil, srlOil, tvLumpSum);
    }
    // id still holds the failed lookup, so the message names that view's resource rather than a
    // bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
