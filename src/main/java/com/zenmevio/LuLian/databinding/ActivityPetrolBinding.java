/*
 * Gives typed access to the title toolbar and the WebView of the activity_petrol layout, under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which finds stTitle and then
 * webView by id. If either id is missing, bind throws, so a returned holder always has both fields
 * set.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;

public final class ActivityPetrolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final WebView webView;

  private ActivityPetrolBinding(@NonNull LinearLayout rootView, @NonNull TitleToolbar stTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.stTitle = stTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetrolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional attach happens only through the explicit
    // addView below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_petrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetrolBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException after both
      // lookups have succeeded.
      return new ActivityPetrolBinding((LinearLayout) rootView, stTitle, webView);
    }
    // For example, if stTitle is found but webView is not, id holds R.id.webView, and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
