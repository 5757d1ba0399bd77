/*
 * Binds each Customer to a row of to_address_items, showing the destination province and city on
 * one line, then the district and street address on another.
 */
package com.zenmevio.LuLian.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Customer;

import java.util.List;

/**
 * 目的地址适配器
 */
public class ToAddressAdapter extends BaseItemDraggableAdapter<Customer, BaseViewHolder> {


    public ToAddressAdapter(List<Customer> data) {
        super(R.layout.to_address_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Customer item) {
        // Null entries are skipped, leaving the row as it was last bound.
        if (item != null) {
            TextView txtToCity = helper.getView(R.id.txt_ToCity);
            TextView txtToAddress = helper.getView(R.id.txt_ToAddress);
            txtToCity.setText(String.format("%s %s", item.getToProvinceName(), item.getToCityName()));
            txtToAddress.setText(String.format("%s %s", item.getToAreaName(), item.getToAddress()));
            // The address line is hidden whenever the district name is empty, even if a street
            // address exists.
            txtToAddress.setVisibility(StringUtils.isEmpty(item.getToAreaName()) ? View.GONE : View.VISIBLE);
        }
    }
}
