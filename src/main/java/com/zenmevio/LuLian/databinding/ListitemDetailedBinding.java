/*
 * Binds the five views of a detailed list item under a LinearLayout root: the icon ImageView and
 * the info, money, state and time TextViews. inflate builds the tree from listitem_detailed, and
 * bind resolves each ID in that order. The binding is constructed only when every ID resolves, so
 * callers can use all fields without null checks. A missing view ends bind with a
 * NullPointerException naming its ID.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;

public final class ListitemDetailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTime;

  private ListitemDetailedBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView txtInfo, @NonNull TextView txtMoney, @NonNull TextView txtState,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtInfo = txtInfo;
    this.txtMoney = txtMoney;
    this.txtState = txtState;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent always goes to inflate with attach false, and attaching happens through addView
    // below. That way bind gets the inflated root; an attaching inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.listitem_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDetailedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // img_Icon is looked up first, so a layout missing both the icon and any text view reports
      // img_Icon.
      id = R.id.img_Icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_Info;
      TextView txtInfo = rootView.findViewById(id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_Money;
      TextView txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_State;
      TextView txtState = rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txt_Time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // The root cast to LinearLayout must match the layout's top element, or ClassCastException
      // is thrown.
      return new ListitemDetailedBinding((LinearLayout) rootView, imgIcon, txtInfo, txtMoney,
          txtState, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
