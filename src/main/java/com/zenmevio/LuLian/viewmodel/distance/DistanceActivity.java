/*
 * Lets the user pick an origin and a destination area through region dialogs, then asks for the
 * mileage between them. Each pick passes the chosen area's id to DistanceViewModel and shows the
 * three selected names. The last pick is kept so that reopening a dialog restores it. The
 * calculate button shows the loading dialog; the mileage observer then writes the result and the
 * error observer shows a toast, and both dismiss the dialog.
 */
package com.zenmevio.LuLian.viewmodel.distance;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.City;
import com.zenmevio.LuLian.bean.DialogText;
import com.zenmevio.LuLian.databinding.ActivityDistanceBinding;
import com.zenmevio.LuLian.utils.CityUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.dialogutils.SelectRegionDialog;

import java.util.ArrayList;
import java.util.List;

public class DistanceActivity extends BaseVMActivity<ActivityDistanceBinding, DistanceViewModel> {

    /**
     * These hold the last confirmed selection of the origin and destination dialogs; each stays
     * empty until its first pick, which means there is nothing to restore.
     */
    private List<DialogText> sList = new ArrayList<>();
    private List<DialogText> eList = new ArrayList<>();


    @Override
    protected ActivityDistanceBinding inflateViewBinding() {
        return ActivityDistanceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected DistanceViewModel createVM() {
        return new ViewModelProvider(this).get(DistanceViewModel.class);
    }

    @Override
    public void init() {
        initView();
        initObserve();
    }

    public void initView(){
        binding.stTitle.setMainTitle("里程计算");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(v -> finish());

        binding.tvPlaceOrigin.setOnClickListener(onClickListener);
        binding.tvDestination.setOnClickListener(onClickListener);
        binding.btStartCalculation.setOnClickListener(onClickListener);
    }

    /**
     * This field initializer runs when the activity object is built, before init, so the listener
     * already exists when initView registers it.
     */
    private final View.OnClickListener onClickListener = v -> {
        int id = v.getId();
        // Nothing is checked here: if no origin or destination has been chosen, the model posts an
        // error, and its observer dismisses the loading dialog just shown.
        if (id == R.id.btStartCalculation) {
            loading.show();
            vm.getMileage();
        } else if (id == R.id.tvDestination) {
            showDestinationDialog();
        } else if (id == R.id.tvPlaceOrigin) {
            showPlaceOriginDialog();
        }
    };

    private void initObserve(){
        vm.error.observe(this, s -> {
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(s);
        });

        vm.mileage.observe(this, s -> {
            loading.dismiss();
            binding.tvKilometers.setText(s);
        });
    }

    private void showPlaceOriginDialog(){
        SelectRegionDialog dialog = new SelectRegionDialog(this);
        dialog.setSelectIndex(3);
        // Entries 0, 1 and 2 are read as DialogText, and their texts form the label. Only the
        // third entry's id goes through CityUtils to give the area id used for the calculation.
        dialog.setOnItemsClickListener(list -> {
            String proId = ((DialogText) list.get(0)).getText();
            String cityId = ((DialogText) list.get(1)).getText();
            String areaId = ((DialogText) list.get(2)).getText();
            // Keeping the list as received lets the next opening pass these same ids and texts
            // back to setSelectCitys.
            sList = list;
            City selectArea = CityUtils.getCity(((DialogText) list.get(2)).getId());
            vm.setFromAreaId(selectArea.getId());
            binding.tvPlaceOrigin.setText(String.format("%s %s %s", proId, cityId, areaId));
        });
        dialog.show();
        // restore the previous selection
        if (sList.size() > 0) dialog.setSelectCitys(sList.get(0).getId(), sList.get(0).getText(),
                sList.get(1).getId(), sList.get(1).getText(),
                sList.get(2).getId(), sList.get(2).getText());
    }

    private void showDestinationDialog(){
        SelectRegionDialog dialog = new SelectRegionDialog(this);
        dialog.setSelectIndex(3);
        // Works like the origin dialog, but stores the selection in eList and sets the destination
        // area id.
        dialog.setOnItemsClickListener(list -> {
            String proId = ((DialogText) list.get(0)).getText();
            String cityId = ((DialogText) list.get(1)).getText();
            String areaId = ((DialogText) list.get(2)).getText();
            eList = list;
            City selectArea = CityUtils.getCity(((DialogText) list.get(2)).getId());
            vm.setToAreaId(selectArea.getId());
            binding.tvDestination.setText(String.format("%s %s %s", proId, cityId, areaId));
        });
        dialog.show();
        // restore the previous selection
        if (eList.size() > 0) dialog.setSelectCitys(eList.get(0).getId(), eList.get(0).getText(),
                eList.get(1).getId(), eList.get(1).getText(),
                eList.get(2).getId(), eList.get(2).getText());
    }
}
