/*
 * Builds one list from pages of ten Currency records and publishes the whole list after each
 * response. A refresh resets to page 0, while load-more asks for the page after pageIndex.
 */
package com.zenmevio.LuLian.viewmodel.currency;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Currency;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CurrencyModel extends BaseModel {

    public MutableLiveData<List<Currency>> currencyList = new MutableLiveData<>();

    /**
     * pageIndex is the last page whose response was handled; requestPage is the page about to be
     * asked for.
     */
    private int pageIndex = 0;

    private int requestPage = 0;

    private final List<Currency> list = new ArrayList<>();

    public void getCurrencyList(boolean isRefresh){
        // The refresh clears the list when the request is made, so observers keep the old list
        // until the page-0 response is published.
        if (isRefresh){
            list.clear();
            pageIndex = 0;
            requestPage = 0;
        } else requestPage = pageIndex + 1;
        getCurrencyList();
    }

    private void getCurrencyList(){
        Map<String, Object> map = new HashMap<>();
        // Captured so the callback records the page it asked for. Example: with pageIndex 2,
        // load-more asks for page 3; an empty reply sets pageIndex to 3 and then back to 2, so the
        // next load-more asks for page 3 again.
        final int page = requestPage;
        map.put("pageIndex", page);
        map.put("pageSize", 10);

        requestSubscribe(api.getCurrencyList(setHttpList(map)), bean -> {
            pageIndex = page;
            // an empty page means no more data, so stay on the previous page
            if (pageIndex > 0 && bean.getData().size() == 0) pageIndex--;
            list.addAll(bean.getData());
            currencyList.setValue(list);
        });
    }
}
