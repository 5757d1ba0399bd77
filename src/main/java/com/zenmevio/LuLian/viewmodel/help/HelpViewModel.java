/*
 * Passes HelpModel's help and error LiveData straight through and forwards helpList to the model,
 * so the activity observes the model's own LiveData objects.
 */
package com.zenmevio.LuLian.viewmodel.help;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.HelpBean;

import java.util.List;

public class HelpViewModel extends BaseViewModel<HelpModel> {
    /**
     * Field initializers read model, so the superclass constructor must already have set it by the
     * time they run.
     */
    public MutableLiveData<List<HelpBean>> help = model.help;
    public MutableLiveData<String> error = model.error;

    @Override
    protected HelpModel getModel() {
        return new HelpModel();
    }

    public void helpList() {
        model.helpList();
    }
}
