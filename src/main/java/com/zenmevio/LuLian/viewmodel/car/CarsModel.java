/*
 * Pages cars: isRefresh resets to page 0 or advances a page, then getCars requests 10 items with
 * the user type and search key and appends them to one list published through cars. The generation
 * counter drops responses that belong to requests made before the latest refresh.
 */
package com.zenmevio.LuLian.viewmodel.car;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Car;
import com.zenmevio.LuLian.bean.Current;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarsModel extends BaseModel {
    public MutableLiveData<List<Car>> cars = new MutableLiveData<>();
    private int pageIndex = 0;
    private boolean pageLoaded = true;
    public String searchKey = "";

    private final List<Car> list = new ArrayList<>();
    private int generation = 0;

    public void isRefresh(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 0;
            generation++;
            list.clear();
        } else if (pageLoaded) {
            pageIndex++;
        }
        pageLoaded = false;
        getCars();
    }

    private void getCars() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 10);
        map.put("userType", Current.getMyUser().getUserType());
        map.put("carNum", searchKey);
        final int requestGeneration = generation;
        requestSubscribe(api.getCarsToOrder(map), bean -> {
            if (requestGeneration != generation) {
                return;
            }
            pageLoaded = true;
            // An empty page steps back, so the next load-more retries the same index (page 2 empty
            // leaves 1, then asks 2 again).
            if (pageIndex > 0 && bean.getData().size() <= 0) {
                pageIndex--;
            }
            list.addAll(bean.getData());
            cars.setValue(list);
        });
    }
}
