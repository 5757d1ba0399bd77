/*
 * Maps the activity_add_line_broad layout to six typed child references plus its LinearLayout
 * root. Callers inflate through either inflate overload, or pass an already inflated view to bind.
 * bind resolves the children in field order and throws at the first absent id, and the private
 * constructor stores each result once in a final field.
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
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class ActivityAddLineBroadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library RoundButton, so callers reach its API without casting.
   */
  @NonNull
  public final RoundButton btSubmitLine;

  @NonNull
  public final LinearLayout lyDestination;

  /**
   * Held as XUILinearLayout rather than plain LinearLayout, unlike lyDestination. A view with this
   * id of another class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final XUILinearLayout lyStartingPoint;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvStartingPoint;

  private ActivityAddLineBroadBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btSubmitLine, @NonNull LinearLayout lyDestination,
      @NonNull XUILinearLayout lyStartingPoint, @NonNull TitleToolbar stTitle,
      @NonNull TextView tvDestination, @NonNull TextView tvStartingPoint) {
    this.rootView = rootView;
    this.btSubmitLine = btSubmitLine;
    this.lyDestination = lyDestination;
    this.lyStartingPoint = lyStartingPoint;
    this.stTitle = stTitle;
    this.tvDestination = tvDestination;
    this.tvStartingPoint = tvStartingPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLineBroadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLineBroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that bind receives the inflated view itself, not the
    // parent. Attaching, when asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_line_broad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLineBroadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent only the first one met, here
      // starting with btSubmitLine, is reported.
      id = R.id.btSubmitLine;
      RoundButton btSubmitLine = rootView.findViewById(id);
      if (btSubmitLine == null) {
        break missingId;
      }

      id = R.id.lyDestination;
      LinearLayout lyDestination = rootView.findViewById(id);
      if (lyDestination == null) {
        break missingId;
      }

      id = R.id.lyStartingPoint;
      XUILinearLayout lyStartingPoint = rootView.findViewById(id);
      if (lyStartingPoint == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      TextView tvDestination = rootView.findViewById(id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tvStartingPoint;
      TextView tvStartingPoint = rootView.findViewById(id);
      if (tvStartingPoint == null) {
        break missingId;
      }

      // Arguments are matched by position. The two TextViews tvDestination and tvStartingPoint
      // have the same type, so swapping them would still build but bind each field to the other
      // view.
      return new ActivityAddLineBroadBinding((LinearLayout) rootView, btSubmitLine, lyDestination,
          lyStartingPoint, stTitle, tvDestination, tvStartingPoint);
    }
    // The break leaves id on the missing entry, and getResourceName converts it to a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
