/*
 * Gives typed access to the video player, the tvTi text view and the webHelpMsg web view of the
 * activity_player layout. Unlike the LinearLayout-rooted holders, its root is a ConstraintLayout.
 * inflate builds the tree and hands it to bind, which looks the three views up by id in the order
 * player, tvTi, webHelpMsg. bind throws as soon as one of them is missing.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoView player;

  @NonNull
  public final TextView tvTi;

  @NonNull
  public final WebView webHelpMsg;

  private ActivityPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull VideoView player,
      @NonNull TextView tvTi, @NonNull WebView webHelpMsg) {
    this.rootView = rootView;
    this.player = player;
    this.tvTi = tvTi;
    this.webHelpMsg = webHelpMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes do not become LayoutParams, and the
    // caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the parent must be non-null because addView is called on it.
    // Passing the parent, even unattached, lets the inflater size the root for that container.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.player;
      VideoView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tvTi;
      TextView tvTi = rootView.findViewById(id);
      if (tvTi == null) {
        break missingId;
      }

      id = R.id.webHelpMsg;
      WebView webHelpMsg = rootView.findViewById(id);
      if (webHelpMsg == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException after
      // all three lookups have passed.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, player, tvTi, webHelpMsg);
    }
    // For example, if player is absent, the very first check breaks with id equal to R.id.player,
    // and tvTi and webHelpMsg are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
