/*
 * Holds the ImageView that forms the whole marker_wly layout. There are no child ids to look up,
 * so bind reduces to a null check and a cast. The two inflate overloads differ only in whether a
 * parent supplies layout params and receives the view.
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

public final class MarkerWlyBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private MarkerWlyBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerWlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerWlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that parent.addView below is the only place the view joins the
    // parent, and only when asked.
    View root = inflater.inflate(R.layout.marker_wly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerWlyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MarkerWlyBinding((ImageView) rootView);
  }
}
