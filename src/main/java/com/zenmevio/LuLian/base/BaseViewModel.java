package com.zenmevio.LuLian.base;

import androidx.lifecycle.ViewModel;

/**
 * View model over one model. The model is made in the constructor, so subclass field
 * initialisers can already read model's LiveData.
 */
public abstract class BaseViewModel<M extends BaseModel> extends ViewModel {

    protected M model;

    public BaseViewModel() {
        model = getModel();
    }

    protected abstract M getModel();

    @Override
    protected void onCleared() {
        super.onCleared();
        model.dispose();
    }
}
