/*
 * Binds the activity_distance layout to a RoundButton, a TitleToolbar and three TextViews. A
 * caller either inflates the layout through one of the inflate methods or passes an existing root
 * to bind directly. In both cases bind resolves all five views by ID before building the object.
 * If any ID is absent, it throws a NullPointerException naming that ID instead of returning a
 * partial binding.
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

public final class ActivityDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btStartCalculation;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvKilometers;

  @NonNull
  public final TextView tvPlaceOrigin;

  /**
   * Private, so bind is the only path that builds an instance, and it calls this only with
   * non-null views.
   */
  private ActivityDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btStartCalculation, @NonNull TitleToolbar stTitle,
      @NonNull TextView tvDestination, @NonNull TextView tvKilometers,
      @NonNull TextView tvPlaceOrigin) {
    this.rootView = rootView;
    this.btStartCalculation = btStartCalculation;
    this.stTitle = stTitle;
    this.tvDestination = tvDestination;
    this.tvKilometers = tvKilometers;
    this.tvPlaceOrigin = tvPlaceOrigin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached, and the root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_distance, parent, false);
    if (attachToParent) {
      // Attaching after inflation means a true attachToParent adds the root to parent as its last
      // child, and bind still receives the inflated root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistanceBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      // The first lookup to return null ends the block; the views found before it are discarded.
      id = R.id.btStartCalculation;
      RoundButton btStartCalculation = (RoundButton) rootView.findViewById(id);
      if (btStartCalculation == null) {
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

      id = R.id.tvKilometers;
      TextView tvKilometers = (TextView) rootView.findViewById(id);
      if (tvKilometers == null) {
        break missingId;
      }

      id = R.id.tvPlaceOrigin;
      TextView tvPlaceOrigin = (TextView) rootView.findViewById(id);
      if (tvPlaceOrigin == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout, matching the declared
      // type of rootView and getRoot().
      return new ActivityDistanceBinding((LinearLayout) rootView, btStartCalculation, stTitle,
          tvDestination, tvKilometers, tvPlaceOrigin);
    }
    // Example: with btStartCalculation, stTitle and tvDestination present but tvKilometers absent,
    // id is R.id.tvKilometers, and tvPlaceOrigin is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
