/*
 * Binds the views of the activity_single_receipt layout to typed fields under a ConstraintLayout
 * root. The inflate overloads create the layout and pass it to bind, which checks each id in turn
 * and builds the private constructor's arguments. One entry is an included layout: its view is
 * wrapped in a nested LayoutEmptyViewBinding, not stored directly. Any missing id stops bind with
 * a NullPointerException naming that id, so no partly filled binding is ever returned.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;

public final class ActivitySingleReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding of the included layout, not the view itself; callers reach that
   * layout's views through this object.
   */
  @NonNull
  public final LayoutEmptyViewBinding inListNull;

  /**
   * Each view field is public and final, set only in the constructor from the views bind found.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout lyBack;

  @NonNull
  public final LinearLayout lyReceipt;

  @NonNull
  public final LinearLayout lySure;

  @NonNull
  public final LinearLayout lyUpdataImg;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSelectDestination;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivitySingleReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyViewBinding inListNull, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout lyBack, @NonNull LinearLayout lyReceipt, @NonNull LinearLayout lySure,
      @NonNull LinearLayout lyUpdataImg, @NonNull RecyclerView rvImage,
      @NonNull TitleToolbar stTitle, @NonNull TextView tvBack,
      @NonNull TextView tvSelectDestination, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.inListNull = inListNull;
    this.linearLayout2 = linearLayout2;
    this.lyBack = lyBack;
    this.lyReceipt = lyReceipt;
    this.lySure = lySure;
    this.lyUpdataImg = lyUpdataImg;
    this.rvImage = rvImage;
    this.stTitle = stTitle;
    this.tvBack = tvBack;
    this.tvSelectDestination = tvSelectDestination;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent serves only to build layout params here.
    View root = inflater.inflate(R.layout.activity_single_receipt, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so a parent is
    // required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleReceiptBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Every failed lookup leaves this block for the throw below; the return inside is reached only
    // when all eleven views are found.
    missingId: {
      id = R.id.inListNull;
      View inListNull = rootView.findViewById(id);
      if (inListNull == null) {
        break missingId;
      }
      // The nested binding is built as soon as the included view is found, before the other ten
      // lookups, so it is created even if a later id turns out to be missing.
      LayoutEmptyViewBinding binding_inListNull = LayoutEmptyViewBinding.bind(inListNull);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.lyBack;
      LinearLayout lyBack = rootView.findViewById(id);
      if (lyBack == null) {
        break missingId;
      }

      id = R.id.lyReceipt;
      LinearLayout lyReceipt = rootView.findViewById(id);
      if (lyReceipt == null) {
        break missingId;
      }

      id = R.id.lySure;
      LinearLayout lySure = rootView.findViewById(id);
      if (lySure == null) {
        break missingId;
      }

      id = R.id.lyUpdataImg;
      LinearLayout lyUpdataImg = rootView.findViewById(id);
      if (lyUpdataImg == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvSelectDestination;
      TextView tvSelectDestination = rootView.findViewById(id);
      if (tvSelectDestination == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivitySingleReceiptBinding((ConstraintLayout) rootView, binding_inListNull,
          linearLayout2, lyBack, lyReceipt, lySure, lyUpdataImg, rvImage, stTitle, tvBack,
          tvSelectDestination, tvSure);
    }
    // The first id in lookup order that was not found is the one reported, as a full
    // package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
