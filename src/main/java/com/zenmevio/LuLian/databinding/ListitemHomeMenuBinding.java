/*
 * Binds the menu icon ImageView imMenu and the label TextView tvMenuMsg of a home menu list item
 * under a LinearLayout root. inflate inflates listitem_home_menu and passes the root to bind. bind
 * finds imMenu, then tvMenuMsg, and returns a binding only if both exist; otherwise it throws
 * naming the first missing one.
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
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;

public final class ListitemHomeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imMenu;

  @NonNull
  public final TextView tvMenuMsg;

  private ListitemHomeMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imMenu,
      @NonNull TextView tvMenuMsg) {
    this.rootView = rootView;
    this.imMenu = imMenu;
    this.tvMenuMsg = tvMenuMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the item root that bind casts, not the parent.
    // Attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.imMenu;
      ImageView imMenu = rootView.findViewById(id);
      if (imMenu == null) {
        break missingId;
      }

      id = R.id.tvMenuMsg;
      TextView tvMenuMsg = rootView.findViewById(id);
      if (tvMenuMsg == null) {
        break missingId;
      }

      // This is reached only when both lookups returned non-null; the cast then requires the root
      // to be a LinearLayout.
      return new ListitemHomeMenuBinding((LinearLayout) rootView, imMenu, tvMenuMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
