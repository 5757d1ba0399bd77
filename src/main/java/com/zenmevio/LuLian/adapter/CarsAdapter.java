/*
 * Renders vehicle rows in a draggable list, showing plate, type and length, creation time and a
 * colored review status. Whether the delete action and the own-car badge appear depends on the
 * current user's type, which is read from Current on every bind. The delete view is registered as
 * a child click, so delete taps reach the item-child-click listener of the base adapter and not
 * the row click.
 */
package com.zenmevio.LuLian.adapter;

import android.graphics.Color;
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

public class CarsAdapter extends BaseItemDraggableAdapter<Car, BaseViewHolder> {

    private String state = "";

    public CarsAdapter(List<Car> datas,String state){
        super(R.layout.cars_items, datas);
        this.state=state;
    }

    @Override
    protected void convert(BaseViewHolder helper, Car item) {
        // A null item leaves the row exactly as it was last bound.
        if (item!=null){
            TextView txtState=helper.getView(R.id.txt_State);
            TextView txtCarInfo=helper.getView(R.id.txt_CarInfo);
            TextView txtTime=helper.getView(R.id.txt_Time);
            TextView txtDelete=helper.getView(R.id.txt_Delete);
            TextView tvOwnCar = helper.getView(R.id.tvOwnCar);
            // Only this child is registered, so taps on other parts of the row go to the ordinary
            // row click handling.
            helper.addOnClickListener(R.id.txt_Delete);
            // user type 1 is the driver
            if (Current.getMyUser().getUserType()==1){
                // Drivers can delete only cars whose bind flag is 0. Every other user type sees
                // delete on every car.
                txtDelete.setVisibility(item.getIsBind()==0?View.VISIBLE:View.GONE);
            }else {
                txtDelete.setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.txt_CarNO,item.getCarNum());
            String CarTypeName = DictionaryUtils.getNameFroId(item.getCarTypeId());
            // The separator is appended only when a type name was found. For example, type "X" and
            // length "9.6" give "X | 9.6米", while an empty type gives just "9.6米".
            CarTypeName = !StringUtils.isEmpty(CarTypeName)?(CarTypeName+" | "):CarTypeName;
            String CarLengthName = DictionaryUtils.getNameFroId(item.getCarLengthId());
            CarLengthName = !StringUtils.isEmpty(CarLengthName)?(CarLengthName+"米"):CarLengthName;
            txtCarInfo.setText(String.format("%s%s", CarTypeName, CarLengthName));
            txtTime.setText(item.getCreateTime());

            // States 2 and 3 show the same label and color. The default case clears the text but
            // leaves the color from the row's earlier binding.
            switch (item.getState()){
                case 1:
                    txtState.setText("审核中");
                    txtState.setTextColor(Color.parseColor("#0084FF"));
                    break;
                case 2:
                    txtState.setText("已审核");
                    txtState.setTextColor(Color.parseColor("#14CFA0"));
                    break;
                case 3:
                    txtState.setText("已审核");
                    txtState.setTextColor(Color.parseColor("#14CFA0"));
                    break;
                case 4:
                    txtState.setText("未通过");
                    txtState.setTextColor(Color.parseColor("#FF425D"));
                    break;
                default:
                    txtState.setText("");
                    break;
            }
            // The own-car badge is shown only to drivers, when the car's driver member id equals
            // its member id. If either id is empty, the badge is hidden.
            if (Current.getMyUser().getUserType() == 1) {
                if (!StringUtils.isEmpty(item.getDriverMemberId()) && !StringUtils.isEmpty(item.getMemberId())) {
                    tvOwnCar.setVisibility(item.getDriverMemberId().equals(item.getMemberId()) ? View.VISIBLE : View.GONE);
                } else {
                    tvOwnCar.setVisibility(View.GONE);
                }
            } else {
                tvOwnCar.setVisibility(View.GONE);
            }
        }
    }
}
