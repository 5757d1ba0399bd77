/*
 * Wraps the activity_car_info layout, turning its thirteen required child views into typed,
 * non-null fields. Both inflate overloads inflate the layout, attach it only when asked, and hand
 * the result to bind. bind resolves every id in a fixed order and calls the private constructor
 * only after all of them are found. If any lookup returns null, bind throws a NullPointerException
 * naming that id, so no partly filled binding is ever built. getRoot returns the root
 * LinearLayout.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class ActivityCarInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is never null and is cast to LinearLayout in bind, so a layout
   * with another root type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btSubmit;

  @NonNull
  public final EditText etCarNum;

  @NonNull
  public final EditText etTotalMass;

  @NonNull
  public final ImageView imEvidence;

  @NonNull
  public final ImageView imFrontDrivingLicense;

  @NonNull
  public final ImageView imRoadTransportCertificate;

  @NonNull
  public final ImageView imSubpageDrivingLicense;

  @NonNull
  public final LinearLayout lyErrorMsg;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final TextView tvCarLength;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView txt6;

  /**
   * Only bind calls this, after checking each view, so the assignments below can rely on every
   * argument being present.
   */
  private ActivityCarInfoBinding(@NonNull LinearLayout rootView, @NonNull RoundButton btSubmit,
      @NonNull EditText etCarNum, @NonNull EditText etTotalMass, @NonNull ImageView imEvidence,
      @NonNull ImageView imFrontDrivingLicense, @NonNull ImageView imRoadTransportCertificate,
      @NonNull ImageView imSubpageDrivingLicense, @NonNull LinearLayout lyErrorMsg,
      @NonNull TitleToolbar stTitle, @NonNull TextView tvCarLength, @NonNull TextView tvCarType,
      @NonNull TextView tvErrorMsg, @NonNull TextView txt6) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etCarNum = etCarNum;
    this.etTotalMass = etTotalMass;
    this.imEvidence = imEvidence;
    this.imFrontDrivingLicense = imFrontDrivingLicense;
    this.imRoadTransportCertificate = imRoadTransportCertificate;
    this.imSubpageDrivingLicense = imSubpageDrivingLicense;
    this.lyErrorMsg = lyErrorMsg;
    this.stTitle = stTitle;
    this.tvCarLength = tvCarLength;
    this.tvCarType = tvCarType;
    this.tvErrorMsg = tvErrorMsg;
    this.txt6 = txt6;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout params come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested; the explicit addView below is what
    // adds the root to parent.
    View root = inflater.inflate(R.layout.activity_car_info, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The order of these lookups decides which id is reported: if both imEvidence and txt6 are
    // absent, the block is left at imEvidence and txt6 is never looked up.
    missingId: {
      // id is reassigned before each findViewById so that after a break it still names the view
      // that came back null.
      id = R.id.btSubmit;
      RoundButton btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.etCarNum;
      EditText etCarNum = rootView.findViewById(id);
      if (etCarNum == null) {
        break missingId;
      }

      id = R.id.etTotalMass;
      EditText etTotalMass = rootView.findViewById(id);
      if (etTotalMass == null) {
        break missingId;
      }

      id = R.id.imEvidence;
      ImageView imEvidence = rootView.findViewById(id);
      if (imEvidence == null) {
        break missingId;
      }

      id = R.id.imFrontDrivingLicense;
      ImageView imFrontDrivingLicense = rootView.findViewById(id);
      if (imFrontDrivingLicense == null) {
        break missingId;
      }

      id = R.id.imRoadTransportCertificate;
      ImageView imRoadTransportCertificate = rootView.findViewById(id);
      if (imRoadTransportCertificate == null) {
        break missingId;
      }

      id = R.id.imSubpageDrivingLicense;
      ImageView imSubpageDrivingLicense = rootView.findViewById(id);
      if (imSubpageDrivingLicense == null) {
        break missingId;
      }

      id = R.id.lyErrorMsg;
      LinearLayout lyErrorMsg = rootView.findViewById(id);
      if (lyErrorMsg == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvCarLength;
      TextView tvCarLength = rootView.findViewById(id);
      if (tvCarLength == null) {
        break missingId;
      }

      id = R.id.tvCarType;
      TextView tvCarType = rootView.findViewById(id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.txt6;
      TextView txt6 = rootView.findViewById(id);
      if (txt6 == null) {
        break missingId;
      }

      // Only reached once all thirteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new ActivityCarInfoBinding((LinearLayout) rootView, btSubmit, etCarNum, etTotalMass,
          imEvidence, imFrontDrivingLicense, imRoadTransportCertificate, imSubpageDrivingLicense,
          lyErrorMsg, stTitle, tvCarLength, tvCarType, tvErrorMsg, txt6);
    }
    // getResourceName turns the numeric id into a readable name, for example the
    // package:id/lyErrorMsg form when lyErrorMsg is missing, so the message points at the layout
    // entry that has to be added.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
