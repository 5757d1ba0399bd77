/*
 * Binds the dialog_list_img_items layout, with a LinearLayout root, to a RadiusImageView from the
 * XUI library and a TextView found by id. inflate hands the new root to bind, which looks up
 * img_Head and then txt_SelText. It throws a NullPointerException naming the first of these that
 * is absent.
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
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class DialogListImgItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageView imgHead;

  @NonNull
  public final TextView txtSelText;

  private DialogListImgItemsBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusImageView imgHead, @NonNull TextView txtSelText) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.txtSelText = txtSelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListImgItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListImgItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_list_img_items, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListImgItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // img_Head is checked before txt_SelText, so a layout lacking both reports img_Head.
      id = R.id.img_Head;
      RadiusImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.txt_SelText;
      TextView txtSelText = rootView.findViewById(id);
      if (txtSelText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new DialogListImgItemsBinding((LinearLayout) rootView, imgHead, txtSelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
