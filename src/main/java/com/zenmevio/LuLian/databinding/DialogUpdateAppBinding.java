/*
 * Binds the dialog_update_app layout, with eight child views under a LinearLayout root: layout
 * containers, a BGAProgressBar, a RecyclerView and four TextViews. inflate builds the tree, and
 * bind walks the eight ids in a fixed order, stopping at the first absent one; the private
 * constructor stores them only when all eight resolve.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.zenmevio.LuLian.R;

public final class DialogUpdateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final BGAProgressBar pbDown;

  @NonNull
  public final RecyclerView rvUpDataMsg;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvOldVersion;

  @NonNull
  public final TextView tvSure;

  /**
   * Parameters follow the lookup order in bind, which here is alphabetical by id.
   */
  private DialogUpdateAppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull LinearLayout llDown, @NonNull BGAProgressBar pbDown,
      @NonNull RecyclerView rvUpDataMsg, @NonNull TextView tvClean,
      @NonNull TextView tvNewVersion, @NonNull TextView tvOldVersion, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ll = ll;
    this.llDown = llDown;
    this.pbDown = pbDown;
    this.rvUpDataMsg = rvUpDataMsg;
    this.tvClean = tvClean;
    this.tvNewVersion = tvNewVersion;
    this.tvOldVersion = tvOldVersion;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the call returns the layout's own root, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    int id;
    // With eight lookups, the labeled block avoids eight separate throw sites: each failure breaks
    // to the shared error path after the block.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llDown;
      LinearLayout llDown = (LinearLayout) rootView.findViewById(id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.pbDown;
      // A view with id pbDown that is not a BGAProgressBar raises ClassCastException here rather
      // than reaching the null check.
      BGAProgressBar pbDown = (BGAProgressBar) rootView.findViewById(id);
      if (pbDown == null) {
        break missingId;
      }

      id = R.id.rvUpDataMsg;
      RecyclerView rvUpDataMsg = (RecyclerView) rootView.findViewById(id);
      if (rvUpDataMsg == null) {
        break missingId;
      }

      id = R.id.tvClean;
      TextView tvClean = (TextView) rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tvNewVersion;
      TextView tvNewVersion = (TextView) rootView.findViewById(id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tvOldVersion;
      TextView tvOldVersion = (TextView) rootView.findViewById(id);
      if (tvOldVersion == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // All eight references are non-null at this point, matching the @NonNull fields.
      return new DialogUpdateAppBinding((LinearLayout) rootView, ll, llDown, pbDown, rvUpDataMsg,
          tvClean, tvNewVersion, tvOldVersion, tvSure);
    }
    // Example: if only tvOldVersion and tvSure are absent, the lookup for tvOldVersion breaks
    // first, so the message names tvOldVersion, and tvSure is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
