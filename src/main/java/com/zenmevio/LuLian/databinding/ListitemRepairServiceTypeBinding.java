/*
 * Binds the listitem_repair_service_type layout, a LinearLayout root holding one required
 * TextView, tvSeviceType. inflate builds the tree and passes it to bind, which either returns a
 * binding with that view or throws a NullPointerException naming its id.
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

public final class ListitemRepairServiceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSeviceType;

  private ListitemRepairServiceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSeviceType) {
    this.rootView = rootView;
    this.tvSeviceType = tvSeviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemRepairServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemRepairServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent supplies layout params only; addView attaches the root afterwards when
    // requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_repair_service_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemRepairServiceTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With one lookup, a break can only mean tvSeviceType is absent, so the message always names
    // that id.
    missingId: {
      id = R.id.tvSeviceType;
      TextView tvSeviceType = rootView.findViewById(id);
      if (tvSeviceType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListitemRepairServiceTypeBinding((LinearLayout) rootView, tvSeviceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
