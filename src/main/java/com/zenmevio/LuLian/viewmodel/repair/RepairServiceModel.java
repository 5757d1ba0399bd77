/*
 * Fetches service points for one type id ten at a time and accumulates them in a list that
 * servicrs publishes after each response; refresh picks the page.
 */
package com.zenmevio.LuLian.viewmodel.repair;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.RepairServiceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairServiceModel extends BaseModel {
    public MutableLiveData<List<RepairServiceBean>> servicrs = new MutableLiveData<>();//维修服务点条目
    private final List<RepairServiceBean> list = new ArrayList<>();//维修服务点条目
    public String typeId;
    private int pageIndex = 0;
    /**
     * False while a request is pending, so a load-more then repeats the page instead of skipping
     * one; only the response callback resets it.
     */
    private boolean pageLoaded = true;

    public void refresh(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 0;
            list.clear();
        } else if (pageLoaded) {
            pageIndex++;
        }
        pageLoaded = false;
        getMembersServiceList();
    }

    //获取维修服务点列表
    private void getMembersServiceList() {
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", typeId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 10);
        requestSubscribe(api.getMembersServiceList(setHttpList(map)), t -> {
            pageLoaded = true;
            // An empty page after the first steps the index back, e.g. page 2 returns nothing and
            // the next load-more asks for 2 again.
            if (pageIndex > 0 && t.getData().size() == 0) {
                pageIndex--;
            }
            list.addAll(t.getData());
            servicrs.setValue(list);
        });
    }

}
