/*
 * Binds the listitem_maintenance_point layout, whose root is a ConstraintLayout, to typed fields:
 * inflate creates the tree and bind finds two LinearLayouts, ly1 and ly3, and three TextViews by
 * id. The views are searched in field order, and the first absent one stops the search with a
 * NullPointerException naming it; otherwise all five plus the root go into the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;

public final class ListitemMaintenancePointBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers can use it without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly3;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactNumber;

  private ListitemMaintenancePointBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ly1, @NonNull LinearLayout ly3, @NonNull TextView tvAddress,
      @NonNull TextView tvContact, @NonNull TextView tvContactNumber) {
    this.rootView = rootView;
    this.ly1 = ly1;
    this.ly3 = ly3;
    this.tvAddress = tvAddress;
    this.tvContact = tvContact;
    this.tvContactNumber = tvContactNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMaintenancePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMaintenancePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here; the view is attached below just when
    // attachToParent is true, which then needs parent non-null.
    View root = inflater.inflate(R.layout.listitem_maintenance_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMaintenancePointBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ly1;
      // findViewById searches the root and all its descendants, so ly1 may sit at any depth in the
      // layout.
      LinearLayout ly1 = rootView.findViewById(id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly3;
      LinearLayout ly3 = rootView.findViewById(id);
      if (ly3 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = rootView.findViewById(id);
      if (tvContactNumber == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a tree whose root is not a
      // ConstraintLayout.
      return new ListitemMaintenancePointBinding((ConstraintLayout) rootView, ly1, ly3, tvAddress,
          tvContact, tvContactNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
