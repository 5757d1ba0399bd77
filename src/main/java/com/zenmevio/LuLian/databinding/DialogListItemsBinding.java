/*
 * Binds the dialog_list_items layout, whose LinearLayout root holds one TextView with id
 * txt_SelText that is exposed as a field. inflate passes the inflated root to bind, which either
 * returns a binding with that view or throws a NullPointerException naming the id.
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

public final class DialogListItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSelText;

  private DialogListItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView txtSelText) {
    this.rootView = rootView;
    this.txtSelText = txtSelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout parameters for the root, so its layout
    // attributes take effect only once it is added to a container that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.txt_SelText;
      TextView txtSelText = rootView.findViewById(id);
      if (txtSelText == null) {
        break missingId;
      }

      // Only txt_SelText is checked; the cast fails if the root is not a LinearLayout.
      return new DialogListItemsBinding((LinearLayout) rootView, txtSelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
