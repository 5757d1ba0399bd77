/*
 * Binds the activity_line_info layout to typed view references. Inflate builds the view tree from
 * that layout and hands it to bind, which finds six required views by id and passes them to the
 * private constructor. Because bind is the only way to reach that constructor, every public field
 * of a returned object holds a non-null view, and a tree that lacks one of them raises an
 * exception instead. The root stays private and is returned by getRoot as a LinearLayout.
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
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class ActivityLineInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btSubmit;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvSelectCarLength;

  @NonNull
  public final TextView tvSelectCarType;

  @NonNull
  public final TextView tvStartingPoint;

  /**
   * Private so that only bind can create an instance, and only after it has checked every view for
   * null.
   */
  private ActivityLineInfoBinding(@NonNull LinearLayout rootView, @NonNull RoundButton btSubmit,
      @NonNull TitleToolbar stTitle, @NonNull TextView tvDestination,
      @NonNull TextView tvSelectCarLength, @NonNull TextView tvSelectCarType,
      @NonNull TextView tvStartingPoint) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.stTitle = stTitle;
    this.tvDestination = tvDestination;
    this.tvSelectCarLength = tvSelectCarLength;
    this.tvSelectCarType = tvSelectCarType;
    this.tvStartingPoint = tvStartingPoint;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the caller must place getRoot
    // into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root from it without adding the view. The explicit addView below does the attaching, which
    // means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_line_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLineInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and id is reassigned before each one, so a break leaves it
    // naming the view that failed. For example, a tree that has btSubmit but no stTitle breaks
    // with id equal to R.id.stTitle.
    missingId: {
      id = R.id.btSubmit;
      RoundButton btSubmit = (RoundButton) rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = (TitleToolbar) rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      TextView tvDestination = (TextView) rootView.findViewById(id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tvSelectCarLength;
      TextView tvSelectCarLength = (TextView) rootView.findViewById(id);
      if (tvSelectCarLength == null) {
        break missingId;
      }

      id = R.id.tvSelectCarType;
      TextView tvSelectCarType = (TextView) rootView.findViewById(id);
      if (tvSelectCarType == null) {
        break missingId;
      }

      id = R.id.tvStartingPoint;
      TextView tvStartingPoint = (TextView) rootView.findViewById(id);
      if (tvStartingPoint == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. The casts above
      // behave the same way when an id resolves to a view of another type.
      return new ActivityLineInfoBinding((LinearLayout) rootView, btSubmit, stTitle, tvDestination,
          tvSelectCarLength, tvSelectCarType, tvStartingPoint);
    }
    // Reached only after a break. It turns the failing id into its resource name, of the form
    // package:id/tvDestination, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
