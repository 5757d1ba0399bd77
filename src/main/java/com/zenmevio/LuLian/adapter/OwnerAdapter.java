/*
 * Binds each Owner to a row of the listitem_owner layout. Which name fields, car summary, state
 * label and action buttons appear depends on two inputs: the row's own data and the user type
 * returned by Current.getMyUser(). The bind, unbind, unbind-car and delete buttons are registered
 * as child click views. Their taps therefore reach whatever item-child click listener the owning
 * screen sets on the adapter, along with this row's position.
 */
package com.zenmevio.LuLian.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.Owner;
import com.zenmevio.LuLian.utils.DictionaryUtils;
import com.xuexiang.xutil.common.StringUtils;

import java.util.List;

/**
 * 车主管理—车主管理
 */
public class OwnerAdapter extends BaseItemDraggableAdapter<Owner, BaseViewHolder> {


    public OwnerAdapter(List<Owner> mData) {
        super(R.layout.listitem_owner, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, Owner list) {
        // Null entries are skipped entirely, so a recycled row bound to null keeps the text and
        // visibility of its previous item.
        if (list != null) {
            TextView txtState = helper.getView(R.id.txt_State);
            TextView txtName = helper.getView(R.id.txt_Name);
            TextView txtCarInfo = helper.getView(R.id.txt_CarInfo);
            TextView btnBind = helper.getView(R.id.btn_Bind);
            TextView btnUnBind = helper.getView(R.id.btn_UnBind);
            TextView btnEdit = helper.getView(R.id.btn_Edit);
            TextView btnUnBindCar = helper.getView(R.id.btn_UnBindCar);
            TextView btnDel = helper.getView(R.id.btn_Del);

            // Registering by view id lets the base adapter dispatch each tap with the row's
            // position instead of this method creating its own click handlers.
            helper.addOnClickListener(R.id.btn_Bind);
            helper.addOnClickListener(R.id.btn_UnBind);
            helper.addOnClickListener(R.id.btn_UnBindCar);
            helper.addOnClickListener(R.id.btn_Del);


            // User type 1 shows member name and member user name; any other type shows true name
            // and user name. The pair is joined with one space, so name "A" and user name "B" give
            // "A B".
            txtName.setText(String.format("%s %s", Current.getMyUser().getUserType() == 1 ? list.getMemberName() : list.getTrueName(), Current.getMyUser().getUserType() == 1 ? list.getMemberUserName() : list.getUserName()));
            // An empty or null car number hides the car line and labels the edit button for
            // linking a car. Otherwise the line is shown and the button is labelled for changing
            // the car.
            if (StringUtils.isEmpty(list.getCarNum())) {
                txtCarInfo.setVisibility(View.GONE);
                btnEdit.setText("关联车辆");
            } else {
                txtCarInfo.setVisibility(View.VISIBLE);
                // Car type and length ids are turned into display names by DictionaryUtils, giving
                // a line of the form number | type | length followed by 米.
                txtCarInfo.setText(list.getCarNum() + " | " + DictionaryUtils.getNameFroId(list.getCarTypeId()) + " | " + DictionaryUtils.getNameFroId(list.getCarLengthId()) + "米");
                btnEdit.setText("修改车辆");
            }
            // The delete button's caption depends only on user type, not on state, so it is set
            // once before the switch.
            if (Current.getMyUser().getUserType() == 1) {
                btnDel.setText("解除绑定");
            } else {
                btnDel.setText("解除司机");
            }
            // Each handled case sets the visibility of all five buttons, because recycled rows
            // would otherwise keep buttons from an earlier item. States other than 0, 1 and 3
            // match no case, so the label and buttons are left as they were.
            switch (list.getState()) {
                case 0:{
                    txtState.setText("待确认");
                    txtState.setTextColor(Color.parseColor("#0084FF"));
                    // For user type 2, the edit and delete buttons show in every handled state,
                    // and unbind-car shows only when a car number is present. Cases 1 and 3 repeat
                    // this same block.
                    if (Current.getMyUser().getUserType() == 2) {
                        btnBind.setVisibility(View.GONE);
                        btnUnBind.setVisibility(View.GONE);
                        btnEdit.setVisibility(View.VISIBLE);
                        if (StringUtils.isEmpty(list.getCarNum())) {
                            btnUnBindCar.setVisibility(View.GONE);
                        } else {
                            btnUnBindCar.setVisibility(View.VISIBLE);

                        }
                        btnDel.setVisibility(View.VISIBLE);
                    } else {
                        // Any user type other than 2 gets only the bind and unbind buttons while
                        // the entry is in state 0, awaiting confirmation.
                        btnBind.setVisibility(View.VISIBLE);
                        btnUnBind.setVisibility(View.VISIBLE);
                        btnEdit.setVisibility(View.GONE);
                        btnUnBindCar.setVisibility(View.GONE);
                        btnDel.setVisibility(View.GONE);
                    }
                    break;
                }
                case 1: {
                    txtState.setText("已确认");
                    txtState.setTextColor(Color.parseColor("#14CFA0"));
                    if (Current.getMyUser().getUserType() == 2) {
                        btnBind.setVisibility(View.GONE);
                        btnUnBind.setVisibility(View.GONE);
                        btnEdit.setVisibility(View.VISIBLE);
                        if (StringUtils.isEmpty(list.getCarNum())) {
                            btnUnBindCar.setVisibility(View.GONE);
                        } else {
                            btnUnBindCar.setVisibility(View.VISIBLE);

                        }
                        btnDel.setVisibility(View.VISIBLE);
                    } else {
                        // In states 1 and 3, a user type other than 2 can only act on the entry
                        // through the delete button.
                        btnBind.setVisibility(View.GONE);
                        btnUnBind.setVisibility(View.GONE);
                        btnEdit.setVisibility(View.GONE);
                        btnUnBindCar.setVisibility(View.GONE);
                        btnDel.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case 3: {
                    txtState.setText("已拒绝");
                    txtState.setTextColor(Color.parseColor("#FF425D"));
                    if (Current.getMyUser().getUserType() == 2) {
                        btnBind.setVisibility(View.GONE);
                        btnUnBind.setVisibility(View.GONE);
                        btnEdit.setVisibility(View.VISIBLE);
                        if (StringUtils.isEmpty(list.getCarNum())) {
                            btnUnBindCar.setVisibility(View.GONE);
                        } else {
                            btnUnBindCar.setVisibility(View.VISIBLE);

                        }
                        btnDel.setVisibility(View.VISIBLE);
                    } else {
                        btnBind.setVisibility(View.GONE);
                        btnUnBind.setVisibility(View.GONE);
                        btnEdit.setVisibility(View.GONE);
                        btnUnBindCar.setVisibility(View.GONE);
                        btnDel.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        }
    }
}
