/*
 * Keeps the order-list paging and the request fields for order actions, and posts each server
 * result to its own MutableLiveData. getOrderList(boolean) gathers pages into one private list and
 * publishes that same list object after each response. setOrderState, requestloadCarImg and
 * uploadImg read the public fields id, loadCarImgId, rearPlateNum, receiptImgId, goodWeight and
 * releaseType, so callers must set these before calling.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.order;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.Img;
import com.zenmevio.LuLian.bean.Orders;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.AMapLocationClientUtils;
import com.xuexiang.xutil.common.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderModel extends BaseModel {

    //订单列表
    public MutableLiveData<List<Orders>> orderList = new MutableLiveData<>();

    public MutableLiveData<Integer> orderState = new MutableLiveData<>();

    public MutableLiveData<String> cancelOrder = new MutableLiveData<>();

    public MutableLiveData<String> applyCancellation = new MutableLiveData<>();

    public MutableLiveData<String> loadCarImg = new MutableLiveData<>();

    public MutableLiveData<Img> uploadImg = new MutableLiveData<>();

    public MutableLiveData<String> confirmOrder = new MutableLiveData<>();

    public String state = "";

    //订单列表分页
    private int pageIndex = 0;
    /**
     * The page index moves forward only after the previous page's response has arrived.
     */
    private boolean pageLoaded = true;

    //获取订单列表
    public void getOrderList(boolean isRefresh) {

        //刷新or加载
        if (isRefresh) {
            // Refresh empties the list at once, but observers only see it after the first page's
            // response is published.
            orders.clear();
            pageIndex = 0;
        } else if (pageLoaded) {
            pageIndex++;
        }
        pageLoaded = false;

        getOrderList();
    }

    /**
     * Empties the gathered orders without publishing anything; observers keep the last list until
     * the next response.
     */
    public void setHide() {
        orders.clear();
    }

    //订单id
    public String id = "";

    //装车图片id
    public String loadCarImgId = "";

    //卸货凭证图片id
    public String receiptImgId = "";

    // 承运实际货物重量
    public double goodWeight = 0;

    // 车牌尾号
    public String rearPlateNum = "";

    public int releaseType = 0;

    private final List<Orders> orders = new ArrayList<>();

    public String sortType = "desc";

    // 获取订单列表数据
    private void getOrderList() {
        String sortFields;
        // The text sorts by state ascending first, then by creation time in the current sortType.
        sortFields = "[{ column: \"a.state\", sortType: \"asc\"},{ column: \"a.createTime\", sortType: \"" + sortType + "\"}]";

        Map<String, Object> map = new HashMap<>();
        map.put("state", state);
        map.put("pageIndex", pageIndex);
        map.put("userType", Current.getMyUser().getUserType());
        map.put("pageSize", 10);
        // Sort fields are sent only when the inside flag is "3"; in every other case the map goes
        // through setHttpList instead.
        if ("3".equals(HttpPath.getIsInside())) {
            map.put("sortFields", sortFields);
        } else {
            map = setHttpList(map);
        }

        // Each response appends up to one page of ten orders and republishes the same list
        // instance.
        requestSubscribe(api.getOrders(map), bean -> {
            pageLoaded = true;
            orders.addAll(bean.getData());
            orderList.setValue(orders);
        });
    }

    //删除图片
    public void deleteImg(String imgId) {
        deteleImg(imgId, bean -> {
        });
    }

    //修改订单状态
    public void setOrderState(int state) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Optional fields are sent only when non-empty, and goodWeight only for release type 2; on
        // success the requested state is posted to orderState.
        if (!StringUtils.isEmpty(loadCarImgId)) {
            map.put("loadCarImgId", loadCarImgId);
        }
        if (!StringUtils.isEmpty(rearPlateNum)) {
            map.put("rearPlateNum", rearPlateNum);
        }

        if (!StringUtils.isEmpty(receiptImgId)) {
            map.put("receiptImgId", receiptImgId);
        }

        if (releaseType == 2) {
            map.put("goodWeight", goodWeight);
        }

        map.put("state", state);
        requestSubscribe(api.setReceipt(map), bean -> orderState.setValue(state));
    }

    //申请取消
    public void setOrdersCancelling(String id, String cancelDesc) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("cancelDesc", cancelDesc);
        requestSubscribe(api.setOrdersCancelling(map), bean -> applyCancellation.setValue("订单已取消"));
    }

    //取消订单
    public void setCancelOrder(String id, String goodsId) {
        requestSubscribe(api.setCancel(id, goodsId), bean -> cancelOrder.setValue(bean.getMessage()));
    }

    public void uploadImg(int type, String picturePath) {
        File imgFile = new File(picturePath);

        // The upload reuses loadCarImgId when it is set and otherwise sends an empty id; the
        // returned image is posted to uploadImg.
        setUploadImg(type, StringUtils.isEmpty(loadCarImgId) ? "" : loadCarImgId, "", imgFile, bean -> uploadImg.setValue(bean.getData()));
    }

    //删除图片
    public void requestloadCarImg(String loadCarImgId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("loadCarImgId", loadCarImgId);
        // On success the removed image id is posted so that observers can reload.
        requestSubscribe(api.requestloadCarImg(map), bean -> {
            loadCarImg.setValue(loadCarImgId);
        });
    }

    //上传定位
    public void upLocation(double lat, double lon) {
        Map<String, Object> map = new HashMap<>();
        map.put("lastAmapLat", lat);
        map.put("lastAmapLng", lon);
        // Location updates stop only after the upload succeeds.
        requestSubscribe(api.location(map), bean -> {
            AMapLocationClientUtils.getUtils().stopLocation();
            AMapLocationClientUtils.getUtils().destroyLocation();
        });
    }

    public void confirmOrder(Orders item) {
        // An empty string is posted only to signal success.
        requestSubscribe(api.confirmOrder(item.getId(), item.getCarId(), item.getDriverId()), bean -> confirmOrder.setValue(""));
    }
}
