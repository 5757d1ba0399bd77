/*
 * Binds the layout_filter_more layout, whose root is a ConstraintLayout, to nine descendant views:
 * text views, an edit field, two XUILinearLayout containers, a RecyclerView and a ScrollView. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks the views up by id in
 * a fixed order, stops at the first one missing and throws a NullPointerException naming it.
 * Otherwise it builds the instance through the private constructor, whose fields are all final.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class LayoutFilterMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the element under this id may be any TextView subclass, such as a
   * Button.
   */
  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final TextView btLoadDateEnd;

  @NonNull
  public final TextView btLoadDateStart;

  @NonNull
  public final TextView btReset;

  @NonNull
  public final EditText etName;

  /**
   * XUILinearLayout comes from the XUI library; a view of another class under this id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final XUILinearLayout lyLoadDateEnd;

  @NonNull
  public final XUILinearLayout lyLoadDateStart;

  @NonNull
  public final RecyclerView rvCarLength;

  @NonNull
  public final ScrollView slMore;

  /**
   * Private; only bind calls it, after every argument has passed its null check, so no field is
   * ever null.
   */
  private LayoutFilterMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btConfirm,
      @NonNull TextView btLoadDateEnd, @NonNull TextView btLoadDateStart, @NonNull TextView btReset,
      @NonNull EditText etName, @NonNull XUILinearLayout lyLoadDateEnd,
      @NonNull XUILinearLayout lyLoadDateStart, @NonNull RecyclerView rvCarLength,
      @NonNull ScrollView slMore) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btLoadDateEnd = btLoadDateEnd;
    this.btLoadDateStart = btLoadDateStart;
    this.btReset = btReset;
    this.etName = etName;
    this.lyLoadDateEnd = lyLoadDateEnd;
    this.lyLoadDateStart = lyLoadDateStart;
    this.rvCarLength = rvCarLength;
    this.slMore = slMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent to inflate with attachToRoot false lets the root pick up that parent's
   * layout params while still returning the layout's own root for bind. attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static LayoutFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterMoreBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btConfirm;
      TextView btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.btLoadDateEnd;
      TextView btLoadDateEnd = rootView.findViewById(id);
      if (btLoadDateEnd == null) {
        break missingId;
      }

      id = R.id.btLoadDateStart;
      TextView btLoadDateStart = rootView.findViewById(id);
      if (btLoadDateStart == null) {
        break missingId;
      }

      id = R.id.btReset;
      TextView btReset = rootView.findViewById(id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.lyLoadDateEnd;
      XUILinearLayout lyLoadDateEnd = rootView.findViewById(id);
      if (lyLoadDateEnd == null) {
        break missingId;
      }

      id = R.id.lyLoadDateStart;
      XUILinearLayout lyLoadDateStart = rootView.findViewById(id);
      if (lyLoadDateStart == null) {
        break missingId;
      }

      id = R.id.rvCarLength;
      RecyclerView rvCarLength = rootView.findViewById(id);
      if (rvCarLength == null) {
        break missingId;
      }

      // slMore is the last lookup. When several views are missing, for example both etName and
      // slMore, the message names etName, because the block is left at the first failure.
      id = R.id.slMore;
      ScrollView slMore = rootView.findViewById(id);
      if (slMore == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all nine lookups succeed.
      return new LayoutFilterMoreBinding((ConstraintLayout) rootView, btConfirm, btLoadDateEnd,
          btLoadDateStart, btReset, etName, lyLoadDateEnd, lyLoadDateStart, rvCarLength, slMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
