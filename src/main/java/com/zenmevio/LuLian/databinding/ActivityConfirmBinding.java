/*
 * Binds the activity_confirm layout to a RoundButton, a TitleToolbar and four TextViews. inflate
 * turns the layout resource into a view tree, attaches it only on request, and passes the root to
 * bind. bind fetches the six views one after another, stopping at the first one it cannot find.
 * Only when all six are found does it call the private constructor. The result is either a
 * complete binding or a NullPointerException carrying the absent view's resource name.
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

public final class ActivityConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btConfirm;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final TextView tvChooseCaptain;

  @NonNull
  public final TextView tvChooseDriver;

  @NonNull
  public final TextView tvSelectModel;

  @NonNull
  public final TextView tvSelectVehicle;

  /**
   * The parameter order matches the lookup order in bind, so a new view must be added to both
   * places in step.
   */
  private ActivityConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btConfirm, @NonNull TitleToolbar stTitle,
      @NonNull TextView tvChooseCaptain, @NonNull TextView tvChooseDriver,
      @NonNull TextView tvSelectModel, @NonNull TextView tvSelectVehicle) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.stTitle = stTitle;
    this.tvChooseCaptain = tvChooseCaptain;
    this.tvChooseDriver = tvChooseDriver;
    this.tvSelectModel = tvSelectModel;
    this.tvSelectVehicle = tvSelectVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller is expected to place
    // getRoot() itself, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      // Views are resolved in alphabetical order of their IDs: btConfirm, stTitle, then the four
      // TextViews.
      id = R.id.btConfirm;
      RoundButton btConfirm = (RoundButton) rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = (TitleToolbar) rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvChooseCaptain;
      TextView tvChooseCaptain = (TextView) rootView.findViewById(id);
      if (tvChooseCaptain == null) {
        break missingId;
      }

      id = R.id.tvChooseDriver;
      TextView tvChooseDriver = (TextView) rootView.findViewById(id);
      if (tvChooseDriver == null) {
        break missingId;
      }

      id = R.id.tvSelectModel;
      TextView tvSelectModel = (TextView) rootView.findViewById(id);
      if (tvSelectModel == null) {
        break missingId;
      }

      id = R.id.tvSelectVehicle;
      TextView tvSelectVehicle = (TextView) rootView.findViewById(id);
      if (tvSelectVehicle == null) {
        break missingId;
      }

      // Every earlier lookup succeeded to reach this line; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityConfirmBinding((LinearLayout) rootView, btConfirm, stTitle,
          tvChooseCaptain, tvChooseDriver, tvSelectModel, tvSelectVehicle);
    }
    // Example: if the first five views are found and tvSelectVehicle is absent, the five found
    // views are discarded, and the message names tvSelectVehicle's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
