/*
 * Lets the user pick a starting and a destination province and city, then submit them as a line
 * broadcast. Each pick from a SelectRegionDialog is stored in this activity's own BroadViewModel
 * and shown as "province city" in the tapped row. The submit button passes validation and the
 * request to the view model, which on success sets RESULT_OK and finishes this activity. Reopening
 * a row's dialog preselects what was stored for that row.
 */
package com.zenmevio.LuLian.viewmodel.broad;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.databinding.ActivityAddLineBroadBinding;
import com.zenmevio.LuLian.utils.CityUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.SelectRegionDialog;
import com.xuexiang.xutil.common.StringUtils;

public class AddLineBroadActivity extends BaseVMActivity<ActivityAddLineBroadBinding, BroadViewModel> {

    @Override
    protected ActivityAddLineBroadBinding inflateViewBinding() {
        return ActivityAddLineBroadBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BroadViewModel createVM() {
        return new ViewModelProvider(this).get(BroadViewModel.class);
    }

    @Override
    public void init() {
        initView();
        // Request errors posted to error are shown as error toasts.
        vm.error.observe(this, ToastUtils.getInstance()::showErrorToast);
    }

    public void initView() {
        binding.stTitle.setMainTitle("播报线路");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(view -> finish());
        binding.lyStartingPoint.setOnClickListener(onClickListener);
        binding.lyDestination.setOnClickListener(onClickListener);
        binding.btSubmitLine.setOnClickListener(onClickListener);
    }

    private final View.OnClickListener onClickListener = view -> {
        // When Utils.isFastDoubleClick reports true the tap is dropped, so a quick second tap
        // cannot start a second submit or a second dialog.
        if (Utils.isFastDoubleClick()) return;
        switch (view.getId()){
            case R.id.btSubmitLine:
                // addLineBroad sends nothing until all four ids are non-zero, warning about the
                // starting point first and then the destination.
                vm.addLineBroad(this);
                break;
            case R.id.lyStartingPoint:
                showSelectRegionDialog(1,binding.tvStartingPoint);
                break;
            case R.id.lyDestination:
                showSelectRegionDialog(2,binding.tvDestination);
                break;
        }
    };

    /**
     * type 1 writes to the from-ids and any other value writes to the to-ids; tv is the row label
     * that receives the chosen text.
     */
    private void showSelectRegionDialog(int type, TextView tv) {
        SelectRegionDialog selectRegionDialog = new SelectRegionDialog(this);
        selectRegionDialog.setSelectIndex(2);
        // vector holds the picked levels, with index 0 as province and 1 as city; both ids go
        // through Integer.parseInt, so a non-numeric id throws before anything is stored.
        selectRegionDialog.setOnItemsClickListener(vector -> {
            if (type == 1){
                vm.setFromProvinceId(Integer.parseInt(vector.get(0).getId()));
                vm.setFromCityId(Integer.parseInt(vector.get(1).getId()));
            }else {
                vm.setToProvinceId(Integer.parseInt(vector.get(0).getId()));
                vm.setToCityId(Integer.parseInt(vector.get(1).getId()));
            }
            String province = vector.get(0).getText();
            String city =  vector.get(1).getText();
            tv.setTextColor(getResources().getColor(R.color.color_33));
            tv.setText(String.format("%s %s",province,city));
        });
        selectRegionDialog.show();
        // Preselect the previously chosen province and city, if any
        String pId = "", cId = "", province = "", city = "";
        // An id of 0 means nothing has been chosen yet, so its strings stay empty; for example, a
        // stored province 44 with city 0 passes pId "44" and an empty cId.
        if (type == 1){
            if (vm.getFromProvinceId()>0){
                pId = String.valueOf(vm.getFromProvinceId());
                province = CityUtils.getCityName(String.valueOf(vm.getFromProvinceId()));
            }
            if (vm.getFromCityId()>0){
                cId = String.valueOf(vm.getFromCityId());
                city = CityUtils.getCityName(String.valueOf(vm.getFromCityId()));
            }
        }else {
            if (vm.getToProvinceId()>0){
                pId = String.valueOf(vm.getToProvinceId());
                province = CityUtils.getCityName(String.valueOf(vm.getToProvinceId()));
            }
            if (vm.getToCityId()>0){
                cId = String.valueOf(vm.getToCityId());
                city = CityUtils.getCityName(String.valueOf(vm.getToCityId()));
            }
        }
        // Preselection only happens when a province id is stored.
        if (!StringUtils.isEmpty(pId)){
            selectRegionDialog.setSelectCitys(pId,province,cId,city,"","");
        }
    }
}
