/*
 * Loads a paged list of owners for the current user, filtered by state and an optional car number,
 * and offers two unbind requests. isRefresh starts or extends the paging, and getOwnerList sends
 * the request and appends each page to one accumulated list that driverList publishes. After
 * either unbind succeeds, a success toast is shown and the list reloads from page zero.
 */
package com.zenmevio.LuLian.viewmodel.driverlist;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.Owner;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverListModel extends BaseModel {

    /**
     * Receives the same accumulated list instance for every page, so observers see all rows so
     * far, not just the latest page.
     */
    public MutableLiveData<List<Owner>> driverList = new MutableLiveData<>();

    private int pageIndex = 0;
    public String state = "";
    public String carNum = "";

    private final List<Owner> list = new ArrayList<>();

    /**
     * A refresh resets to page zero and drops the collected rows; otherwise the page after the
     * current pageIndex is requested.
     */
    public void isRefresh(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 0;
            list.clear();
        } else {
            pageIndex++;
        }
        getOwnerList();
    }

    private void getOwnerList() {
        final int requestedPage = pageIndex;
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", requestedPage);
        map.put("pageSize", 10);
        map.put("state", state);
        if (!StringUtils.isEmpty(carNum)) {
            map.put("carNo", carNum);
        }
        map.put("userType", StringUtils.toString(Current.getMyUser().getUserType()));

        // The index stays on the last loaded page until the requested page arrives.
        pageIndex = Math.max(requestedPage - 1, 0);
        // If the request never succeeds, pageIndex stays one below the requested page, so the next
        // load-more asks for it again. Example: with page 2 loaded, load more requests 3; an empty
        // reply sets pageIndex to 3 and then back to 2.
        requestSubscribe(api.getOwnerList(setHttpList(map)), response -> {
            pageIndex = requestedPage;
            // 如果没有取到数据，返回上一页
            if (pageIndex > 0) {
                if (response.getData().size() <= 0) {
                    pageIndex--;
                }
            }

            list.addAll(response.getData());
            driverList.setValue(list);
        });
    }

    /**
     * 解除司机绑定车辆
     * @param owner 车主
     */
    public void ownerBind(Owner owner) {
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(owner.getCarId())) {
            map.put("carId", owner.getCarId());
        }
        map.put("relateId", owner.getRelateId());
        map.put("flag", 2);

        requestSubscribe(api.ownerBind(map), response -> {
            ToastUtils.getInstance().showSuccessToast("解除司机绑定成功");
            isRefresh(true);
        });
    }

    /**
     * 解除车辆绑定司机
     * @param owner 车主
     */
    public void carAndDriver(Owner owner) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", owner.getTrueName());
        map.put("userName", owner.getUserName());

        map.put("oldCarId", owner.getCarId());
        map.put("carId", "");

        requestSubscribe(api.carAndDriver(map), response -> {
            ToastUtils.getInstance().showSuccessToast("解除车辆绑定成功");
            isRefresh(true);
        });
    }
}
