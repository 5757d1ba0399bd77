/*
 * Fetches paged service type dictionary entries, with type 12 and ten per page, and publishes the
 * growing list through servicrTypes.
 */
package com.zenmevio.LuLian.viewmodel.repairtype;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Dictionary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairServiceTypeModel extends BaseModel {


    public MutableLiveData<List<Dictionary>> servicrTypes = new MutableLiveData<>();
    private final List<Dictionary> list = new ArrayList<>();
    private int pageIndex = 0;

    public void refresh(boolean isSrfresh) {
        if (isSrfresh) {
            list.clear();
            // -1 makes the next request ask for page 0, because getDictionaryList asks for
            // pageIndex + 1.
            pageIndex = -1;
        }
        getDictionaryList();
    }

    private void getDictionaryList() {
        final int page = pageIndex + 1;
        Map<String, Object> params = new HashMap<>();
        params.put("type", 12);
        params.put("pageIndex", page);
        params.put("pageSize", 10);

        requestSubscribe(api.getDictionaryList(params), res -> {
            // pageIndex advances only when a response arrives. After a refresh it is -1 and page 0
            // is requested; success sets it to 0, and the next load-more asks for page 1.
            pageIndex = page;
            list.addAll(res.getData());
            servicrTypes.setValue(list);
        });
    }
}
