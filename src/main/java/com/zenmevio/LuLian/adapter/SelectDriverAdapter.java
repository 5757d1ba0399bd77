/*
 * Binds each Owner to a row of select_drivers_items for picking a driver, showing the true name,
 * the user name in the phone field and, when a car is linked, its number.
 */
package com.zenmevio.LuLian.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Owner;

import java.util.List;

/**
 * 选择司机适配器
 */
public class SelectDriverAdapter extends BaseItemDraggableAdapter<Owner, BaseViewHolder> {


    public SelectDriverAdapter(List<Owner> data) {
        super(R.layout.select_drivers_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Owner item) {
        TextView tvCarNum = helper.getView(R.id.tvCarNum);
        // A null entry leaves the row unchanged. Empty names and user names are shown as blank
        // rather than as null text.
        if (ObjectUtils.isNotEmpty(item)) {
            helper.setText(R.id.txt_Name, StringUtils.isEmpty(item.getTrueName()) ? "" : item.getTrueName());
            helper.setText(R.id.txt_Phone, StringUtils.isEmpty(item.getUserName()) ? "" : item.getUserName());
            tvCarNum.setText(String.format("(%s)", item.getCarNum()));
            // The car number appears in parentheses only when the car id is non-empty.
            tvCarNum.setVisibility(StringUtils.isEmpty(item.getCarId()) ? View.GONE : View.VISIBLE);
        }
    }
}
