/*
 * Binds fragment_orders, whose LinearLayout root contains a RoundButton, a RadiusImageView, a
 * RelativeLayout, two LinearLayouts, a TitleToolbar, a SlidingTabLayout and a ViewPager. The
 * static inflate methods create the tree and defer to bind. bind requires all eight views, checked
 * in field order, before constructing the binding. Callers keep the binding and read its final
 * fields; nothing here links the tabs to the pager or changes any view.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RoundButton and RadiusImageView come from the XUI library, so the layout must declare views of
   * those classes under these ids.
   */
  @NonNull
  public final RoundButton btLogin;

  @NonNull
  public final RadiusImageView imHead;

  @NonNull
  public final RelativeLayout lyNoLogin;

  @NonNull
  public final LinearLayout lyOrderContent;

  @NonNull
  public final LinearLayout lyStatusBar;

  @NonNull
  public final TitleToolbar stTitle;

  @NonNull
  public final SlidingTabLayout tlOrder;

  @NonNull
  public final ViewPager vpOrders;

  /**
   * Parameter order mirrors the field list and the single call in bind; adding a view means
   * changing the field, this signature and that call together.
   */
  private FragmentOrdersBinding(@NonNull LinearLayout rootView, @NonNull RoundButton btLogin,
      @NonNull RadiusImageView imHead, @NonNull RelativeLayout lyNoLogin,
      @NonNull LinearLayout lyOrderContent, @NonNull LinearLayout lyStatusBar,
      @NonNull TitleToolbar stTitle, @NonNull SlidingTabLayout tlOrder,
      @NonNull ViewPager vpOrders) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.imHead = imHead;
    this.lyNoLogin = lyNoLogin;
    this.lyOrderContent = lyOrderContent;
    this.lyStatusBar = lyStatusBar;
    this.stTitle = stTitle;
    this.tlOrder = tlOrder;
    this.vpOrders = vpOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed to the inflater regardless; the flag only decides the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in fixed order, btLogin first and vpOrders last. Because the block exits
    // at the first null, a missing btLogin is reported even when later views are missing too.
    missingId: {
      id = R.id.btLogin;
      RoundButton btLogin = rootView.findViewById(id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.imHead;
      RadiusImageView imHead = rootView.findViewById(id);
      if (imHead == null) {
        break missingId;
      }

      id = R.id.lyNoLogin;
      RelativeLayout lyNoLogin = rootView.findViewById(id);
      if (lyNoLogin == null) {
        break missingId;
      }

      id = R.id.lyOrderContent;
      LinearLayout lyOrderContent = rootView.findViewById(id);
      if (lyOrderContent == null) {
        break missingId;
      }

      id = R.id.lyStatusBar;
      LinearLayout lyStatusBar = rootView.findViewById(id);
      if (lyStatusBar == null) {
        break missingId;
      }

      // The same id name is used in the goods binding; each binding searches only below its own
      // root, so the shared id does not clash.
      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tlOrder;
      SlidingTabLayout tlOrder = rootView.findViewById(id);
      if (tlOrder == null) {
        break missingId;
      }

      id = R.id.vpOrders;
      ViewPager vpOrders = rootView.findViewById(id);
      if (vpOrders == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException instead
      // of the missing-view error.
      return new FragmentOrdersBinding((LinearLayout) rootView, btLogin, imHead, lyNoLogin,
          lyOrderContent, lyStatusBar, stTitle, tlOrder, vpOrders);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
