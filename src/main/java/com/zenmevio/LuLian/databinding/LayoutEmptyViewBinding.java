/*
 * Binds the layout_empty_view layout, whose root is a LinearLayout, exposing that root twice, as
 * rootView and as errorView, plus one TextView. inflate produces the tree and passes its root to
 * bind, which needs only one lookup because errorView is the root itself.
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

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final TextView tvNullMsg;

  private LayoutEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout errorView,
      @NonNull TextView tvNullMsg) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.tvNullMsg = tvNullMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No findViewById here: the root is taken as errorView directly. The cast therefore runs
      // before any lookup, and a root that is not a LinearLayout throws ClassCastException before
      // tvNullMsg is checked.
      LinearLayout errorView = (LinearLayout) rootView;

      id = R.id.tvNullMsg;
      TextView tvNullMsg = rootView.findViewById(id);
      if (tvNullMsg == null) {
        break missingId;
      }

      return new LayoutEmptyViewBinding((LinearLayout) rootView, errorView, tvNullMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
