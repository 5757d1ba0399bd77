/*
 * Binds the dialog_goods_search layout, whose root must be a LinearLayout, to one EditText and two
 * ImageView fields found by id beneath it. Both inflate overloads end in bind, which checks the
 * three ids in order. It builds the instance only when all three are present and otherwise throws
 * a NullPointerException that names the first missing id.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;

public final class DialogGoodsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edOrderSearch;

  @NonNull
  public final ImageView imSearch;

  @NonNull
  public final ImageView imSearchClean;

  private DialogGoodsSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edOrderSearch,
      @NonNull ImageView imSearch, @NonNull ImageView imSearchClean) {
    this.rootView = rootView;
    this.edOrderSearch = edOrderSearch;
    this.imSearch = imSearch;
    this.imSearchClean = imSearchClean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root, which is
    // what bind needs; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_goods_search, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edOrderSearch;
      EditText edOrderSearch = rootView.findViewById(id);
      if (edOrderSearch == null) {
        break missingId;
      }

      id = R.id.imSearch;
      ImageView imSearch = rootView.findViewById(id);
      if (imSearch == null) {
        break missingId;
      }

      id = R.id.imSearchClean;
      ImageView imSearchClean = rootView.findViewById(id);
      if (imSearchClean == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogGoodsSearchBinding((LinearLayout) rootView, edOrderSearch, imSearch,
          imSearchClean);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
