/*
 * Holds the LiveData for service-related screens and makes the network requests that fill it. Each
 * method builds its parameters, passes the matching api call to BaseModel.requestSubscribe, and on
 * success writes the response data into one LiveData. ServiceViewModel exposes these same objects
 * by reference. Two methods chain requests: deleting a line reloads the subscribed lines, and
 * adding a line binds a push tag and then reloads all lines.
 */
package com.zenmevio.LuLian.viewmodel.service;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Goods;
import com.zenmevio.LuLian.bean.Line;
import com.zenmevio.LuLian.bean.Notice;
import com.zenmevio.LuLian.bean.RepairServiceBean;
import com.zenmevio.LuLian.bean.ServiceIndex;
import com.zenmevio.LuLian.push.PushUtils;
import com.zenmevio.LuLian.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceModel extends BaseModel {
    //会员服务列表
    public MutableLiveData<List<RepairServiceBean>> membersService = new MutableLiveData<>();
    public MutableLiveData<ServiceIndex> serviceIndex = new MutableLiveData<>();
    public MutableLiveData<List<Goods>> goods = new MutableLiveData<>();
    public MutableLiveData<List<Notice>> notices = new MutableLiveData<>();
    public MutableLiveData<List<Line>> lines = new MutableLiveData<>();
    public MutableLiveData<List<Line>> subscribeLine = new MutableLiveData<>();
    public MutableLiveData<String> addLine = new MutableLiveData<>();

    /**
     * Always asks for the first page (pageIndex 0) of 10 entries with an empty typeId.
     */
    public void getMembersServiceList() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("typeId", "");//typeId 类型Id
        hashMap.put("pageIndex", 0);
        hashMap.put("pageSize", 10);
        // setValue only works on the main thread, so this callback must be delivered there by
        // requestSubscribe.
        requestSubscribe(api.getMembersServiceList(hashMap), data -> membersService.setValue(data.getData()));
    }

    public void getServiceIndex() {
        requestSubscribe(api.getServiceIndex("android"), data -> serviceIndex.setValue(data.getData()));
    }

    /**
     * Requests 5 goods sorted by a.surplusTons in descending order.
     */
    public void getGoodsList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", 0);
        map.put("pageSize", "5");
        map.put("column", "a.surplusTons");
        map.put("sortType", "desc");
        requestSubscribe(api.getGoodsList(map), response -> goods.setValue(response.getData()));
    }

    public void getNotice() {
        requestSubscribe(api.getNotice("android"), data -> notices.setValue(data.getData()));
    }

    public void getLines() {
        requestSubscribe(api.getLines(), data -> lines.setValue(data.getData()));
    }

    /**
     * On success this refreshes subscribeLine, not lines, so screens watching the subscribed list
     * see the removal.
     */
    public void delLine(String id) {
        requestSubscribe(api.delLine(id), data -> {
            ToastUtils.getInstance().showNormalToast("该线路已删除");
            requestSubscribeLine();
        });
    }

    public void requestSubscribeLine() {
        requestSubscribe(api.requestSubscribeLine(), data -> subscribeLine.setValue(data.getData()));
    }

    /**
     * The map carries only the four province and city ids taken from the item.
     */
    public void addLine(Line item) {
        Map<String, Object> map = new HashMap<>();
        map.put("fromProvinceId", item.getFromProvinceId());
        map.put("fromCityId", item.getFromCityId());
        map.put("toProvinceId", item.getToProvinceId());
        map.put("toCityId", item.getToCityId());
        requestSubscribe(api.addLine(map), data -> {
            ToastUtils.getInstance().showSuccessToast("该线路已添加");
            // The tag joins the two city ids with an underscore, for example 12 and 34 give
            // "12_34"; it is bound only after the server confirms the add.
            PushUtils.bindTagsPush(new String[]{item.getFromCityId() + "_" + item.getToCityId()});
            getLines();
        });
    }
}
