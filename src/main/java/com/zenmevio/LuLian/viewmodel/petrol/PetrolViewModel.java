/*
 * Forwards URL requests to PetrolModel and hands the activity the model's own url and error
 * LiveData objects, so model updates reach observers directly.
 */
package com.zenmevio.LuLian.viewmodel.petrol;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;

public class PetrolViewModel extends BaseViewModel<PetrolModel> {

    public MutableLiveData<String> url = model.url;

    public MutableLiveData<String> error = model.error;

    @Override
    protected PetrolModel getModel() {
        return new PetrolModel();
    }

    public void getURL(){
        model.getURL();
    }

}
