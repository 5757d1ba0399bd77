/*
 * Wraps the dialog_picture layout so callers get its LinearLayout root and four TextViews as typed
 * fields instead of looking each one up. Both inflate overloads end in bind, which resolves each
 * child by id once and hands them all to the private constructor, so a returned instance never has
 * a null view field.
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

public final class DialogPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnByCamera;

  @NonNull
  public final TextView btnByGallery;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView txtTitle;

  private DialogPictureBinding(@NonNull LinearLayout rootView, @NonNull TextView btnByCamera,
      @NonNull TextView btnByGallery, @NonNull TextView btnCancel, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnByCamera = btnByCamera;
    this.btnByGallery = btnByGallery;
    this.btnCancel = btnCancel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false defers
    // attaching so the step below can do it only when asked.
    View root = inflater.inflate(R.layout.dialog_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor; id keeps the
    // last id tried, so the error names the first missing view in lookup order.
    missingId: {
      id = R.id.btn_by_camera;
      TextView btnByCamera = (TextView) rootView.findViewById(id);
      if (btnByCamera == null) {
        break missingId;
      }

      id = R.id.btn_by_gallery;
      TextView btnByGallery = (TextView) rootView.findViewById(id);
      if (btnByGallery == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.txt_Title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogPictureBinding((LinearLayout) rootView, btnByCamera, btnByGallery, btnCancel,
          txtTitle);
    }
    // Example: if btn_by_camera is found but btn_by_gallery is not, id still holds
    // R.id.btn_by_gallery here, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
