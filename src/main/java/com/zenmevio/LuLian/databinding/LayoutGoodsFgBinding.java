/*
 * Binds the layout_goods_fg layout, whose root is a ConstraintLayout, holding direct view
 * references plus a nested LayoutEmptyViewBinding for one sub-tree. inflate builds the tree and
 * passes its root to bind. bind looks views up by id, binds the inListNull sub-tree through
 * LayoutEmptyViewBinding.bind, and builds the instance only if every lookup succeeds. A missing
 * view raises a NullPointerException naming its id.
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

public final class LayoutGoodsFgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imGoTop;

  /**
   * Holds a binding rather than a view; the sub-tree's root is reachable as inListNull.getRoot(),
   * which is the same view bind found under this id.
   */
  @NonNull
  public final LayoutEmptyViewBinding inListNull;

  @NonNull
  public final LinearLayout lyCertification;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final SmartRefreshLayout srlGoods;

  @NonNull
  public final TextView tvUserState;

  @NonNull
  public final TextView tvUserStateMsg;

  private LayoutGoodsFgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imGoTop,
      @NonNull LayoutEmptyViewBinding inListNull, @NonNull LinearLayout lyCertification,
      @NonNull RecyclerView rvGoods, @NonNull SmartRefreshLayout srlGoods,
      @NonNull TextView tvUserState, @NonNull TextView tvUserStateMsg) {
    this.rootView = rootView;
    this.imGoTop = imGoTop;
    this.inListNull = inListNull;
    this.lyCertification = lyCertification;
    this.rvGoods = rvGoods;
    this.srlGoods = srlGoods;
    this.tvUserState = tvUserState;
    this.tvUserStateMsg = tvUserStateMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsFgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_goods_fg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsFgBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imGoTop;
      ImageView imGoTop = rootView.findViewById(id);
      if (imGoTop == null) {
        break missingId;
      }

      id = R.id.inListNull;
      // Fetched as a plain View because its type is checked by the nested bind, which casts it to
      // LinearLayout.
      View inListNull = rootView.findViewById(id);
      if (inListNull == null) {
        break missingId;
      }
      // The nested bind searches only inside inListNull, so tvNullMsg must lie within that
      // sub-tree. If it is missing, the nested call throws its own NullPointerException naming
      // tvNullMsg, and the lookups below never run.
      LayoutEmptyViewBinding binding_inListNull = LayoutEmptyViewBinding.bind(inListNull);

      // Later lookups again search the whole tree from rootView, which includes the inListNull
      // sub-tree.
      id = R.id.lyCertification;
      LinearLayout lyCertification = rootView.findViewById(id);
      if (lyCertification == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView rvGoods = rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.srlGoods;
      SmartRefreshLayout srlGoods = rootView.findViewById(id);
      if (srlGoods == null) {
        break missingId;
      }

      id = R.id.tvUserState;
      TextView tvUserState = rootView.findViewById(id);
      if (tvUserState == null) {
        break missingId;
      }

      id = R.id.tvUserStateMsg;
      TextView tvUserStateMsg = rootView.findViewById(id);
      if (tvUserStateMsg == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw inListNull view, into the constructor; the
      // ConstraintLayout cast is reached only after every lookup and the nested bind have
      // succeeded.
      return new LayoutGoodsFgBinding((ConstraintLayout) rootView, imGoTop, binding_inListNull,
          lyCertification, rvGoods, srlGoods, tvUserState, tvUserStateMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
