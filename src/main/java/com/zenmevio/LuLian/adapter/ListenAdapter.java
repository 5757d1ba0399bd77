/*
 * Renders route subscription rows. The from and to addresses and the goods description are parsed
 * from a JSON string on each item, and the message line is built from the release type, weight or
 * remaining tons, and price. The JSON is parsed again every time a row is bound.
 */
package com.zenmevio.LuLian.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.InfoDesc;
import com.zenmevio.LuLian.bean.Listen;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.List;

public class ListenAdapter extends BaseItemDraggableAdapter<Listen, BaseViewHolder> {

    public ListenAdapter(List<Listen> datas){
        super(R.layout.listen_items, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Listen item) {
        if (item!=null){
            // The parsed object is used without a null check, so infoDesc must be valid JSON with
            // these fields.
            InfoDesc infoDesc = JsonUtil.fromJson(item.getInfoDesc(), InfoDesc.class);
            helper.setText(R.id.txt_FromAddress, infoDesc.getFromProvinceName()+" "+infoDesc.getFromCityName()+" "+infoDesc.getFromAreaName());
            helper.setText(R.id.txt_ToAddress, infoDesc.getToProvinceName()+" "+infoDesc.getToCityName()+" "+infoDesc.getToAreaName());
            String Message;
            // Release type 1 shows the goods weight and a total price. Every other type shows the
            // remaining tons and a price per ton.
            if (item.getReleaseType() == 1) {
                Message = "货重" + item.getGoodsWeight() + "吨；";
            } else {
                Message = "剩余" + item.getSurplusTons() + "吨；";
            }
            Message = Message + infoDesc.getProdType();
            Message = Message + "；车型" + infoDesc.getCarType() + "；车长" + infoDesc.getCarLength() + "；";
            if (item.getReleaseType() == 1) {
                // A zero price for type 1 shows as negotiable. For example, weight 20 with price 0
                // gives "货重20吨；…；价格面议".
                if (item.getFreightPrice() == 0) {
                    Message = Message + "价格面议";
                } else {
                    Message = Message + item.getFreightPrice() + "元";
                }
            } else {
                // Here a zero price still prints as "0.0元/吨" or "0元/吨", depending on the price's
                // numeric type.
                Message = Message + item.getFreightPrice() + "元/吨";
            }
            helper.setText(R.id.txt_Message, Message);
            // Both branches set the background, so a recycled row never keeps the style of the
            // item it showed before.
            helper.getView(R.id.lyVoice).setBackgroundResource(item.isVoice() ? R.drawable.bg_subscribe_line : R.drawable.bg_goods);
        }
    }
}
