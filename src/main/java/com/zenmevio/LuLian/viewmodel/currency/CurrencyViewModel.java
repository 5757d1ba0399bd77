/*
 * Passes currency list requests on to CurrencyModel and exposes that model's list and error
 * LiveData directly, so the activity observes the same objects the model sets.
 */
package com.zenmevio.LuLian.viewmodel.currency;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Currency;

import java.util.List;

public class CurrencyViewModel extends BaseViewModel<CurrencyModel> {

    public MutableLiveData<List<Currency>> currencyList = model.currencyList;

    public MutableLiveData<String> error = model.error;

    @Override
    protected CurrencyModel getModel() {
        return new CurrencyModel();
    }

    /**
     * true restarts from page 0; false fetches the next page.
     */
    public void getCurrencyList(boolean isRefresh){
        model.getCurrencyList(isRefresh);
    }
}
