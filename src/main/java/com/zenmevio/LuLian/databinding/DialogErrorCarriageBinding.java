/*
 * Wraps an inflated dialog_error_carriage layout whose root is a LinearLayout and exposes twelve
 * of its descendant views as public final fields. Either inflate overload builds the view tree
 * through LayoutInflater and hands the root to bind. bind looks each view up by id in a fixed
 * order and calls the private constructor only after all of them are found, so a returned instance
 * never holds a null view. The first id that finds nothing ends the lookup and is reported in a
 * NullPointerException instead of a partly filled binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.zenmevio.LuLian.R;

public final class DialogErrorCarriageBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayAssess;

  @NonNull
  public final LinearLayout LayCarLength;

  @NonNull
  public final LinearLayout LayCarLoad;

  @NonNull
  public final LinearLayout LayCarType;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView txtCarLoad;

  @NonNull
  public final TextView txtGoodsLoad;

  @NonNull
  public final TextView txtLength;

  @NonNull
  public final TextView txtLength2;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtType2;

  /**
   * Private, so bind is the only way to build an instance; it stores the views without checking
   * them and relies on bind never passing null.
   */
  private DialogErrorCarriageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LayAssess,
      @NonNull LinearLayout LayCarLength, @NonNull LinearLayout LayCarLoad,
      @NonNull LinearLayout LayCarType, @NonNull LottieAnimationView animationView,
      @NonNull TextView cancel, @NonNull TextView txtCarLoad, @NonNull TextView txtGoodsLoad,
      @NonNull TextView txtLength, @NonNull TextView txtLength2, @NonNull TextView txtType,
      @NonNull TextView txtType2) {
    this.rootView = rootView;
    this.LayAssess = LayAssess;
    this.LayCarLength = LayCarLength;
    this.LayCarLoad = LayCarLoad;
    this.LayCarType = LayCarType;
    this.animationView = animationView;
    this.cancel = cancel;
    this.txtCarLoad = txtCarLoad;
    this.txtGoodsLoad = txtGoodsLoad;
    this.txtLength = txtLength;
    this.txtLength2 = txtLength2;
    this.txtType = txtType;
    this.txtType2 = txtType2;
  }

  /**
   * Returns the view given to bind, which is the layout root when reached through inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorCarriageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorCarriageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed so the inflater can build layout parameters for the root.
    // Attaching is done separately below, so bind always receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_error_carriage, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorCarriageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in this fixed order and each one sets id first, so when several views are absent
    // only the earliest is named; for example, with both txt_Length and txt_Type missing, the
    // message names txt_Length.
    missingId: {
      id = R.id.Lay_Assess;
      LinearLayout LayAssess = rootView.findViewById(id);
      if (LayAssess == null) {
        break missingId;
      }

      id = R.id.Lay_CarLength;
      LinearLayout LayCarLength = rootView.findViewById(id);
      if (LayCarLength == null) {
        break missingId;
      }

      id = R.id.Lay_CarLoad;
      LinearLayout LayCarLoad = rootView.findViewById(id);
      if (LayCarLoad == null) {
        break missingId;
      }

      id = R.id.Lay_CarType;
      LinearLayout LayCarType = rootView.findViewById(id);
      if (LayCarType == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.txt_CarLoad;
      TextView txtCarLoad = rootView.findViewById(id);
      if (txtCarLoad == null) {
        break missingId;
      }

      id = R.id.txt_GoodsLoad;
      TextView txtGoodsLoad = rootView.findViewById(id);
      if (txtGoodsLoad == null) {
        break missingId;
      }

      id = R.id.txt_Length;
      TextView txtLength = rootView.findViewById(id);
      if (txtLength == null) {
        break missingId;
      }

      id = R.id.txt_Length2;
      TextView txtLength2 = rootView.findViewById(id);
      if (txtLength2 == null) {
        break missingId;
      }

      id = R.id.txt_Type;
      TextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txt_Type2;
      TextView txtType2 = rootView.findViewById(id);
      if (txtType2 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type fails here
      // with ClassCastException even though every child was found.
      return new DialogErrorCarriageBinding((LinearLayout) rootView, LayAssess, LayCarLength,
          LayCarLoad, LayCarType, animationView, cancel, txtCarLoad, txtGoodsLoad, txtLength,
          txtLength2, txtType, txtType2);
    }
    // Only reached through a break, so id holds the failing lookup; getResourceName gives the
    // package:type/entry form, such as com.zenmevio.LuLian:id/txt_Type2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
