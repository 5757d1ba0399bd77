/*
 * Shows the details of one Customer in a full-screen bottom sheet: its name, its address and a
 * tappable line for each contact that has a phone number. onCreate inflates and binds the layout,
 * then initView fills the views from the Customer given to the constructor. Tapping a contact
 * closes the sheet and opens the phone dialer with that number. Tapping the address closes the
 * sheet and hands the Customer to the listener, which is read at tap time and so can be set any
 * time before. show and dismiss only act for an Activity context that is not finishing, and any
 * LifecycleOwner context gets the sheet closed on ON_DESTROY.
 */
package com.zenmevio.LuLian.utils.dialogutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Customer;
import com.zenmevio.LuLian.databinding.DialogSupplyDetailsBinding;

public class SupplyDetailsDialog extends BottomSheetDialog implements LifecycleObserver {
    private Context context;
private final LayoutInflater inflater;
    private DialogSupplyDetailsBinding binding;
    private Customer bean;
    private OnSupplyDetailsListener listener;

    public SupplyDetailsDialog(Context context, Customer bean) {
        super(context);
        this.context=context;
        this.bean=bean;
        inflater = LayoutInflater.from(context);
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then bound, so the binding's root becomes the content
        // view.
        View inflate = inflater.inflate(R.layout.dialog_supply_details, null);
        binding = DialogSupplyDetailsBinding.bind(inflate);
        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        initView();
    }
    public void setOnSupplyDetailsListener(OnSupplyDetailsListener listener){
        this.listener=listener;
    }
    private void initView() {
        LinearLayout llContactInfo=findViewById(R.id.llContactInfo);
            // The contact field holds comma-separated entries, e.g. "A-100,B-200" gives the two
            // entries "A-100" and "B-200".
            String contactPerson[]=bean.getReceivingContactPerson().split(",");

            // Each entry is "name-phone"; tapping it opens the dialer
            for (String item:contactPerson){
                TextView tv = new TextView(context);
                tv.setText(item.trim());
                tv.setTextSize(16f);
                tv.setTextColor(Color.parseColor("#0084ff"));
                tv.setGravity(Gravity.END);
                // "A-100" splits into "A" and "100", so 100 is dialled; anything after a second
                // dash is ignored, and an entry with no dash, or nothing after it, gets no phone.
                String[] parts = item.trim().split("-");
                final String phoneNumber = parts.length > 1 ? parts[1] : null;
                if (phoneNumber != null && !phoneNumber.isEmpty()) {
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + phoneNumber));
                            context.startActivity(intent);
                        }
                    });
                    // Only entries with a phone number are added, so an entry without one never
                    // appears on screen.
                    llContactInfo.addView(tv);
                }
            }

        binding.tvCustomerName.setText(bean.getCustomerName());
        // Province, city, area and street are joined with no separator between them.
        binding.tvAddres.setText(String.format("%s%s%s%s",
                bean.getToProvinceName(),
                bean.getToCityName(),
                bean.getToAreaName(),
                bean.getToAddress())
        );

        binding.btnCancel.setOnClickListener(onClickListener);
        binding.tvAddres.setOnClickListener(onClickListener);
    }
    /**
     * One click handler serves both the cancel button and the address, choosing the action by the
     * id of the tapped view.
     */
    private final View.OnClickListener onClickListener=view -> {
        switch (view.getId()){
            case R.id.btnCancel://取消
                dismiss();
                break;
            case R.id.tvAddres://确认选择
                // Without a listener the address tap does nothing and the sheet stays open.
                if (listener != null) {
                    dismiss();
                    listener.listener(bean);
                }
                break;
        }
    };

    public interface OnSupplyDetailsListener{
        void listener(Customer item);
    }
    @Override
    public void show() {
        // Same guard as dismiss: nothing happens for a context that is not an Activity or for one
        // that is finishing.
        if (context != null && context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                super.show();
            }
        }
    }

    @Override
    public void dismiss() {
        if (context != null && context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                super.dismiss();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // super.dismiss skips the finishing check in the override, so the sheet still closes while
        // its owner is destroyed.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
