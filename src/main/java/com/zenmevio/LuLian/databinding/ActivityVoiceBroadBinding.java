/*
 * Binds the activity_voice_broad layout's list, title bar and start text view to typed fields. The
 * inflate overloads create the layout and pass it to bind, which looks up the three ids in order
 * and builds the binding through the private constructor. A missing id makes bind throw a
 * NullPointerException naming it, and a root that is not a LinearLayout fails the cast.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;

public final class ActivityVoiceBroadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the two below are final and set only by the constructor.
   */
  @NonNull
  public final RecyclerView rvVoiceBroad;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final TextView tvStartVoice;

  /**
   * Private, so bind is the only source of instances and all three views are present.
   */
  private ActivityVoiceBroadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVoiceBroad, @NonNull TitleToolbar stTitle,
      @NonNull TextView tvStartVoice) {
    this.rootView = rootView;
    this.rvVoiceBroad = rvVoiceBroad;
    this.stTitle = stTitle;
    this.tvStartVoice = tvStartVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceBroadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceBroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_voice_broad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceBroadBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // The return is reached only when all three ids resolve; the first failed lookup breaks to the
    // throw below.
    missingId: {
      id = R.id.rvVoiceBroad;
      RecyclerView rvVoiceBroad = rootView.findViewById(id);
      if (rvVoiceBroad == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvStartVoice;
      TextView tvStartVoice = rootView.findViewById(id);
      if (tvStartVoice == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws a ClassCastException.
      return new ActivityVoiceBroadBinding((LinearLayout) rootView, rvVoiceBroad, stTitle,
          tvStartVoice);
    }
    // The resource name in package:id/entry form is added to the message, for example ending in
    // id/tvStartVoice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
