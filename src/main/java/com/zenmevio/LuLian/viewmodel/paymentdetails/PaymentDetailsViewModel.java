/*
 * Thin view model that forwards paging requests to PaymentDetailsModel and exposes the model's own
 * payments and error LiveData objects, so values the model sets reach the activity's observers
 * directly.
 */
package com.zenmevio.LuLian.viewmodel.paymentdetails;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Currency;

import java.util.List;

public class PaymentDetailsViewModel extends BaseViewModel<PaymentDetailsModel> {

    public MutableLiveData<List<Currency>> payments = model.payments;

    public MutableLiveData<String> error = model.error;

    @Override
    protected PaymentDetailsModel getModel() {
        return new PaymentDetailsModel();
    }

    public void getPayments(boolean refreshOrLoadmore){
        model.getList(refreshOrLoadmore);
    }

}
