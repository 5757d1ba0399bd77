/*
 * Pages through the drivers available to order for the current user, optionally filtered by a
 * search key, and publishes the accumulated rows through drivers.
 */
package com.zenmevio.LuLian.viewmodel.drivers;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.Owner;

import java.util.ArrayList;
import java.util.List;

public class DriversModel extends BaseModel {

    public MutableLiveData<List<Owner>> drivers = new MutableLiveData<>();

    public String searchKey = "";

    private int pageIndex = 0;

    /**
     * Last page that loaded successfully. Load-more asks for the page after it, so a failed
     * request is retried on the next load-more.
     */
    private int loadedPage = 0;

    private final List<Owner> list = new ArrayList<>();

    public void getDrivers(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 0;
            loadedPage = 0;
            list.clear();
        } else {
            pageIndex = loadedPage + 1;
        }
        getDrivers();
    }

    private void getDrivers() {
        // An empty or null search key is sent as null. Example: with page 1 loaded, load more asks
        // for 2; an empty reply drops pageIndex back to 1, so loadedPage stays 1.
        requestSubscribe(api.getDriversToOrder(Current.getMyUser().getUserType(), StringUtils.isEmpty(searchKey) ? null : searchKey, pageIndex, 10), response -> {
            // 如果没有取到数据，返回上一页
            if (pageIndex > 0) {
                if (response.getData().size() <= 0) {
                    pageIndex--;
                }
            }
            loadedPage = pageIndex;
            list.addAll(response.getData());
            drivers.setValue(list);
        });
    }

}
