/*
 * Fetches the help entry list through the inherited api and request helper, and on success
 * publishes the response's data list to help.
 */
package com.zenmevio.LuLian.viewmodel.help;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.HelpBean;

import java.util.List;

public class HelpModel extends BaseModel {
    public MutableLiveData<List<HelpBean>> help = new MutableLiveData<>();

    public void helpList() {
        requestSubscribe(api.helpList(), helpBean -> {
            // setValue only works on the main thread, so the success callback from
            // requestSubscribe must arrive there.
            help.setValue(helpBean.getData());
        });
    }
}
