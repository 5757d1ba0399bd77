/*
 * Passes the search name and load requests straight to SelectEnterpriseModel and re-exposes its
 * enterprises and error LiveData, so the activity observes the model's own objects.
 */
package com.zenmevio.LuLian.viewmodel.selectenterprise;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Enterprise;

import java.util.List;

public class SelectEnterpriseViewModel extends BaseViewModel<SelectEnterpriseModel> {


    public MutableLiveData<List<Enterprise>> enterprises = model.enterprises;

    public MutableLiveData<String> error = model.error;

    @Override
    protected SelectEnterpriseModel getModel() {
        return new SelectEnterpriseModel();
    }

    /**
     * The name stays in the model and applies to every later request until it is set again,
     * load-more included.
     */
    public void setName(String name) {
        model.name = name;
    }

    /**
     * 获取列表数据
     */
    public void getEnterpriseList(boolean isSrfresh) {
        model.getEnterpriseList(isSrfresh);
    }

}
