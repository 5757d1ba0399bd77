/*
 * Passes every request through to ServiceModel, and its LiveData fields are the model's own
 * objects, so observers of the view model see the values the model sets. The only logic of its own
 * is a dialog that opens AttestationActivity when confirmed.
 */
package com.zenmevio.LuLian.viewmodel.service;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Goods;
import com.zenmevio.LuLian.bean.Line;
import com.zenmevio.LuLian.bean.Notice;
import com.zenmevio.LuLian.bean.RepairServiceBean;
import com.zenmevio.LuLian.bean.ServiceIndex;
import com.zenmevio.LuLian.utils.dialogutils.PerfectInformationDialog;
import com.zenmevio.LuLian.viewmodel.attestation.AttestationActivity;

import java.util.List;

public class ServiceViewModel extends BaseViewModel<ServiceModel> {

    //会员服务列表
    public MutableLiveData<List<RepairServiceBean>> membersService = model.membersService;
    /**
     * Subclass field initializers run after the BaseViewModel constructor, so model must already
     * be assigned there for these aliases to be non-null.
     */
    public MutableLiveData<String> error = model.error;
    public MutableLiveData<ServiceIndex> serviceIndex = model.serviceIndex;
    public MutableLiveData<List<Goods>> goods = model.goods;
    public MutableLiveData<List<Notice>> notices = model.notices;
    public MutableLiveData<List<Line>> lines = model.lines;
    public MutableLiveData<List<Line>> subscribeLine = model.subscribeLine;
    public MutableLiveData<String> addLine = model.addLine;

    /**
     * Returns a new ServiceModel on every call, so each caller gets separate LiveData.
     */
    @Override
    protected ServiceModel getModel() {
        return new ServiceModel();
    }

    public void getMembersServiceList() {
        model.getMembersServiceList();
    }

    public void getServiceIndex() {
        model.getServiceIndex();
    }

    public void getGoodsList() {
        model.getGoodsList();
    }

    /**
     * The dialog's callback starts AttestationActivity from the given activity, which the lambda
     * keeps referenced while the dialog lives.
     */
    public void showPerfectInformationDialog(Activity activity) {
        new PerfectInformationDialog(activity,
                () -> activity.startActivity(new Intent(activity, AttestationActivity.class))).show();
    }

    public void getNotice() {
        model.getNotice();
    }

    public void getLines() {
        model.getLines();
    }

    /**
     * Success reloads the subscribed lines inside the model; callers need not request them again.
     */
    public void delLine(String id) {
        model.delLine(id);
    }

    public void requestSubscribeLine() {
        model.requestSubscribeLine();
    }

    /**
     * The push tag and the lines reload both happen inside the model after success.
     */
    public void addLine(Line item) {
        model.addLine(item);
    }
}
