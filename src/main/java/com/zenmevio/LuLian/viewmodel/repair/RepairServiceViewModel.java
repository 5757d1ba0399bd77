/*
 * Connects the activity to RepairServiceModel, exposing the model's own LiveData for results and
 * errors and forwarding the type id and page requests.
 */
package com.zenmevio.LuLian.viewmodel.repair;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.RepairServiceBean;

import java.util.List;

public class RepairServiceViewModel extends BaseViewModel<RepairServiceModel> {
    public MutableLiveData<List<RepairServiceBean>> servicrs = model.servicrs;//维修服务点条目
    public MutableLiveData<String> failing = model.error;//错误信息

    @Override
    protected RepairServiceModel getModel() {
        return new RepairServiceModel();
    }

    public void setTypeId(String typeId){
        model.typeId=typeId;
    }

    /**
     * true restarts from the first page, false requests the next.
     */
    public void getServiceList(boolean isRefresh) {
        model.refresh(isRefresh);
    }
}
