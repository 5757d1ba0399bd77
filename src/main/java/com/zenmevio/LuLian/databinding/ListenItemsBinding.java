/*
 * Binds the views of a listen item layout under a ConstraintLayout root: the lyVoice LinearLayout
 * and three TextViews for the from address, message and to address. Either inflate overload
 * inflates listen_items and passes the root to bind, which searches it for the four IDs in
 * declared order. The private constructor is called only once all four are non-null, so each
 * public field is set whenever a binding exists. Otherwise bind throws with the resource name of
 * the first ID not found.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;

public final class ListenItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with this ID must be a LinearLayout or a subclass, or the assignment from
   * findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout lyVoice;

  @NonNull
  public final TextView txtFromAddress;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtToAddress;

  private ListenItemsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout lyVoice,
      @NonNull TextView txtFromAddress, @NonNull TextView txtMessage,
      @NonNull TextView txtToAddress) {
    this.rootView = rootView;
    this.lyVoice = lyVoice;
    this.txtFromAddress = txtFromAddress;
    this.txtMessage = txtMessage;
    this.txtToAddress = txtToAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listen_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.lyVoice;
      LinearLayout lyVoice = rootView.findViewById(id);
      if (lyVoice == null) {
        break missingId;
      }

      id = R.id.txt_FromAddress;
      TextView txtFromAddress = rootView.findViewById(id);
      if (txtFromAddress == null) {
        break missingId;
      }

      // Example: if txt_Message is missing, lyVoice and txtFromAddress are found and id stays
      // R.id.txt_Message. The exception names txt_Message even when txt_ToAddress is also missing.
      id = R.id.txt_Message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_ToAddress;
      TextView txtToAddress = rootView.findViewById(id);
      if (txtToAddress == null) {
        break missingId;
      }

      return new ListenItemsBinding((ConstraintLayout) rootView, lyVoice, txtFromAddress,
          txtMessage, txtToAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
