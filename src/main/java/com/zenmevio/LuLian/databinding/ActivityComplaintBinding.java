/*
 * Binds the activity_complaint layout to typed fields: a RoundButton, an EditText, a TitleToolbar
 * and a TextView. inflate builds the tree and optionally adds it to a parent, then delegates to
 * bind. bind fetches each view by ID and only then calls the private constructor. Nothing is
 * stored or shared beyond the final references, so one binding belongs to one inflated tree.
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

public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final TextView tvWordCount;

  private ActivityComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btSubmit, @NonNull EditText etContent, @NonNull TitleToolbar stTitle,
      @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etContent = etContent;
    this.stTitle = stTitle;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    // Attaching is a separate step after inflation, so bind always runs on the same root whether
    // or not it was added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      // Lookups run in the order btSubmit, etContent, stTitle, tvWordCount, and only the first
      // missing one is reported, even if several are absent.
      id = R.id.btSubmit;
      // Each cast throws a ClassCastException, not the missing-view exception, when the view with
      // that ID has a different type.
      RoundButton btSubmit = (RoundButton) rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = (TitleToolbar) rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = (TextView) rootView.findViewById(id);
      if (tvWordCount == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; a layout with any other root type fails on this
      // cast.
      return new ActivityComplaintBinding((LinearLayout) rootView, btSubmit, etContent, stTitle,
          tvWordCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
