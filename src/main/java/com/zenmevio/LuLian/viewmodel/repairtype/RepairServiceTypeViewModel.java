/*
 * Re-exposes the model's service type list and error LiveData to the activity, and passes load
 * requests to RepairServiceTypeModel.refresh, where true restarts paging and false loads the next
 * page.
 */
package com.zenmevio.LuLian.viewmodel.repairtype;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Dictionary;

import java.util.List;

public class RepairServiceTypeViewModel extends BaseViewModel<RepairServiceTypeModel> {


    public MutableLiveData<List<Dictionary>> servicrTypes = model.servicrTypes;
    public MutableLiveData<String> failing = model.error;

    @Override
    protected RepairServiceTypeModel getModel() {
        return new RepairServiceTypeModel();
    }

    //获取服务类型列表信息
    public void getServiceTypes(boolean isSrfresh) {
        model.refresh(isSrfresh);
    }

}
