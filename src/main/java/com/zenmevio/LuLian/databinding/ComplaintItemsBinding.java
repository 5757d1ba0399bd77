/*
 * Binds the complaint_items row, a LinearLayout holding three text views: txtDa, txtTime and
 * txtWen. inflate creates the tree and calls bind, which checks the three ids in order and throws
 * naming the first one absent. A returned binding therefore has all three views set.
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

public final class ComplaintItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDa;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtWen;

  private ComplaintItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDa,
      @NonNull TextView txtTime, @NonNull TextView txtWen) {
    this.rootView = rootView;
    this.txtDa = txtDa;
    this.txtTime = txtTime;
    this.txtWen = txtWen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the row itself; attaching happens below only
    // on request.
    View root = inflater.inflate(R.layout.complaint_items, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintItemsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Order of checks is txt_Da, txt_Time, txt_Wen; a layout lacking two of them reports only the
    // earlier one.
    missingId: {
      id = R.id.txt_Da;
      TextView txtDa = rootView.findViewById(id);
      if (txtDa == null) {
        break missingId;
      }

      id = R.id.txt_Time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_Wen;
      TextView txtWen = rootView.findViewById(id);
      if (txtWen == null) {
        break missingId;
      }

      // The root cast requires complaint_items to have a LinearLayout at its top.
      return new ComplaintItemsBinding((LinearLayout) rootView, txtDa, txtTime, txtWen);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
