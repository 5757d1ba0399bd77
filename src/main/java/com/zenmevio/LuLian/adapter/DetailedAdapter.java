/*
 * Renders account detail rows. The row title string decides the amount's sign prefix, the icon,
 * and whether the description is replaced. Income is prefixed with "+", withdrawals show the bare
 * amount, and every other title is prefixed with "-".
 */
package com.zenmevio.LuLian.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Currency;

import java.util.List;

public class DetailedAdapter extends BaseItemDraggableAdapter<Currency, BaseViewHolder> {


    public DetailedAdapter(List<Currency> mBills) {
        super(R.layout.listitem_detailed, mBills);
    }

    @Override
    protected void convert(BaseViewHolder helper, Currency item) {
            if(item!=null){
                TextView txtState=helper.getView(R.id.txt_State);
                TextView txtMoney=helper.getView(R.id.txt_Money);
                TextView txtInfo=helper.getView(R.id.txt_Info);
                TextView txtTime=helper.getView(R.id.txt_Time);
                ImageView imgIcon=helper.getView(R.id.img_Icon);

                txtState.setText(item.getTitle());
                txtInfo.setText(item.getInfoDesc());
                // This is overwritten in every branch of the switch below, because the switch has
                // a default case.
                txtMoney.setText(String.valueOf(item.getAmount()));
                txtTime.setText(item.getCreateTime());
                // Switching on a String throws NullPointerException when the title is null, so
                // every item must carry a title.
                switch (item.getTitle()){
                    case "收入":
                        // For example, an amount of 50 shows as "+50" here and as "-50" in the
                        // default case.
                        txtMoney.setText(String.format("+%s", item.getAmount()));
                        imgIcon.setBackgroundResource(R.mipmap.income);
                        break;
                    case "提现":
                        txtMoney.setText(String.valueOf(item.getAmount()));
                        imgIcon.setBackgroundResource(R.mipmap.expenditure);
                        // Withdrawal rows show a fixed success message and not the item's own
                        // description.
                        txtInfo.setText("成功提现");
                        break;
                    default:
                        txtMoney.setText(String.format("-%s", item.getAmount()));
                        imgIcon.setBackgroundResource(R.mipmap.cash);
                        break;
                }


            }

    }
}
