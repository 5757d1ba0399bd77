/*
 * Binds the orders of a current settlement into rows of state_settlement_items, showing driver and
 * car, route, rounded price, goods type and load time. Tapping a row opens OrderDetailActivity for
 * that order, started from the activity passed to the constructor.
 */
package com.zenmevio.LuLian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.InfoDesc;
import com.zenmevio.LuLian.bean.Orders;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.GlideUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.viewmodel.orderdetail.OrderDetailActivity;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.List;

/**
 * 当前结算单
 */
public class SettlementAdapter2 extends BaseItemDraggableAdapter<Orders, BaseViewHolder> {

    /**
     * Used both as the Intent's context and to start the detail screen.
     */
    private Activity activity;

    public SettlementAdapter2(Activity activity, List<Orders> data) {
        super(R.layout.state_settlement_items, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Orders model) {
        TextView txtCarNo = helper.getView(R.id.txt_CarNO);
        RadiusImageView imgHard = helper.getView(R.id.img_Hard);
        TextView txtFromCity = helper.getView(R.id.txt_FromCity);
        TextView txtToCity = helper.getView(R.id.txt_ToCity);
        TextView txtPrice = helper.getView(R.id.txt_Price);
        TextView txtProdType = helper.getView(R.id.txt_ProdType);
        TextView tvLoadTime = helper.getView(R.id.tvLoadTime);

        txtCarNo.setText(String.format("%s %s", model.getTrueName(), model.getCarNum()));


        // The avatar is the signed-in user's head image, the same for every row. With no image id
        // nothing is set, so the image view keeps whatever it last showed.
        if (!StringUtils.isEmpty(Current.getMyUser().getHeadImgId())) {
            GlideUtils.setLiadImg(imgHard, HttpPath.getImageUrl(Current.getMyUser().getHeadImgId()));
        }
        txtFromCity.setText(String.format("%s %s %s", model.getFromProvinceName(), model.getFromCityName(), model.getFromAreaName()));
        txtToCity.setText(String.format("%s %s %s ", model.getToProvinceName(), model.getToCityName(), model.getToAreaName()));
        // Math.round drops fractions before formatting, so 1200.6 becomes ￥ 1201; a price of 0
        // shows the negotiable caption.
        txtPrice.setText(model.getPrice() == 0 ? "面议" : String.format("￥ %s", Math.round(model.getPrice())));
        InfoDesc infoDesc = JsonUtil.fromJson(model.getInfoDesc(), InfoDesc.class);
        txtProdType.setText(ObjectUtils.isNotEmpty(infoDesc)?infoDesc.getProdType():"货物");
        String time = model.getLoadCarDate();
        time += StringUtils.isEmpty(model.getStartloadCarTime()) ? "" : "　" + model.getStartloadCarTime();
        time += StringUtils.isEmpty(model.getEndLoadCarTime()) ? "" : " - " + model.getEndLoadCarTime();
        tvLoadTime.setText(String.format("装货时间：%s", time));
        //设置单击事件
        helper.itemView.setOnClickListener(v -> {
            // Taps that Utils judges too close to a previous one are ignored, which keeps a double
            // tap from opening two detail screens.
            if (Utils.isFastDoubleClick()) {
                return;
            }

            Intent intent = new Intent(activity, OrderDetailActivity.class);
            // The detail screen receives the order id under the key orderInfo.
            intent.putExtra("orderInfo", model.getId());
            activity.startActivity(intent);
        });

    }
}
