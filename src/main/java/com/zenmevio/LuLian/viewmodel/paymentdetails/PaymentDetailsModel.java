/*
 * Pages through payment records ten at a time and publishes the running total through payments.
 */
package com.zenmevio.LuLian.viewmodel.paymentdetails;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Currency;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetailsModel extends BaseModel {

    public MutableLiveData<List<Currency>> payments = new MutableLiveData<>();

    private int pageIndex = 0;

    private boolean pageLoaded = true;

    private final List<Currency> list = new ArrayList<>();

    /**
     * true resets to page 0 and clears the list. false moves ahead only if the last request
     * returned, so repeated load-more calls while one is waiting reuse the same index.
     */
    public void getList(boolean refreshOrLoademore){

        if (refreshOrLoademore){
            pageIndex = 0;
            list.clear();
        }else if (pageLoaded) {
            pageIndex++;
        }
        pageLoaded = false;

        getPayments();

    }

    private void getPayments(){
        requestSubscribe(api.getPayments(pageIndex, "10"), res -> {
            pageLoaded = true;
            // An empty page after the first steps pageIndex back (page 3 empty → 2), so the next
            // load-more asks for page 3 again.
            if (pageIndex > 0) {
                if (res.getData().size() <= 0) {
                    pageIndex -= 1;
                }
            }

            list.addAll(res.getData());

            payments.setValue(list);
        });
    }

}
