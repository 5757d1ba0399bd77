/*
 * Binds the activity_driver_info layout to twelve views: a RoundButton, two EditTexts, two nested
 * LinearLayouts, a RecyclerView, a TitleToolbar and five TextViews. The inflate overloads build
 * the tree from the layout resource and delegate to bind. bind checks each ID in a fixed order and
 * builds the object only when all twelve are found. Control always ends in one of two places: the
 * private constructor with every view in hand, or a NullPointerException that carries the resource
 * name of the first ID found missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class ActivityDriverInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btSubmitInformation;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Typed LinearLayout like the root, but found by ID within it, so it is a separate container
   * from rootView.
   */
  @NonNull
  public final LinearLayout lyCarInfo;

  /**
   * A second nested LinearLayout; as with every field here, the binding only holds the reference
   * and does not change its visibility or content.
   */
  @NonNull
  public final LinearLayout lyMsgError;

  @NonNull
  public final RecyclerView rvCars;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final TextView tvCarLength;

  @NonNull
  public final TextView tvCarLoadWeight;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvMsgErro;

  /**
   * Arguments arrive in the order of bind's lookups; adding a view means adding a parameter, a
   * field, an assignment here and a lookup in bind.
   */
  private ActivityDriverInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btSubmitInformation, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull LinearLayout lyCarInfo, @NonNull LinearLayout lyMsgError,
      @NonNull RecyclerView rvCars, @NonNull TitleToolbar stTitle, @NonNull TextView tvCarLength,
      @NonNull TextView tvCarLoadWeight, @NonNull TextView tvCarNum, @NonNull TextView tvCarType,
      @NonNull TextView tvMsgErro) {
    this.rootView = rootView;
    this.btSubmitInformation = btSubmitInformation;
    this.etName = etName;
    this.etPhone = etPhone;
    this.lyCarInfo = lyCarInfo;
    this.lyMsgError = lyMsgError;
    this.rvCars = rvCars;
    this.stTitle = stTitle;
    this.tvCarLength = tvCarLength;
    this.tvCarLoadWeight = tvCarLoadWeight;
    this.tvCarNum = tvCarNum;
    this.tvCarType = tvCarType;
    this.tvMsgErro = tvMsgErro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, supplies layout params during inflation; attaching is done only by
    // the addView call below.
    View root = inflater.inflate(R.layout.activity_driver_info, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverInfoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      // The twelve lookups run in alphabetical order of their IDs, from btSubmitInformation to
      // tvMsgErro.
      id = R.id.btSubmitInformation;
      RoundButton btSubmitInformation = (RoundButton) rootView.findViewById(id);
      if (btSubmitInformation == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // The two container lookups are cast to LinearLayout; a different view type under these IDs
      // throws a ClassCastException rather than reporting a missing view.
      id = R.id.lyCarInfo;
      LinearLayout lyCarInfo = (LinearLayout) rootView.findViewById(id);
      if (lyCarInfo == null) {
        break missingId;
      }

      id = R.id.lyMsgError;
      LinearLayout lyMsgError = (LinearLayout) rootView.findViewById(id);
      if (lyMsgError == null) {
        break missingId;
      }

      // The RecyclerView is only found here; giving it an adapter or layout manager is left to the
      // caller.
      id = R.id.rvCars;
      RecyclerView rvCars = (RecyclerView) rootView.findViewById(id);
      if (rvCars == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = (TitleToolbar) rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvCarLength;
      TextView tvCarLength = (TextView) rootView.findViewById(id);
      if (tvCarLength == null) {
        break missingId;
      }

      id = R.id.tvCarLoadWeight;
      TextView tvCarLoadWeight = (TextView) rootView.findViewById(id);
      if (tvCarLoadWeight == null) {
        break missingId;
      }

      id = R.id.tvCarNum;
      TextView tvCarNum = (TextView) rootView.findViewById(id);
      if (tvCarNum == null) {
        break missingId;
      }

      id = R.id.tvCarType;
      TextView tvCarType = (TextView) rootView.findViewById(id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tvMsgErro;
      TextView tvMsgErro = (TextView) rootView.findViewById(id);
      if (tvMsgErro == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; if only tvMsgErro is absent, the eleven
      // views fetched before it are discarded.
      return new ActivityDriverInfoBinding((LinearLayout) rootView, btSubmitInformation, etName,
          etPhone, lyCarInfo, lyMsgError, rvCars, stTitle, tvCarLength, tvCarLoadWeight, tvCarNum,
          tvCarType, tvMsgErro);
    }
    // The reported name comes from whatever id held at the break, so it always names the first
    // absent view and never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
