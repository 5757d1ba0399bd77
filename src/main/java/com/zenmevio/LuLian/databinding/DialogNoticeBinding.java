/*
 * Binds the dialog_notice layout, a LinearLayout root holding two TextViews and a platform
 * WebView, to public fields. inflate creates the view tree, and bind looks up tvNoticeTitle,
 * tvSure and wbNotice in that order. It returns a binding only when all three are found and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvSure;

  /**
   * Refers to the WebView in the inflated tree itself, so the binding keeps it reachable for as
   * long as the binding is referenced.
   */
  @NonNull
  public final WebView wbNotice;

  private DialogNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNoticeTitle,
      @NonNull TextView tvSure, @NonNull WebView wbNotice) {
    this.rootView = rootView;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvSure = tvSure;
    this.wbNotice = wbNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout root; addView below attaches it only when asked,
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvNoticeTitle;
      TextView tvNoticeTitle = rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.wbNotice;
      WebView wbNotice = rootView.findViewById(id);
      if (wbNotice == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new DialogNoticeBinding((LinearLayout) rootView, tvNoticeTitle, tvSure, wbNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
