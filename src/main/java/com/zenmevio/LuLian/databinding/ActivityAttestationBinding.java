/*
 * Maps the activity_attestation layout, whose root is a LinearLayout, to 28 typed child
 * references: a submit button, five ImageViews, seven LinearLayouts and one XUILinearLayout, two
 * CheckBoxes, a title toolbar, nine TextViews, a MarqueeTextView and one plain View. Either
 * inflate overload inflates the layout and hands the root to bind, and bind is also the entry
 * point for a view inflated elsewhere. bind resolves every child by id in field order and throws
 * at the first missing one, so a binding either holds all 28 views or is never created. Fields are
 * final and set once by the private constructor.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.customview.MarqueeTextView;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class ActivityAttestationBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. The cast in bind fixes that type, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btSubmit;

  /**
   * The five ImageView fields share one type, so a mix-up in their argument order would still
   * build. Keep their order identical in the constructor and in bind's new call.
   */
  @NonNull
  public final ImageView imDriverLicense;

  @NonNull
  public final ImageView imIDCardBack;

  @NonNull
  public final ImageView imIDCardFront;

  @NonNull
  public final ImageView imMore;

  @NonNull
  public final ImageView imQualificationCertificate;

  @NonNull
  public final LinearLayout lyCertificationNoPassed;

  @NonNull
  public final LinearLayout lyCertificationPassed;

  @NonNull
  public final LinearLayout lyDriver;

  @NonNull
  public final LinearLayout lyErrorMsg;

  @NonNull
  public final LinearLayout lyGoLogistics;

  @NonNull
  public final LinearLayout lyLogistics;

  @NonNull
  public final LinearLayout lyOwner;

  /**
   * Typed as XUILinearLayout, unlike the other containers. A plain LinearLayout under this id
   * would make bind throw ClassCastException.
   */
  @NonNull
  public final XUILinearLayout lyUsetType;

  /**
   * rbDriver and rbOwner are plain CheckBoxes with no grouping here, so any exclusivity between
   * them has to be kept by the code that uses this binding.
   */
  @NonNull
  public final CheckBox rbDriver;

  @NonNull
  public final CheckBox rbOwner;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final TextView tvAttestationMsg;

  @NonNull
  public final TextView tvAttestationMsg2;

  @NonNull
  public final TextView tvBind;

  /**
   * Declared as MarqueeTextView, so the layout must use that class under tvErrorMsg. Callers get
   * its API without a cast.
   */
  @NonNull
  public final MarqueeTextView tvErrorMsg;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvLogistics1;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvUserType;

  /**
   * Held as a bare View, so only the View API is available on it without a cast, and the lookup
   * accepts any view class under this id.
   */
  @NonNull
  public final View vLogistics;

  /**
   * Parameters follow field order and are assigned one to one. A new view needs a field, a
   * parameter here, an assignment, a lookup in bind and an argument in the same position in bind's
   * new call.
   */
  private ActivityAttestationBinding(@NonNull LinearLayout rootView, @NonNull RoundButton btSubmit,
      @NonNull ImageView imDriverLicense, @NonNull ImageView imIDCardBack,
      @NonNull ImageView imIDCardFront, @NonNull ImageView imMore,
      @NonNull ImageView imQualificationCertificate, @NonNull LinearLayout lyCertificationNoPassed,
      @NonNull LinearLayout lyCertificationPassed, @NonNull LinearLayout lyDriver,
      @NonNull LinearLayout lyErrorMsg, @NonNull LinearLayout lyGoLogistics,
      @NonNull LinearLayout lyLogistics, @NonNull LinearLayout lyOwner,
      @NonNull XUILinearLayout lyUsetType, @NonNull CheckBox rbDriver, @NonNull CheckBox rbOwner,
      @NonNull TitleToolbar stTitle, @NonNull TextView tvAttestationMsg,
      @NonNull TextView tvAttestationMsg2, @NonNull TextView tvBind,
      @NonNull MarqueeTextView tvErrorMsg, @NonNull TextView tvIdCard,
      @NonNull TextView tvLogistics, @NonNull TextView tvLogistics1, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPhone, @NonNull TextView tvUserType, @NonNull View vLogistics) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.imDriverLicense = imDriverLicense;
    this.imIDCardBack = imIDCardBack;
    this.imIDCardFront = imIDCardFront;
    this.imMore = imMore;
    this.imQualificationCertificate = imQualificationCertificate;
    this.lyCertificationNoPassed = lyCertificationNoPassed;
    this.lyCertificationPassed = lyCertificationPassed;
    this.lyDriver = lyDriver;
    this.lyErrorMsg = lyErrorMsg;
    this.lyGoLogistics = lyGoLogistics;
    this.lyLogistics = lyLogistics;
    this.lyOwner = lyOwner;
    this.lyUsetType = lyUsetType;
    this.rbDriver = rbDriver;
    this.rbOwner = rbOwner;
    this.stTitle = stTitle;
    this.tvAttestationMsg = tvAttestationMsg;
    this.tvAttestationMsg2 = tvAttestationMsg2;
    this.tvBind = tvBind;
    this.tvErrorMsg = tvErrorMsg;
    this.tvIdCard = tvIdCard;
    this.tvLogistics = tvLogistics;
    this.tvLogistics1 = tvLogistics1;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvUserType = tvUserType;
    this.vLogistics = vLogistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttestationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built from any parent, which suits
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives this layout's own root. Attaching
    // afterwards via addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_attestation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout whose subtree holds all 28 ids. findViewById
   * searches the view and its descendants, and the first match for each id is used.
   */
  @NonNull
  public static ActivityAttestationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups follow field order, so with several ids missing only the first one met is named in
      // the exception; for example, btSubmit is reported before imMore.
      id = R.id.btSubmit;
      RoundButton btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.imDriverLicense;
      ImageView imDriverLicense = rootView.findViewById(id);
      if (imDriverLicense == null) {
        break missingId;
      }

      id = R.id.imIDCardBack;
      ImageView imIDCardBack = rootView.findViewById(id);
      if (imIDCardBack == null) {
        break missingId;
      }

      id = R.id.imIDCardFront;
      ImageView imIDCardFront = rootView.findViewById(id);
      if (imIDCardFront == null) {
        break missingId;
      }

      id = R.id.imMore;
      ImageView imMore = rootView.findViewById(id);
      if (imMore == null) {
        break missingId;
      }

      id = R.id.imQualificationCertificate;
      ImageView imQualificationCertificate = rootView.findViewById(id);
      if (imQualificationCertificate == null) {
        break missingId;
      }

      id = R.id.lyCertificationNoPassed;
      LinearLayout lyCertificationNoPassed = rootView.findViewById(id);
      if (lyCertificationNoPassed == null) {
        break missingId;
      }

      id = R.id.lyCertificationPassed;
      LinearLayout lyCertificationPassed = rootView.findViewById(id);
      if (lyCertificationPassed == null) {
        break missingId;
      }

      id = R.id.lyDriver;
      LinearLayout lyDriver = rootView.findViewById(id);
      if (lyDriver == null) {
        break missingId;
      }

      id = R.id.lyErrorMsg;
      LinearLayout lyErrorMsg = rootView.findViewById(id);
      if (lyErrorMsg == null) {
        break missingId;
      }

      id = R.id.lyGoLogistics;
      LinearLayout lyGoLogistics = rootView.findViewById(id);
      if (lyGoLogistics == null) {
        break missingId;
      }

      id = R.id.lyLogistics;
      LinearLayout lyLogistics = rootView.findViewById(id);
      if (lyLogistics == null) {
        break missingId;
      }

      id = R.id.lyOwner;
      LinearLayout lyOwner = rootView.findViewById(id);
      if (lyOwner == null) {
        break missingId;
      }

      id = R.id.lyUsetType;
      XUILinearLayout lyUsetType = rootView.findViewById(id);
      if (lyUsetType == null) {
        break missingId;
      }

      id = R.id.rbDriver;
      // findViewById infers CheckBox from the variable type. A view with this id of another class
      // would throw ClassCastException here rather than break to the missing-id path.
      CheckBox rbDriver = rootView.findViewById(id);
      if (rbDriver == null) {
        break missingId;
      }

      id = R.id.rbOwner;
      CheckBox rbOwner = rootView.findViewById(id);
      if (rbOwner == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvAttestationMsg;
      TextView tvAttestationMsg = rootView.findViewById(id);
      if (tvAttestationMsg == null) {
        break missingId;
      }

      id = R.id.tvAttestationMsg2;
      TextView tvAttestationMsg2 = rootView.findViewById(id);
      if (tvAttestationMsg2 == null) {
        break missingId;
      }

      id = R.id.tvBind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      MarqueeTextView tvErrorMsg = rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvIdCard;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tvLogistics;
      TextView tvLogistics = rootView.findViewById(id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tvLogistics1;
      TextView tvLogistics1 = rootView.findViewById(id);
      if (tvLogistics1 == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      TextView tvUserType = rootView.findViewById(id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.vLogistics;
      View vLogistics = rootView.findViewById(id);
      if (vLogistics == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeeded. The root cast is the last check and fails
      // with ClassCastException, not the missing-id exception.
      return new ActivityAttestationBinding((LinearLayout) rootView, btSubmit, imDriverLicense,
          imIDCardBack, imIDCardFront, imMore, imQualificationCertificate, lyCertificationNoPassed,
          lyCertificationPassed, lyDriver, lyErrorMsg, lyGoLogistics, lyLogistics, lyOwner,
          lyUsetType, rbDriver, rbOwner, stTitle, tvAttestationMsg, tvAttestationMsg2, tvBind,
          tvErrorMsg, tvIdCard, tvLogistics, tvLogistics1, tvUserName, tvUserPhone, tvUserType,
          vLogistics);
    }
    // The break leaves id on the first absent view, and getResourceName expands it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
