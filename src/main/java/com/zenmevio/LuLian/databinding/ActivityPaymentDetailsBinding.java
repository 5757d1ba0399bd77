/*
 * Gives typed access to the activity_payment_details layout: a RecyclerView, a SmartRefreshLayout
 * and a title toolbar under a LinearLayout root. Both inflate overloads end in bind, which finds
 * each view by id in a fixed order and builds the binding only if none is missing; otherwise it
 * throws with the id of the first absent view.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;

/**
 * All fields are final and set only by the private constructor, which bind calls after every
 * lookup has returned non-null.
 */
public final class ActivityPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlPaymentDetails;

  @NonNull
  public final SmartRefreshLayout srlPaymentDetails;

  @NonNull
  public final TitleToolbar stTitle;

  private ActivityPaymentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlPaymentDetails, @NonNull SmartRefreshLayout srlPaymentDetails,
      @NonNull TitleToolbar stTitle) {
    this.rootView = rootView;
    this.rlPaymentDetails = rlPaymentDetails;
    this.srlPaymentDetails = srlPaymentDetails;
    this.stTitle = stTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation; with attachToParent true it
   * must be non-null, since addView is then called on it.
   */
  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // A break leaves this block with id still set to the lookup that failed, so the code after the
    // block can name it.
    missingId: {
      id = R.id.rlPaymentDetails;
      RecyclerView rlPaymentDetails = rootView.findViewById(id);
      if (rlPaymentDetails == null) {
        break missingId;
      }

      // Checked after the RecyclerView, so if both views are absent the error names
      // rlPaymentDetails.
      id = R.id.srlPaymentDetails;
      SmartRefreshLayout srlPaymentDetails = rootView.findViewById(id);
      if (srlPaymentDetails == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with a different root type fails with a
      // ClassCastException.
      return new ActivityPaymentDetailsBinding((LinearLayout) rootView, rlPaymentDetails,
          srlPaymentDetails, stTitle);
    }
    // getResourceName turns the integer id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
