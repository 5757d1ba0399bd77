/*
 * Maps the activity_about layout to typed, final view references. Both inflate overloads end in
 * bind, which looks up all nine child views by id in field order and throws as soon as one is
 * absent, so a returned instance never holds a missing view. The private constructor sets each
 * field once, and getRoot returns the top-level LinearLayout for setContentView or for a parent.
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

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, whose LinearLayout return type
   * narrows the interface's View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyBeiAn;

  @NonNull
  public final LinearLayout lyCancelAccount;

  @NonNull
  public final LinearLayout lyLegalNotices;

  @NonNull
  public final LinearLayout lyPrivacyPolicyStatement;

  @NonNull
  public final LinearLayout lyShippingAgreement;

  @NonNull
  public final LinearLayout lyUpdate;

  @NonNull
  public final LinearLayout lyUsingHelp;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final TextView tvVersionNumber;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyBeiAn,
      @NonNull LinearLayout lyCancelAccount, @NonNull LinearLayout lyLegalNotices,
      @NonNull LinearLayout lyPrivacyPolicyStatement, @NonNull LinearLayout lyShippingAgreement,
      @NonNull LinearLayout lyUpdate, @NonNull LinearLayout lyUsingHelp,
      @NonNull TitleToolbar stTitle, @NonNull TextView tvVersionNumber) {
    this.rootView = rootView;
    this.lyBeiAn = lyBeiAn;
    this.lyCancelAccount = lyCancelAccount;
    this.lyLegalNotices = lyLegalNotices;
    this.lyPrivacyPolicyStatement = lyPrivacyPolicyStatement;
    this.lyShippingAgreement = lyShippingAgreement;
    this.lyUpdate = lyUpdate;
    this.lyUsingHelp = lyUsingHelp;
    this.stTitle = stTitle;
    this.tvVersionNumber = tvVersionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so this overload
    // suits setContentView rather than adding into an existing ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here and the parent only supplies layout params. Attaching is left
    // to addView below because an attaching inflate returns the parent, which bind could not use
    // as this layout's root.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // A true attachToParent therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is stored before each lookup so that, after any break, it still names the view that
      // was not found.
      id = R.id.lyBeiAn;
      LinearLayout lyBeiAn = rootView.findViewById(id);
      if (lyBeiAn == null) {
        break missingId;
      }

      id = R.id.lyCancelAccount;
      LinearLayout lyCancelAccount = rootView.findViewById(id);
      if (lyCancelAccount == null) {
        break missingId;
      }

      id = R.id.lyLegalNotices;
      LinearLayout lyLegalNotices = rootView.findViewById(id);
      if (lyLegalNotices == null) {
        break missingId;
      }

      id = R.id.lyPrivacyPolicyStatement;
      LinearLayout lyPrivacyPolicyStatement = rootView.findViewById(id);
      if (lyPrivacyPolicyStatement == null) {
        break missingId;
      }

      id = R.id.lyShippingAgreement;
      LinearLayout lyShippingAgreement = rootView.findViewById(id);
      if (lyShippingAgreement == null) {
        break missingId;
      }

      id = R.id.lyUpdate;
      LinearLayout lyUpdate = rootView.findViewById(id);
      if (lyUpdate == null) {
        break missingId;
      }

      id = R.id.lyUsingHelp;
      LinearLayout lyUsingHelp = rootView.findViewById(id);
      if (lyUsingHelp == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvVersionNumber;
      TextView tvVersionNumber = rootView.findViewById(id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      // The root is cast last, so a layout whose top element is not a LinearLayout fails with
      // ClassCastException only after all nine children were found.
      return new ActivityAboutBinding((LinearLayout) rootView, lyBeiAn, lyCancelAccount,
          lyLegalNotices, lyPrivacyPolicyStatement, lyShippingAgreement, lyUpdate, lyUsingHelp,
          stTitle, tvVersionNumber);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name, so a missing tvVersionNumber is reported by that name instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
