/*
 * Binds each Car to a row of select_cars_items, showing the car number, type and length, and the
 * assigned driver's name. For user type 1 it also shows a tag that compares the car's member id
 * with its driver's member id.
 */
package com.zenmevio.LuLian.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Car;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.utils.DictionaryUtils;

import java.util.List;

/**
 * 用于展示选择车辆界面车辆
 */
public class SelectCarAdapter extends BaseItemDraggableAdapter<Car, BaseViewHolder> {


    public SelectCarAdapter(List<Car> data) {
        super(R.layout.select_cars_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Car item) {
        TextView txtCarInfo = helper.getView(R.id.txt_CarInfo);
        TextView tvOwnCar = helper.getView(R.id.tvOwnCar);
        TextView tvDriverName = helper.getView(R.id.tvDriverName);
        helper.setText(R.id.txt_CarNO, item.getCarNum());

        tvDriverName.setText(String.format("(%s)", item.getDriverName()));
        // The driver name is formatted in parentheses but shown only when a driver id exists.
        tvDriverName.setVisibility(StringUtils.isEmpty(item.getDriverId()) ? View.GONE : View.VISIBLE);
        String carInfo = DictionaryUtils.getNameFroId(item.getCarTypeId()) + " | ";
        txtCarInfo.setText(carInfo + DictionaryUtils.getNameFroId(item.getCarLengthId()) + "米");

        // The tag keeps the layout's original caption from the first bind of this view. A recycled
        // row that earlier showed the assignment caption can then be restored to it.
        if (tvOwnCar.getTag(R.id.tvOwnCar) == null) {
            tvOwnCar.setTag(R.id.tvOwnCar, tvOwnCar.getText());
        }
        // Hidden by default. It is shown only for user type 1 when both member ids are non-empty:
        // with the original caption if they are equal, and the assignment caption if not.
        tvOwnCar.setVisibility(View.GONE);
        if (Current.getMyUser().getUserType() == 1 && !StringUtils.isEmpty(item.getDriverMemberId()) && !StringUtils.isEmpty(item.getMemberId())) {
            if (item.getDriverMemberId().equals(item.getMemberId())) {
                tvOwnCar.setText((CharSequence) tvOwnCar.getTag(R.id.tvOwnCar));
                tvOwnCar.setVisibility(View.VISIBLE);
            } else {
                tvOwnCar.setText("车队长指派");
                tvOwnCar.setVisibility(View.VISIBLE);
            }
        }


    }
}
