/*
 * Passes the withdrawal screens' calls and settings straight to its WithdrawModel and exposes that
 * model's LiveData fields as its own. The ids, total, bankId and state values are stored on the
 * model. The list requests read state from there, and the withdrawal request reads bankId.
 */
package com.zenmevio.LuLian.viewmodel.withdraw;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Bank;
import com.zenmevio.LuLian.bean.Orders;

import java.util.List;

public class WithdrawViewModel extends BaseViewModel<WithdrawModel> {

    /**
     * These fields hold the model's own LiveData objects, so values the model sets reach observers
     * of the view model directly.
     */
    public MutableLiveData<List<Orders>> withdrawList = model.withdrawList;
    public MutableLiveData<String> error = model.error;
    public MutableLiveData<String> moneyApply = model.moneyApply;
    public MutableLiveData<List<Bank>> bankList = model.bankList;

    public void setIds(String ids) {
        model.ids = ids;
    }

    public void setTotal(double total) {
        model.total = total;
    }

    public void setBankId(String bankId) {
        model.bankId = bankId;
    }

    public String getIds() {
        return model.ids;
    }

    public double getTotal() {
        return model.total;
    }

    public String getBankId() {
        return model.bankId;
    }

    /**
     * Set this before loading a list, because each page request sends it as the filter.
     */
    public void setState(String state) {
        this.model.state = state;
    }

    public String getState() {
        return model.state;
    }

    @Override
    protected WithdrawModel getModel() {
        return new WithdrawModel();
    }

    public void getoilList(boolean clear) {
        model.getOilList(clear);
    }

    public void getSettlementList(boolean clear) {
        model.getSettlementList(clear);
    }

    public void newMoneyApply(String carfCode, List<String> ids) {
        this.model.newMoneyApply(carfCode, ids);
    }

    public void getBankList() {
        this.model.getBankList();
    }
}
