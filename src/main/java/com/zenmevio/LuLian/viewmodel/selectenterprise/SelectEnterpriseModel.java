/*
 * Loads enterprises by name, ten per request, and collects them across pages into one list
 * published through enterprises.
 */
package com.zenmevio.LuLian.viewmodel.selectenterprise;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Enterprise;

import java.util.ArrayList;
import java.util.List;

public class SelectEnterpriseModel extends BaseModel {


    public MutableLiveData<List<Enterprise>> enterprises = new MutableLiveData<>();

    private int pageIndex = 0;

    private int requestPage = 0;
    public String name = "";

    private final List<Enterprise> list = new ArrayList<>();

    /**
     * 获取列表数据
     */
    public void getEnterpriseList(boolean isSrfresh) {
        if (isSrfresh) {
            pageIndex = 0;
            requestPage = 0;
            list.clear();
        } else {
            // Load-more asks for the page after the last one that succeeded. A refresh resets both
            // counters to page 0 at once.
            requestPage = pageIndex + 1;
        }
        getEnterpriseList();
    }

    private void getEnterpriseList() {
        final int page = requestPage;
        requestSubscribe(api.getEnterpriseList(name, page, 10), res -> {
            pageIndex = page;
            // An empty page after the first one steps pageIndex back, so the next load-more asks
            // for that page again. For example, at pageIndex 2, page 3 returns nothing, pageIndex
            // goes back to 2, and the next request is page 3 again.
            if (pageIndex > 0 && res.getData().size() <= 0) {
                pageIndex--;
            }
            list.addAll(res.getData());
            enterprises.setValue(list);
        });
    }

}
