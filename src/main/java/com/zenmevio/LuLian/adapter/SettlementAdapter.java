/*
 * Binds historical Orders into selectable rows of settlement_items, showing the driver and car,
 * route, price, goods type, load time and any settlement failure. Tapping a row flips its checkbox
 * and reports the new state and the row position to the listener set through
 * setOnSelectClickListener. Rows without an order id cannot be selected.
 */
package com.zenmevio.LuLian.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.InfoDesc;
import com.zenmevio.LuLian.bean.Orders;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.GlideUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.List;

/**
 * 选择结算中的历史运单订单适配器
 */
public class SettlementAdapter extends BaseItemDraggableAdapter<Orders, BaseViewHolder> {

    /**
     * Optional; when it is null, a tap still flips the checkbox but no listener is told.
     */
    private OnSelectClickLister mSelectClickListener;

    public SettlementAdapter(List<Orders> data) {
        super(R.layout.settlement_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Orders model) {
        if (model != null) {
            TextView txtCarNo = helper.getView(R.id.txt_CarNO);
            RadiusImageView imgHard = helper.getView(R.id.img_Hard);
            TextView txtFromCity = helper.getView(R.id.txt_FromCity);
            TextView txtToCity = helper.getView(R.id.txt_ToCity);
            TextView txtPrice = helper.getView(R.id.txt_Price);
            TextView txtProdType = helper.getView(R.id.txt_ProdType);
            TextView tvLoadTime = helper.getView(R.id.tvLoadTime);
            TextView txtError = helper.getView(R.id.txt_Error);
            txtCarNo.setText(String.format("%s %s", model.getTrueName(), model.getCarNum()));
            LinearLayout layMain = helper.getView(R.id.Lay_Main);
            CheckBox cbIsSelect = helper.getView(R.id.cb_IsSelect);


            txtError.setText(model.getSettleFailDesc());
            // The failure reason is shown only when the settlement state is 2.
            txtError.setVisibility(model.getSettleState()==2?View.VISIBLE:View.GONE);

            // The avatar is loaded only when a head image id exists. Otherwise the layout's
            // default avatar is shown again.
            if (!StringUtils.isEmpty(model.getHeadImgId())) {
                GlideUtils.setLiadImg(imgHard, HttpPath.getImageUrl(model.getHeadImgId()));
            } else {
                imgHard.setImageResource(R.mipmap.user_head);
            }
            txtFromCity.setText(String.format("%s %s %s", model.getFromProvinceName(), model.getFromCityName(), model.getFromAreaName()));
            txtToCity.setText(String.format("%s %s %s", model.getToProvinceName(), model.getToCityName(), model.getToAreaName()));
            // A price of 0 shows the negotiable caption. Any other value is printed through %s
            // after the yuan sign and a space.
            txtPrice.setText(model.getPrice() == 0 ? "面议" : String.format("￥ %s", model.getPrice()));
            // The goods type comes from the order's info JSON. When parsing gives no object, the
            // caption 货物 is used instead.
            InfoDesc infoDesc = JsonUtil.fromJson(model.getInfoDesc(), InfoDesc.class);
            txtProdType.setText(ObjectUtils.isNotEmpty(infoDesc)?infoDesc.getProdType():"货物");
            String time = model.getLoadCarDate();
            time += StringUtils.isEmpty(model.getStartloadCarTime()) ? "" : "　" + model.getStartloadCarTime();
            time += StringUtils.isEmpty(model.getEndLoadCarTime()) ? "" : " - " + model.getEndLoadCarTime();
            tvLoadTime.setText(String.format("装货时间：%s", time));

            // Orders without an id are always shown unchecked; otherwise the model's checked flag
            // decides.
            if (StringUtils.isEmpty(model.getId())) {
                cbIsSelect.setChecked(false);
            } else {
                cbIsSelect.setChecked(model.isChecked());
            }

            // The listener is replaced on every bind so that it refers to this row's model and
            // checkbox.
            layMain.setOnClickListener(v -> {

                if (StringUtils.isEmpty(model.getId())) {
                    ToastUtils.getInstance().showWarningToast("数据错误，请稍后再试");
                } else {
                    // Only the checkbox changes here. The model's checked flag, which is read at
                    // bind time, is not written by this adapter.
                    cbIsSelect.setChecked(!cbIsSelect.isChecked());
                    if (mSelectClickListener != null) {
                        // getPosition gives the holder's position at tap time, which the listener
                        // receives together with the new checked state.
                        mSelectClickListener.onSelectClick(cbIsSelect.isChecked(), helper.getPosition());
                    }
                }
            });
        }
    }


    public interface OnSelectClickLister {
        void onSelectClick(boolean check, int position);
    }

    public void setOnSelectClickListener(OnSelectClickLister lister) {
        mSelectClickListener = lister;
    }

}
