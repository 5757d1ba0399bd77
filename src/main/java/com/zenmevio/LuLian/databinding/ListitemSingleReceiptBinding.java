/*
 * Wraps the views of the listitem_single_receipt layout so callers reach its delete image, its
 * receipt image and its image container through typed fields instead of repeated lookups. Callers
 * either inflate the layout through one of the inflate overloads, which both end in bind, or pass
 * an already inflated root to bind directly. bind looks up each child by id in a fixed order and
 * stops at the first one that is missing, throwing with that id's resource name. A binding is
 * therefore only built when all three children exist.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;

public final class ListitemSingleReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imDelete;

  @NonNull
  public final ImageView imSingleReceipt;

  @NonNull
  public final LinearLayout lyImage;

  /**
   * Private so that instances come only from bind, which has already found every child view before
   * calling it.
   */
  private ListitemSingleReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imDelete, @NonNull ImageView imSingleReceipt,
      @NonNull LinearLayout lyImage) {
    this.rootView = rootView;
    this.imDelete = imDelete;
    this.imSingleReceipt = imSingleReceipt;
    this.lyImage = lyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSingleReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSingleReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the inflater from attaching the view. The view is then added below at most once, and only
    // when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_single_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSingleReceiptBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imDelete;
      ImageView imDelete = rootView.findViewById(id);
      if (imDelete == null) {
        break missingId;
      }

      id = R.id.imSingleReceipt;
      ImageView imSingleReceipt = rootView.findViewById(id);
      if (imSingleReceipt == null) {
        break missingId;
      }

      id = R.id.lyImage;
      LinearLayout lyImage = rootView.findViewById(id);
      if (lyImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ListitemSingleReceiptBinding((ConstraintLayout) rootView, imDelete,
          imSingleReceipt, lyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
