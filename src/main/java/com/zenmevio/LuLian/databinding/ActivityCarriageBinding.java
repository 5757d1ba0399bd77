/*
 * Wraps the activity_carriage layout, exposing its six required child views as typed, non-null
 * fields. Inflation through either inflate overload always ends in bind. bind finds each id in a
 * fixed order and calls the private constructor only when all six are present. A missing view
 * makes bind throw with that id's resource name, and getRoot returns the LinearLayout the views
 * were found in.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class ActivityCarriageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btSubmit;

  @NonNull
  public final EditText etGoodsWeight;

  @NonNull
  public final LinearLayout lyGoodsWeight;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final TextView tvSelectCar;

  @NonNull
  public final TextView tvSelectDriver;

  private ActivityCarriageBinding(@NonNull LinearLayout rootView, @NonNull RoundButton btSubmit,
      @NonNull EditText etGoodsWeight, @NonNull LinearLayout lyGoodsWeight,
      @NonNull TitleToolbar stTitle, @NonNull TextView tvSelectCar,
      @NonNull TextView tvSelectDriver) {
    // Plain assignments; the non-null guarantee comes from bind, the only caller.
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etGoodsWeight = etGoodsWeight;
    this.lyGoodsWeight = lyGoodsWeight;
    this.stTitle = stTitle;
    this.tvSelectCar = tvSelectCar;
    this.tvSelectDriver = tvSelectDriver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarriageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller receives a detached root and decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarriageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater does not attach; a non-null parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_carriage, parent, false);
    // Attaching needs a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarriageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each check below breaks out of this block on null, skipping the return, and id is left at
    // the failed lookup for the error message.
    missingId: {
      id = R.id.btSubmit;
      RoundButton btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.etGoodsWeight;
      EditText etGoodsWeight = rootView.findViewById(id);
      if (etGoodsWeight == null) {
        break missingId;
      }

      id = R.id.lyGoodsWeight;
      LinearLayout lyGoodsWeight = rootView.findViewById(id);
      if (lyGoodsWeight == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectCar;
      TextView tvSelectCar = rootView.findViewById(id);
      if (tvSelectCar == null) {
        break missingId;
      }

      id = R.id.tvSelectDriver;
      TextView tvSelectDriver = rootView.findViewById(id);
      if (tvSelectDriver == null) {
        break missingId;
      }

      // All six views exist at this point; a root that is not a LinearLayout fails on the cast
      // rather than producing a binding.
      return new ActivityCarriageBinding((LinearLayout) rootView, btSubmit, etGoodsWeight,
          lyGoodsWeight, stTitle, tvSelectCar, tvSelectDriver);
    }
    // Example: with tvSelectCar missing, the first four lookups pass, id ends up as
    // R.id.tvSelectCar, and the exception names it in the package:id/tvSelectCar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
