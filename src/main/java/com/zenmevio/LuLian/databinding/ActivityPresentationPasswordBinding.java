/*
 * Gives typed access to three password inputs, their three row containers, the title toolbar and
 * the tvPadSure text view of the activity_presentation_password layout. inflate produces the tree,
 * and bind resolves all eight views by id before building the holder through the private
 * constructor. A missing id makes bind throw, so a returned holder never has a null field. The
 * EditText fields refer to the live views, so reading their text gives whatever the user has typed
 * at that moment.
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

public final class ActivityPresentationPasswordBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to LinearLayout; it is only exposed through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNewPsd;

  @NonNull
  public final EditText etNewPsdAgain;

  @NonNull
  public final EditText etOldPsd;

  @NonNull
  public final LinearLayout lyNewPsdAgain;

  @NonNull
  public final LinearLayout lyNewPwd;

  @NonNull
  public final LinearLayout lyOldPwd;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final TextView tvPadSure;

  /**
   * Private, so a holder only exists after bind has found all eight views.
   */
  private ActivityPresentationPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNewPsd, @NonNull EditText etNewPsdAgain, @NonNull EditText etOldPsd,
      @NonNull LinearLayout lyNewPsdAgain, @NonNull LinearLayout lyNewPwd,
      @NonNull LinearLayout lyOldPwd, @NonNull TitleToolbar stTitle, @NonNull TextView tvPadSure) {
    this.rootView = rootView;
    this.etNewPsd = etNewPsd;
    this.etNewPsdAgain = etNewPsdAgain;
    this.etOldPsd = etOldPsd;
    this.lyNewPsdAgain = lyNewPsdAgain;
    this.lyNewPwd = lyNewPwd;
    this.lyOldPwd = lyOldPwd;
    this.stTitle = stTitle;
    this.tvPadSure = tvPadSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPresentationPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container or
    // window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPresentationPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by the addView below. A true attachToParent
    // with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_presentation_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPresentationPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups go in field order, so etNewPsd and etNewPsdAgain are checked before etOldPsd, even
      // though etOldPsd appears first on screen.
      id = R.id.etNewPsd;
      EditText etNewPsd = rootView.findViewById(id);
      if (etNewPsd == null) {
        break missingId;
      }

      id = R.id.etNewPsdAgain;
      EditText etNewPsdAgain = rootView.findViewById(id);
      if (etNewPsdAgain == null) {
        break missingId;
      }

      id = R.id.etOldPsd;
      EditText etOldPsd = rootView.findViewById(id);
      if (etOldPsd == null) {
        break missingId;
      }

      id = R.id.lyNewPsdAgain;
      LinearLayout lyNewPsdAgain = rootView.findViewById(id);
      if (lyNewPsdAgain == null) {
        break missingId;
      }

      id = R.id.lyNewPwd;
      LinearLayout lyNewPwd = rootView.findViewById(id);
      if (lyNewPwd == null) {
        break missingId;
      }

      id = R.id.lyOldPwd;
      LinearLayout lyOldPwd = rootView.findViewById(id);
      if (lyOldPwd == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvPadSure;
      TextView tvPadSure = rootView.findViewById(id);
      if (tvPadSure == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed. Every lookup has already passed
      // at this point.
      return new ActivityPresentationPasswordBinding((LinearLayout) rootView, etNewPsd,
          etNewPsdAgain, etOldPsd, lyNewPsdAgain, lyNewPwd, lyOldPwd, stTitle, tvPadSure);
    }
    // For example, if both lyOldPwd and tvPadSure are absent, the checks pass through lyNewPwd,
    // then break with id equal to R.id.lyOldPwd. Only lyOldPwd is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
