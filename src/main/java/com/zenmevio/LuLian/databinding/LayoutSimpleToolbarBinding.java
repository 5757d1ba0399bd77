/*
 * Binds the three title TextViews of a simple toolbar layout (left, main and right) beneath a
 * LinearLayout root. The one-argument inflate delegates with a null parent to the three-argument
 * one, which inflates the layout and passes its root to bind. bind looks up the titles in left,
 * main, right order and constructs the binding only when all three are found; otherwise it throws
 * naming the first absent ID.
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

public final class LayoutSimpleToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtLeftTitle;

  @NonNull
  public final TextView txtMainTitle;

  @NonNull
  public final TextView txtRightTitle;

  private LayoutSimpleToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtLeftTitle, @NonNull TextView txtMainTitle,
      @NonNull TextView txtRightTitle) {
    this.rootView = rootView;
    this.txtLeftTitle = txtLeftTitle;
    this.txtMainTitle = txtMainTitle;
    this.txtRightTitle = txtRightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_simple_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.txt_left_title;
      TextView txtLeftTitle = rootView.findViewById(id);
      if (txtLeftTitle == null) {
        break missingId;
      }

      id = R.id.txt_main_title;
      TextView txtMainTitle = rootView.findViewById(id);
      if (txtMainTitle == null) {
        break missingId;
      }

      // Example: if only txt_right_title is missing, the first two lookups succeed, id is left as
      // R.id.txt_right_title, and the break sends control to the message built from that ID.
      id = R.id.txt_right_title;
      TextView txtRightTitle = rootView.findViewById(id);
      if (txtRightTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // instead of the missing-view message.
      return new LayoutSimpleToolbarBinding((LinearLayout) rootView, txtLeftTitle, txtMainTitle,
          txtRightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
