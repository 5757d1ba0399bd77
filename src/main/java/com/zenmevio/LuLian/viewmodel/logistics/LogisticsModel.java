/*
 * Fetches logistics entries ten per page, filtered by searchName, and adds them to one accumulated
 * list. That list is published through simpleList after each successful response.
 */
package com.zenmevio.LuLian.viewmodel.logistics;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.SimpleListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsModel extends BaseModel {
    public MutableLiveData<List<SimpleListBean>> simpleList = new MutableLiveData<>();

    private int pageIndex = 0;

    private boolean pageLoaded = true;
    public String searchName = "";
    private final List<SimpleListBean> list = new ArrayList<>();

    /**
     * A refresh restarts at page 0 and empties the list. A load-more advances the page only after
     * the previous request has completed, so a repeat call while a request is pending asks for the
     * same page again.
     */
    public void getSimpleList(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 0;
            list.clear();
        } else if (pageLoaded) {
            pageIndex++;
        }
        pageLoaded = false;

        getSimpleList();
    }

    private void getSimpleList() {
        Map<String, Object> json = new HashMap<>();
        json.put("pageIndex", pageIndex);
        json.put("pageSize", 10);
        json.put("name", searchName);
        requestSubscribe(api.simpleList(json), bean -> {
            pageLoaded = true;
            // An empty page past the first steps the index back. For example, after pages 0 and 1,
            // a load-more asks for page 2, gets nothing and returns the index to 1, so the next
            // load-more asks for page 2 again.
            if (pageIndex > 0 && bean.getData().size() == 0) {
                pageIndex--;
            }
            list.addAll(bean.getData());
            simpleList.setValue(list);
        });
    }
}
