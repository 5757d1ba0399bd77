/*
 * Shows a side-by-side comparison of vehicle type, length, load and assessment, revealing a row
 * only where the pair fails its check. Callers pass every value through setItemText before the
 * first show, since onCreate reads them once when the window is built. Back press cannot close it;
 * only the cancel view does, and show and dismiss do nothing once the Activity is finishing.
 */
package com.zenmevio.LuLian.utils.dialogutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenmevio.LuLian.R;

/**
 * @function 车货不匹配
 */
public class ErrorCarriageDialog extends AlertDialog implements LifecycleObserver {
    /**
     * Each unprefixed value is shown beside and compared with its m-prefixed counterpart; "不限" as
     * the unprefixed type or length switches that comparison off.
     */
    private String carType = "", carLength = "", carLoad = "";
    private String mCarType = "", mCarLength = "", mCarLoad = "";
    /**
     * Zero defaults keep the assessment row hidden, since it appears only for a positive
     * driverAssess.
     */
    private int requiredriverAssess = 0, driverAssess = 0;
    private Context context;


    public ErrorCarriageDialog(Context context) {
        super(context);
        this.context = context;
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
    }

    /**
     * Arguments alternate between the unprefixed and m-prefixed value of each pair, so swapping
     * neighbours silently reverses a comparison. Every string must be non-null, because onCreate
     * calls equals on them and appends units.
     */
    public ErrorCarriageDialog setItemText(String carType, String mCarType, String carLength, String mCarLength,
                                           String carLoad, String mCarLoad, int requiredriverAssess, int driverAssess) {
        this.carType = carType;
        this.carLength = carLength;
        this.mCarType = mCarType;
        this.mCarLength = mCarLength;
        this.carLoad = carLoad;
        this.mCarLoad = mCarLoad;
        this.requiredriverAssess = requiredriverAssess;
        this.driverAssess = driverAssess;
        return this;
    }

    //根据dialog不同的布局文件来定义
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_error_carriage);
        setCancelable(false);

        LinearLayout carType_layout = findViewById(R.id.Lay_CarType);
        LinearLayout carLength_layout = findViewById(R.id.Lay_CarLength);
        LinearLayout carLoad_layout = findViewById(R.id.Lay_CarLoad);
        LinearLayout assess_layout = findViewById(R.id.Lay_Assess);
        TextView txt_RCarType = findViewById(R.id.txt_Type);
        TextView txt_CarType = findViewById(R.id.txt_Type2);
        TextView txt_RCarLength = findViewById(R.id.txt_Length);
        TextView txt_CarLength = findViewById(R.id.txt_Length2);
        TextView txt_RCarLoad = findViewById(R.id.txt_GoodsLoad);
        TextView txt_CarLoad = findViewById(R.id.txt_CarLoad);

        txt_RCarType.setText(carType);
        txt_CarType.setText(mCarType);
        // Lengths get the 米 suffix and loads the 吨 suffix for display only; the raw strings are
        // what the checks below compare.
        txt_RCarLength.setText(carLength + "米");
        txt_CarLength.setText(mCarLength + "米");
        txt_RCarLoad.setText(carLoad + "吨");
        txt_CarLoad.setText(mCarLoad + "吨");


        // With carType "A" and mCarType "B" the type row is shown with mCarType highlighted; equal
        // values hide it and set the default text colour.
        if (!carType.equals("不限")) {
            if (!carType.equals(mCarType)) {
                txt_CarType.setTextColor(Color.parseColor("#FF425D"));
                carType_layout.setVisibility(View.VISIBLE);
            } else {
                txt_CarType.setTextColor(Color.parseColor("#333333"));
                carType_layout.setVisibility(View.GONE);
            }
        } else {
            carType_layout.setVisibility(View.GONE);
        }

        if (!carLength.equals("不限")) {
            // Compared as floats, so both strings must parse: "9.6" against "7.6" shows the row,
            // "6.8" against "7.6" hides it, and non-numeric text throws NumberFormatException.
            if (Float.valueOf(carLength) > Float.valueOf(mCarLength)) {
                txt_CarLength.setTextColor(Color.parseColor("#FF425D"));
                carLength_layout.setVisibility(View.VISIBLE);
            } else {
                txt_CarLength.setTextColor(Color.parseColor("#333333"));
                carLength_layout.setVisibility(View.GONE);
            }
        } else {
            carLength_layout.setVisibility(View.GONE);
        }
        // driverAssess 3 against requiredriverAssess 4 shows the row; 0 hides it regardless of the
        // requirement, as does any value of 4 or more.
        if (driverAssess > 0 && driverAssess < requiredriverAssess) {
            assess_layout.setVisibility(View.VISIBLE);
        } else {
            assess_layout.setVisibility(View.GONE);
        }

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ErrorCarriageDialog.this.dismiss();
            }
        });
    }


    @Override
    public void show() {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            super.dismiss();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Bypasses the overridden dismiss, which would do nothing because the Activity is already
        // finishing at destroy.
        if (isShowing())
            super.dismiss();
    }
}
