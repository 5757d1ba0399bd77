/*
 * Wraps the marker_zs layout, whose root view is an ImageView, as a ViewBinding with no child
 * fields. The single-argument inflate passes no parent and no attaching to the full overload. That
 * overload inflates the layout and hands the root to bind for a null check and a cast.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;

public final class MarkerZsBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private MarkerZsBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerZsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is created detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerZsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marker_zs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerZsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MarkerZsBinding((ImageView) rootView);
  }
}
