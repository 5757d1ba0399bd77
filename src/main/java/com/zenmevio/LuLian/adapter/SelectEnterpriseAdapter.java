/*
 * Binds each Enterprise to a row of select_enterprise_items, showing its name and address text as
 * given.
 */
package com.zenmevio.LuLian.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Enterprise;

import java.util.List;

/**
 * 选择企业适配器
 */
public class SelectEnterpriseAdapter extends BaseItemDraggableAdapter<Enterprise, BaseViewHolder> {


    public SelectEnterpriseAdapter(List<Enterprise> data) {
        super(R.layout.select_enterprise_items, data);
    }

    /**
     * Both fields are set on every bind, so a recycled row never keeps the previous enterprise's
     * text.
     */
    @Override
    protected void convert(BaseViewHolder helper, Enterprise item) {
        TextView txtName = helper.getView(R.id.txt_Name);
        TextView txtAddress = helper.getView(R.id.txt_Address);
        txtName.setText(item.getName());
        txtAddress.setText(item.getAddress());
    }
}
