/*
 * Binds the activity_main layout, whose ConstraintLayout root holds six required views: a tab
 * layout, a pager, and a text-and-close-button group. Inflate creates the tree and passes it to
 * bind. Bind looks up each view by id, leaves at the first null with an exception naming that id,
 * and otherwise builds the binding through the private constructor. A returned binding thus has
 * all six fields non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.customview.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot as a ConstraintLayout, the type this layout's root must
   * have.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTabLayout ctlMain;

  @NonNull
  public final ImageView imCertificationClose;

  @NonNull
  public final LinearLayout lyCertification;

  @NonNull
  public final TextView tvUserState;

  @NonNull
  public final TextView tvUserStateMsg;

  @NonNull
  public final NoScrollViewPager vpMain;

  /**
   * Callable only from bind, so each argument has already passed a null check.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTabLayout ctlMain,
      @NonNull ImageView imCertificationClose, @NonNull LinearLayout lyCertification,
      @NonNull TextView tvUserState, @NonNull TextView tvUserStateMsg,
      @NonNull NoScrollViewPager vpMain) {
    this.rootView = rootView;
    this.ctlMain = ctlMain;
    this.imCertificationClose = imCertificationClose;
    this.lyCertification = lyCertification;
    this.tvUserState = tvUserState;
    this.tvUserStateMsg = tvUserStateMsg;
    this.vpMain = vpMain;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, never for attaching. The explicit addView
    // below attaches the root, so attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks go from ctlMain to vpMain and stop at the first absent view. A layout lacking
    // tvUserState but having everything before it breaks with id set to R.id.tvUserState, and
    // vpMain is never looked up.
    missingId: {
      id = R.id.ctlMain;
      CommonTabLayout ctlMain = (CommonTabLayout) rootView.findViewById(id);
      if (ctlMain == null) {
        break missingId;
      }

      id = R.id.imCertificationClose;
      ImageView imCertificationClose = (ImageView) rootView.findViewById(id);
      if (imCertificationClose == null) {
        break missingId;
      }

      id = R.id.lyCertification;
      LinearLayout lyCertification = (LinearLayout) rootView.findViewById(id);
      if (lyCertification == null) {
        break missingId;
      }

      id = R.id.tvUserState;
      TextView tvUserState = (TextView) rootView.findViewById(id);
      if (tvUserState == null) {
        break missingId;
      }

      id = R.id.tvUserStateMsg;
      TextView tvUserStateMsg = (TextView) rootView.findViewById(id);
      if (tvUserStateMsg == null) {
        break missingId;
      }

      id = R.id.vpMain;
      // The pager must be a NoScrollViewPager. A plain view under this id passes the lookup but
      // fails this cast with ClassCastException.
      NoScrollViewPager vpMain = (NoScrollViewPager) rootView.findViewById(id);
      if (vpMain == null) {
        break missingId;
      }

      // Reached only when all six views exist. The root must be a ConstraintLayout or the cast
      // throws.
      return new ActivityMainBinding((ConstraintLayout) rootView, ctlMain, imCertificationClose,
          lyCertification, tvUserState, tvUserStateMsg, vpMain);
    }
    // Uses the id recorded at the break, turned into a name like package:id/lyCertification, in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
