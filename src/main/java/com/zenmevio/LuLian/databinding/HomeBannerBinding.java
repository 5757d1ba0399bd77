/*
 * Binds the home_banner layout, whose root must be a LinearLayout, to a single ImageView
 * reference. inflate builds the tree and passes its root to bind. bind finds the image by id and
 * throws a NullPointerException naming the id if it is absent, so a built instance always holds
 * both views.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.R;

public final class HomeBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imHomeBanner;

  private HomeBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imHomeBanner) {
    this.rootView = rootView;
    this.imHomeBanner = imHomeBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; attaching, when
    // asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imHomeBanner;
      ImageView imHomeBanner = rootView.findViewById(id);
      if (imHomeBanner == null) {
        break missingId;
      }

      // With only one lookup, the root cast here is reached only once imHomeBanner has been found.
      return new HomeBannerBinding((LinearLayout) rootView, imHomeBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
