/*
 * Binds the listitem_lines layout to typed references: inflate builds the view tree and passes it
 * to bind, which finds five required child views by id and keeps them, with the root, in final
 * fields. A missing view makes bind throw rather than return a partial binding, so every field of
 * a built instance is non-null.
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

public final class ListitemLinesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArrader;

  @NonNull
  public final TextView tvDeleteLine;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLineGoodsNum;

  @NonNull
  public final View vLine;

  private ListitemLinesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvArrader,
      @NonNull TextView tvDeleteLine, @NonNull TextView tvInfo, @NonNull TextView tvLineGoodsNum,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tvArrader = tvArrader;
    this.tvDeleteLine = tvDeleteLine;
    this.tvInfo = tvInfo;
    this.tvLineGoodsNum = tvLineGoodsNum;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false lets the inflater make layout params for that
    // parent without adding the view; attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.listitem_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLinesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only when all five lookups succeed does the block end by return; a null breaks out with id
    // still set to the failing lookup, so just the first missing view is named.
    missingId: {
      id = R.id.tvArrader;
      TextView tvArrader = rootView.findViewById(id);
      if (tvArrader == null) {
        break missingId;
      }

      id = R.id.tvDeleteLine;
      TextView tvDeleteLine = rootView.findViewById(id);
      if (tvDeleteLine == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLineGoodsNum;
      TextView tvLineGoodsNum = rootView.findViewById(id);
      if (tvLineGoodsNum == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, else ClassCastException.
      return new ListitemLinesBinding((LinearLayout) rootView, tvArrader, tvDeleteLine, tvInfo,
          tvLineGoodsNum, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
