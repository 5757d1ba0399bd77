/*
 * Loads the data for the withdrawal screens: paged order lists for fuel-card and freight
 * settlement, a withdrawal request, and the bank list. Both list loaders share one accumulated
 * list and one page counter, both filter by state, and each response publishes the whole list
 * through withdrawList.
 */
package com.zenmevio.LuLian.viewmodel.withdraw;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Bank;
import com.zenmevio.LuLian.bean.Orders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawModel extends BaseModel {

    public MutableLiveData<List<Orders>> withdrawList = new MutableLiveData<>();
    public MutableLiveData<String> moneyApply = new MutableLiveData<>();
    public MutableLiveData<List<Bank>> bankList = new MutableLiveData<>();
    public String bankId;
    public String state = "";
    private int pageIndex = 0;
    /**
     * True when no page request is waiting for a reply. It stops repeated load-more calls from
     * skipping pages: the first call moves pageIndex from 0 to 1, and a second call made before
     * the reply leaves it at 1.
     */
    private boolean pageLoaded = true;
    private final List<Orders> list = new ArrayList<>();

    public String ids = "";
    public double total = 0;

    public void getOilList(boolean clear) {
        if (clear) {
            list.clear();
            pageIndex = 0;
        } else if (pageLoaded) {
            pageIndex++;
        }
        pageLoaded = false;
        getOilList();
    }

    private void getOilList() {
        requestSubscribe(api.getOilList(state, pageIndex, "" + 10), bean -> {
            pageLoaded = true;
            // An empty reply for a page after the first steps the counter back, so the next
            // load-more asks for that page again; for example, an empty page 3 sets pageIndex back
            // to 2.
            if (pageIndex > 0 && bean.getData().size() <= 0)//分页回调没有新数据
                pageIndex--;
            list.addAll(bean.getData());
            // The same list instance is posted each time, holding every page loaded since the last
            // clear.
            withdrawList.setValue(list);
        });
    }

    public void getSettlementList(boolean clear) {
        if (clear) {
            list.clear();
            pageIndex = 0;
        } else if (pageLoaded) {
            pageIndex++;
        }
        pageLoaded = false;
        getSettlementList();
    }

    private void getSettlementList() {
        requestSubscribe(api.getSettlementList(state, pageIndex, "" + 10, "a.createTime", "desc"), bean -> {
            pageLoaded = true;
            if (pageIndex > 0 && bean.getData().size() <= 0)//分页回调没有新数据
                pageIndex--;
            list.addAll(bean.getData());
            withdrawList.setValue(list);
        });
    }

    public void newMoneyApply(String carfCode, List<String> orderNos) {
        Map<String, Object> params = new HashMap<>();
        params.put("cashCode", carfCode);
        params.put("bankId", bankId);
        // Order numbers are sent as a JSON array string, and bankId must already be set through
        // the view model.
        params.put("orderList", new Gson().toJson(orderNos));
        requestSubscribe(api.newMoneyApply(params), bean -> moneyApply.setValue("提现申请提交成功"));
    }

    public void getBankList() {
        requestSubscribe(api.getBankList(), bean -> bankList.setValue(bean.getData()));
    }

}
