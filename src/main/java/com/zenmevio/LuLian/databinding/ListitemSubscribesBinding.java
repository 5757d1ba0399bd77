/*
 * Gives typed access to the two text views and the divider view of the listitem_subscribes layout.
 * The inflate overloads build the view tree and hand it to bind. bind looks up tvArrader,
 * tvSubscribe and vLine by id in that order and builds the binding only when all three are found;
 * otherwise it throws, naming the first id that is missing.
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

public final class ListitemSubscribesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArrader;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after each child has been found, which is what lets every field be
   * declared non-null.
   */
  private ListitemSubscribesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvArrader,
      @NonNull TextView tvSubscribe, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvArrader = tvArrader;
    this.tvSubscribe = tvSubscribe;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSubscribesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params derived from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSubscribesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_subscribes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSubscribesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvArrader;
      TextView tvArrader = rootView.findViewById(id);
      if (tvArrader == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.vLine;
      // vLine is looked up as a plain View, so a view of any type under that id is accepted.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ListitemSubscribesBinding((LinearLayout) rootView, tvArrader, tvSubscribe, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
