/*
 * Binds the one TextView tvGoodsListTag of a goods tag list item beneath a LinearLayout root.
 * inflate produces the view tree and passes it to bind. bind checks for the tag view and returns a
 * binding exposing it and the root, or throws when it is absent.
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

import com.zenmevio.LuLian.R;

public final class ListItemGoodsTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoodsListTag;

  private ListItemGoodsTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoodsListTag) {
    this.rootView = rootView;
    this.tvGoodsListTag = tvGoodsListTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGoodsTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container, so the root's own layout attributes are not turned
    // into layout parameters until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGoodsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_goods_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGoodsTagBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tvGoodsListTag;
      TextView tvGoodsListTag = rootView.findViewById(id);
      if (tvGoodsListTag == null) {
        break missingId;
      }

      return new ListItemGoodsTagBinding((LinearLayout) rootView, tvGoodsListTag);
    }
    // This is reached only through the break, when id holds R.id.tvGoodsListTag; the thrown
    // NullPointerException carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
