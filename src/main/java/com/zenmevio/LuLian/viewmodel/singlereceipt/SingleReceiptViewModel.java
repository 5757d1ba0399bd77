/*
 * Passes the receipt screen's calls through to a SingleReceiptModel, exposing the model's own
 * LiveData objects so observers watch the values the model sets. One call does more than forward:
 * setting the receipt image id also posts an SDK event on the default EventBus before the model
 * submits the receipt. setItem must come first because that event carries the model's current
 * order.
 */
package com.zenmevio.LuLian.viewmodel.singlereceipt;

import androidx.lifecycle.MutableLiveData;

import com.lwkandroid.imagepicker.data.ImageBean;
import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Enterprise;
import com.zenmevio.LuLian.bean.Goods;
import com.zenmevio.LuLian.bean.Orders;
import com.zenmevio.LuLian.bean.ReceiptMsg;
import com.zenmevio.LuLian.bean.SaveJTSdkBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SingleReceiptViewModel extends BaseViewModel<SingleReceiptModel> {
    /**
     * These fields are the very same LiveData instances held by the model rather than copies,
     * which is why the model can publish results the view sees.
     */
    public MutableLiveData<String> error = model.error;
    public MutableLiveData<String> receipt = model.receipt;
    public MutableLiveData<ReceiptMsg> deleteImg = model.deleteImg;
    public MutableLiveData<String> orderState = model.orderState;
    public MutableLiveData<Goods> goodsInfo = model.goodsInfo;
    public MutableLiveData<Enterprise> enterprise = model.enterprise;



    @Override
    protected SingleReceiptModel getModel() {
        return new SingleReceiptModel();
    }

    public void setItem(Orders item) {
        this.model.item = item;
    }

    /**
     * Order matters here: the image id and the event's order item must be in place before
     * model.setReceipt runs. If setItem was never called, the event is posted with a null item.
     */
    public void setReceiptImgId(String receiptImgId) {
        this.model.receiptImgId = receiptImgId;
        SaveJTSdkBean bean = new SaveJTSdkBean();
        bean.setItem(this.model.item);
        bean.setType(2);
        bean.setRemark("运输结束");
        bean.setSdkType("1");
        EventBus.getDefault().post(bean);
        model.setReceipt();
    }

    public void setReleaseType(int releaseType) {
        this.model.releaseType = releaseType;
    }

    public void setDestinationId(int destinationId) {
        this.model.destinationId = destinationId;
    }

    /**
     * Reads straight from the model, so it returns whatever setDestinationId last stored, or the
     * model's initial value.
     */
    public int getDestinationId() {
        return this.model.destinationId;
    }

    public void receiptUpload(ArrayList<ImageBean> picsList) {
        this.model.receiptUpload(picsList);
    }

    public void deleteImg(String imgId, String fileName, int position) {
        model.deleteImg(imgId,fileName,position);
    }

    public void getGoodsInfo(String sourceId) {
        model.getGoodsInfo(sourceId);
    }

    public void getEnterprise(String sourceId) {
        model.getEnterprise(sourceId);
    }

    public void upLocation(double lat, double lnt) {
        model.upLocation(lat,lnt);
    }
}
