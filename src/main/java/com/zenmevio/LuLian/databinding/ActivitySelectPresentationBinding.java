/*
 * Gives typed access to two row containers and the title toolbar of the
 * activity_select_presentation layout. One row is an XUILinearLayout and the other a plain
 * LinearLayout. inflate builds the tree and bind looks each view up by id, throwing at the first
 * one missing. The returned holder keeps the LinearLayout root for getRoot.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class ActivitySelectPresentationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed XUILinearLayout, so the view with this id must be that class or a subclass of it for the
   * holder to work.
   */
  @NonNull
  public final XUILinearLayout lyChangeManifestPassword;

  @NonNull
  public final LinearLayout lyRetrieveWithdrawalPassword;

  @NonNull
  public final TitleToolbar stTitle;

  private ActivitySelectPresentationBinding(@NonNull LinearLayout rootView,
      @NonNull XUILinearLayout lyChangeManifestPassword,
      @NonNull LinearLayout lyRetrieveWithdrawalPassword, @NonNull TitleToolbar stTitle) {
    this.rootView = rootView;
    this.lyChangeManifestPassword = lyChangeManifestPassword;
    this.lyRetrieveWithdrawalPassword = lyRetrieveWithdrawalPassword;
    this.stTitle = stTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPresentationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false attach, so the caller places the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPresentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and addView does the optional attach. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_presentation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPresentationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookup is assigned to an XUILinearLayout variable; a view of another class with this
      // id fails with ClassCastException instead of the missing-view message.
      id = R.id.lyChangeManifestPassword;
      XUILinearLayout lyChangeManifestPassword = rootView.findViewById(id);
      if (lyChangeManifestPassword == null) {
        break missingId;
      }

      id = R.id.lyRetrieveWithdrawalPassword;
      LinearLayout lyRetrieveWithdrawalPassword = rootView.findViewById(id);
      if (lyRetrieveWithdrawalPassword == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws after the three lookups have
      // passed.
      return new ActivitySelectPresentationBinding((LinearLayout) rootView,
          lyChangeManifestPassword, lyRetrieveWithdrawalPassword, stTitle);
    }
    // For example, if lyRetrieveWithdrawalPassword is absent, the first check passes, id becomes
    // R.id.lyRetrieveWithdrawalPassword, and stTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
