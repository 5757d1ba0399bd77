/*
 * Builds paged car list requests for one review state and car number, and adds each successful
 * page to one list. After every reply it posts that same list object through cars. A delete posts
 * a fixed confirmation text through deleteCar.
 */
package com.zenmevio.LuLian.viewmodel.carlist;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Car;
import com.zenmevio.LuLian.bean.Current;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarListModel extends BaseModel {
    public MutableLiveData<List<Car>> cars = new MutableLiveData<>();
    public MutableLiveData<String> deleteCar = new MutableLiveData<>();

    public String state = "";// 空：全部  1：审核中  2：已审核  4：未通过
    public String carNum = "";
    private int pageIndex = 0;
    private boolean pageLoaded = true;
    private final List<Car> list = new ArrayList<>();

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Refresh restarts at page 0 and drops the accumulated rows. Load-more advances one page
     * once the previous request has succeeded; otherwise it asks for the same page again.
     */
    public void getCarList(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 0;
            list.clear();
        } else if (pageLoaded) {
            pageIndex++;
        }
        pageLoaded = false;
        getCarList();
    }

    private void getCarList() {
        Map<String, Object> map = new HashMap<>();
        // An empty state means all cars, so the state key is left out; carNum is always sent, even
        // when it is empty.
        if (!StringUtils.isEmpty(state)) {
            map.put("state", state);
        }
        map.put("pageIndex", pageIndex);
        map.put("carNum", carNum);
        map.put("userType", StringUtils.toString(Integer.valueOf(Current.getMyUser().getUserType())));
        map.put("pageSize", 10);
        requestSubscribe(api.getCarList(setHttpList(map)),
                bean -> {
                    pageLoaded = true;
                    // An empty page past the first undoes the increment, so load-more keeps asking
                    // for the page after the last one that had rows. For example, with pages 0 and
                    // 1 loaded and page 2 empty, pageIndex returns to 1 and the next load-more
                    // asks for page 2 again.
                    if (pageIndex > 0 && bean.getData().size() <= 0) {
                        pageIndex--;
                    }
                    list.addAll(bean.getData());
                    cars.setValue(list);
                });
    }

    public void toDeleteCar(String id) {
        requestSubscribe(api.toDeleteCar(id), bean -> deleteCar.setValue("车辆已删除"));
    }
}
