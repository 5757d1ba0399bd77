/*
 * Binds the fragment_home layout: a ConstraintLayout root holding a banner, a scroll view, three
 * RecyclerViews, a refresh layout, three LinearLayouts, several text views and one plain View.
 * inflate builds the tree and passes the root to bind, which looks up sixteen children by id in a
 * fixed order and stops at the first one not found. Only when all sixteen exist does it build the
 * binding. Its public final fields then let calling code reach each view without calling
 * findViewById again.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.customview.MyAutoScrollTextView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConvenientBanner cbHome;

  @NonNull
  public final LinearLayout lyBroad;

  @NonNull
  public final LinearLayout lyNotice;

  @NonNull
  public final LinearLayout lySubscribeLine;

  @NonNull
  public final NestedScrollView nsvHome;

  @NonNull
  public final RecyclerView rvHomeMenu;

  @NonNull
  public final RecyclerView rvLineGoods;

  @NonNull
  public final RecyclerView rvSubscribeLine;

  @NonNull
  public final SmartRefreshLayout srlHome;

  @NonNull
  public final TextView tvAddLine;

  @NonNull
  public final TextView tvGeneralCargo;

  @NonNull
  public final TextView tvLineEditor;

  @NonNull
  public final TextView tvLineNum;

  /**
   * Declared with the app's own MyAutoScrollTextView type, so the view under this id must be of
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyAutoScrollTextView tvNotice;

  @NonNull
  public final TextView tyCommodities;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vState;

  /**
   * Argument order must match the single call at the end of bind; each argument arrives non-null
   * because bind checks every one before calling.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConvenientBanner cbHome, @NonNull LinearLayout lyBroad,
      @NonNull LinearLayout lyNotice, @NonNull LinearLayout lySubscribeLine,
      @NonNull NestedScrollView nsvHome, @NonNull RecyclerView rvHomeMenu,
      @NonNull RecyclerView rvLineGoods, @NonNull RecyclerView rvSubscribeLine,
      @NonNull SmartRefreshLayout srlHome, @NonNull TextView tvAddLine,
      @NonNull TextView tvGeneralCargo, @NonNull TextView tvLineEditor, @NonNull TextView tvLineNum,
      @NonNull MyAutoScrollTextView tvNotice, @NonNull TextView tyCommodities, @NonNull View vState) {
    this.rootView = rootView;
    this.cbHome = cbHome;
    this.lyBroad = lyBroad;
    this.lyNotice = lyNotice;
    this.lySubscribeLine = lySubscribeLine;
    this.nsvHome = nsvHome;
    this.rvHomeMenu = rvHomeMenu;
    this.rvLineGoods = rvLineGoods;
    this.rvSubscribeLine = rvSubscribeLine;
    this.srlHome = srlHome;
    this.tvAddLine = tvAddLine;
    this.tvGeneralCargo = tvGeneralCargo;
    this.tvLineEditor = tvLineEditor;
    this.tvLineNum = tvLineNum;
    this.tvNotice = tvNotice;
    this.tyCommodities = tyCommodities;
    this.vState = vState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps parent's layout params but leaves attaching to the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null and breaks out,
    // id still identifies that view for the message below. For example, if tvLineEditor is absent,
    // the eleven views already found are discarded, the last four are never searched and the
    // thrown message names tvLineEditor.
    missingId: {
      id = R.id.cbHome;
      ConvenientBanner cbHome = rootView.findViewById(id);
      if (cbHome == null) {
        break missingId;
      }

      id = R.id.lyBroad;
      LinearLayout lyBroad = rootView.findViewById(id);
      if (lyBroad == null) {
        break missingId;
      }

      id = R.id.lyNotice;
      LinearLayout lyNotice = rootView.findViewById(id);
      if (lyNotice == null) {
        break missingId;
      }

      id = R.id.lySubscribeLine;
      LinearLayout lySubscribeLine = rootView.findViewById(id);
      if (lySubscribeLine == null) {
        break missingId;
      }

      id = R.id.nsvHome;
      NestedScrollView nsvHome = rootView.findViewById(id);
      if (nsvHome == null) {
        break missingId;
      }

      id = R.id.rvHomeMenu;
      RecyclerView rvHomeMenu = rootView.findViewById(id);
      if (rvHomeMenu == null) {
        break missingId;
      }

      id = R.id.rvLineGoods;
      RecyclerView rvLineGoods = rootView.findViewById(id);
      if (rvLineGoods == null) {
        break missingId;
      }

      id = R.id.rvSubscribeLine;
      RecyclerView rvSubscribeLine = rootView.findViewById(id);
      if (rvSubscribeLine == null) {
        break missingId;
      }

      id = R.id.srlHome;
      SmartRefreshLayout srlHome = rootView.findViewById(id);
      if (srlHome == null) {
        break missingId;
      }

      id = R.id.tvAddLine;
      TextView tvAddLine = rootView.findViewById(id);
      if (tvAddLine == null) {
        break missingId;
      }

      id = R.id.tvGeneralCargo;
      TextView tvGeneralCargo = rootView.findViewById(id);
      if (tvGeneralCargo == null) {
        break missingId;
      }

      id = R.id.tvLineEditor;
      TextView tvLineEditor = rootView.findViewById(id);
      if (tvLineEditor == null) {
        break missingId;
      }

      id = R.id.tvLineNum;
      TextView tvLineNum = rootView.findViewById(id);
      if (tvLineNum == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      MyAutoScrollTextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tyCommodities;
      TextView tyCommodities = rootView.findViewById(id);
      if (tyCommodities == null) {
        break missingId;
      }

      // Last of the sixteen lookups; getting past it means every required view exists.
      id = R.id.vState;
      View vState = rootView.findViewById(id);
      if (vState == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, matching getRoot's return type.
      return new FragmentHomeBinding((ConstraintLayout) rootView, cbHome, lyBroad, lyNotice,
          lySubscribeLine, nsvHome, rvHomeMenu, rvLineGoods, rvSubscribeLine, srlHome, tvAddLine,
          tvGeneralCargo, tvLineEditor, tvLineNum, tvNotice, tyCommodities, vState);
    }
    // Reached only through a break; the exception carries the resource name rather than the raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
