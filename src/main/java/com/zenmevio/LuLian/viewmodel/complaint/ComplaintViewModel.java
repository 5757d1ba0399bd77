/*
 * Exposes ComplaintModel's LiveData fields directly and forwards both calls to it, so the
 * activities observe exactly what the model sets. getModel builds a fresh ComplaintModel rather
 * than reusing one.
 */
package com.zenmevio.LuLian.viewmodel.complaint;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Complaint;

import java.util.List;

public class ComplaintViewModel extends BaseViewModel<ComplaintModel> {
    /**
     * These fields refer to the model's own LiveData objects, so a value the model sets is seen by
     * observers of the ViewModel.
     */
    public MutableLiveData<String> complaint = model.complaint;
    public MutableLiveData<String> error = model.error;
    public MutableLiveData<List<Complaint>> complaintList = model.complaintList;

    @Override
    protected ComplaintModel getModel() {
        return new ComplaintModel();
    }

    public void setComplaint(String msg) {
        model.setComplaint(msg);
    }

    public void getComplaintList(boolean isRefresh) {
        model.getComplaintList(isRefresh);
    }
}
