/*
 * Fetches an order's detail, its goods and the goods' enterprise from the api, and publishes each
 * result through its own LiveData. It also sends order-state changes and load-car image updates.
 * The plain fields item and goods are set from outside and read when a request is built, so they
 * must be assigned first. item must be set before getGoodsInfo, setOrderState, uploadImg or
 * requestloadCarImg, and goods before getEnterpriseInfo. requestOrderDetail only publishes its
 * result and does not fill item.
 */
package com.zenmevio.LuLian.viewmodel.orderdetail;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Enterprise;
import com.zenmevio.LuLian.bean.Goods;
import com.zenmevio.LuLian.bean.Img;
import com.zenmevio.LuLian.bean.Orders;
import com.xuexiang.xutil.common.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OrderDetailModel extends BaseModel {

    /**
     * Current order, set by the view model; setOrderState, uploadImg and requestloadCarImg read
     * its id and image fields.
     */
    public Orders item;
    public Goods goods;
    public Enterprise mEnterprise;
    public MutableLiveData<Orders> orderDetail = new MutableLiveData<>();
    public MutableLiveData<Goods> goodsInfo = new MutableLiveData<>();
    public MutableLiveData<Enterprise> enterprise = new MutableLiveData<>();
    public MutableLiveData<String> orderState = new MutableLiveData<>();
    public MutableLiveData<String> loadCarImg = new MutableLiveData<>();
    public MutableLiveData<Img> uploadImg = new MutableLiveData<>();

    /**
     * 查询订单详情
     */
    public void requestOrderDetail(String id) {
        // Publishes the server's order; observers receive it on orderDetail.
        requestSubscribe(api.requestOrderDetail(id), loAuthRes -> {
            orderDetail.setValue(loAuthRes.getData());
        });
    }

    /**
     * 获取货品信息
     */
    public void getGoodsInfo() {
        // Dereferences item, so setItem must have run or this throws.
        requestSubscribe(api.getGoodsInfo(item.getGoodsId()), loAuthRes -> {
            goodsInfo.setValue(loAuthRes.getData());
        });
    }

    /**
     * 获取企业信息
     */
    public void getEnterpriseInfo() {
        // Dereferences goods, which the caller sets, typically from the goodsInfo result.
        requestSubscribe(api.getEnterprise(goods.getEnterpriseId()), loAuthRes -> {
            enterprise.setValue(loAuthRes.getData());
        });

    }

    /**
     * 设置订单状态
     */
    public void setOrderState(int orderState) {
        // Always sends id and state; the image ids and rear plate number go only when non-empty,
        // so empty values never overwrite server data.
        Map<String, Object> map = new HashMap<>();
        map.put("id", item.getId());
        if (!StringUtils.isEmpty(item.getLoadCarImgId())) {
            map.put("loadCarImgId", item.getLoadCarImgId());
        }
        if (!StringUtils.isEmpty(item.getRearPlateNum())) {
            map.put("rearPlateNum", item.getRearPlateNum());
        }
        if (!StringUtils.isEmpty(item.getReceiptImgId())) {
            map.put("receiptImgId", item.getReceiptImgId());
        }
        // Weight is sent only for release type 2; every other type leaves it out.
        if (item.getReleaseType() == 2) {
            map.put("goodWeight", item.getGoodWeight());
        }
        // The state comes from the argument, not from item, while every other value is read from
        // item.
        map.put("state", orderState);
        requestSubscribe(api.setReceipt(map), loAuthRes -> this.orderState.setValue(loAuthRes.getData()));
    }

    public void uploadImg(File file) {
        // Passes 11 and the order's current load-car image id, or "" when there is none; the
        // uploaded image arrives on uploadImg.
        setUploadImg(11, StringUtils.isEmpty(item.getLoadCarImgId()) ? "" : item.getLoadCarImgId(), "", file, loAuthRes -> uploadImg.setValue(loAuthRes.getData()));
    }

    public void deleteImg(String imgId) {
        // The success callback publishes nothing, so observers get no LiveData update after a
        // deletion.
        deteleImg(imgId, loAuthRes -> {

        });
    }

    public void requestloadCarImg(String imgId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", item.getId());
        map.put("loadCarImgId", imgId);
        // Publishes the id that was sent rather than server data, once the request succeeds.
        requestSubscribe(api.requestloadCarImg(map), LoAuthRes -> loadCarImg.setValue(imgId));
    }

}
