/*
 * Gives typed access to the activity_drivers layout: inflate builds the view tree and hands its
 * root to bind, and bind finds the four children by id before the private constructor stores them.
 * Every instance has therefore passed bind's checks. getRoot returns the outer LinearLayout. A
 * missing child stops bind with a NullPointerException that names that id.
 */
package com.zenmevio.LuLian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.controllers.TitleToolbar;

public final class ActivityDriversBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvDrivers;

  @NonNull
  public final SmartRefreshLayout srlDrivers;

  @NonNull
  public final TitleToolbar stTitle;

  private ActivityDriversBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView rvDrivers, @NonNull SmartRefreshLayout srlDrivers,
      @NonNull TitleToolbar stTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvDrivers = rvDrivers;
    this.srlDrivers = srlDrivers;
    this.stTitle = stTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // parent's type without adding the view yet; with a null parent the root gets no such params.
    View root = inflater.inflate(R.layout.activity_drivers, parent, false);
    // With attachToParent true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriversBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is left normally only through the return at its end; any break jumps to
    // the error code with id still holding the failed lookup.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvDrivers;
      RecyclerView rvDrivers = rootView.findViewById(id);
      if (rvDrivers == null) {
        break missingId;
      }

      id = R.id.srlDrivers;
      SmartRefreshLayout srlDrivers = rootView.findViewById(id);
      if (srlDrivers == null) {
        break missingId;
      }

      id = R.id.stTitle;
      TitleToolbar stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityDriversBinding((LinearLayout) rootView, etSearch, rvDrivers, srlDrivers,
          stTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
