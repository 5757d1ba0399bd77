/*
 * Thin view-model layer over LogisticsModel that exposes the model's own LiveData objects and
 * forwards search and paging calls to it.
 */
package com.zenmevio.LuLian.viewmodel.logistics;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.SimpleListBean;

import java.util.List;

public class LogisticsViewModel extends BaseViewModel<LogisticsModel> {
    public MutableLiveData<List<SimpleListBean>> simpleList = model.simpleList;
    public MutableLiveData<String> error = model.error;

    @Override
    protected LogisticsModel getModel() {
        return new LogisticsModel();
    }

    /**
     * Only stores the filter. The results change on the next getSimpleList call, which the
     * activity makes with true.
     */
    public void setSearchName(String search) {
        model.searchName = search;
    }

    public void getSimpleList(boolean isRefresh) {
        model.getSimpleList(isRefresh);
    }
}
