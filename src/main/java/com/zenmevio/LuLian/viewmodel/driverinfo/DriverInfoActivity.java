/*
 * Lets the user fill in a name and phone, pick at most one of their bound cars from a four-column
 * grid, and submit the pairing through DriverInfoViewModel. If started with a serialized Owner
 * under "driverInfo", the name and phone fields are prefilled and locked, and that owner's car id
 * is handed to the view model as the old car id. The car list arrives through the bindCar
 * LiveData, and selection state is kept on the Car objects themselves. A successful submit shows a
 * toast, posts the "driverInfo" event and closes the screen; an error shows a toast and dismisses
 * the loading dialog.
 */
package com.zenmevio.LuLian.viewmodel.driverinfo;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Car;
import com.zenmevio.LuLian.bean.Owner;
import com.zenmevio.LuLian.databinding.ActivityDriverInfoBinding;
import com.zenmevio.LuLian.utils.DictionaryUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DriverInfoActivity extends BaseVMActivity<ActivityDriverInfoBinding, DriverInfoViewModel> {

    /**
     * The adapter keeps its own list but holds the same Car objects, so select flags set here show
     * once setList is called again.
     */
    private final List<Car> carList = new ArrayList<>();
    private SelectCarAdapter adapter;

    @Override
    protected ActivityDriverInfoBinding inflateViewBinding() {
        return ActivityDriverInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected DriverInfoViewModel createVM() {
        return new ViewModelProvider(this).get(DriverInfoViewModel.class);
    }

    @Override
    public void init() {
        // The adapter must exist before setObserve, because the bindCar observer calls
        // adapter.setList and would hit a null adapter otherwise.
        initView();
        setTagAdapter();
        setObserve();
        // With no extra, mOwner is null, the fields stay editable and no old car id is set.
        Owner mOwner = (Owner) (ObjectUtils.isNotEmpty(getIntent()) ? getIntent().getSerializableExtra("driverInfo") : null);
        if (ObjectUtils.isNotEmpty(mOwner)) {
            showInfo(mOwner);
        }
        // The result is delivered asynchronously to the bindCar observer registered above.
        vm.getBindCar();
    }

    public void initView() {
        binding.stTitle.setMainTitle("绑定司机");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(view -> finish());

        binding.btSubmitInformation.setOnClickListener(view -> {
            String name = binding.etName.getText().toString();
            // Only the phone is trimmed; both values are checked in DriverInfoModel, which shows a
            // warning instead of sending when they are invalid.
            String phone = binding.etPhone.getText().toString().trim();
            vm.carAndDriver(name, phone);
        });

        // Stays hidden until a car is selected in the grid.
        binding.lyCarInfo.setVisibility(View.GONE);

    }

    private void setTagAdapter() {
        adapter = new SelectCarAdapter(this);
        binding.rvCars.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvCars.setAdapter(adapter);
        // Tapping a car toggles it and clears every other car, so at most one is selected. For
        // example, tapping position 1 twice leaves all three cars of a three-car list unselected,
        // hides the panel and sets the car id to "".
        adapter.setOnListener(position -> {
            //设置点中状态 其他状态全部取消
            for (int i = 0; i < carList.size(); i++) {
                if (i == position) {
                    carList.get(i).setSelect(!carList.get(i).isSelect());
                } else {
                    carList.get(i).setSelect(false);
                }
            }
            adapter.setList(carList);
            if (carList.get(position).isSelect()) {
                binding.lyCarInfo.setVisibility(View.VISIBLE);
                Car car = carList.get(position);
                binding.tvCarNum.setText(car.getCarNum());
                binding.tvCarType.setText(DictionaryUtils.getNameFroId(car.getCarTypeId()));
                binding.tvCarLength.setText(DictionaryUtils.getNameFroId(car.getCarLengthId()));
                binding.tvCarLoadWeight.setText(StringUtils.toString(car.getVclTn()));
                vm.setCarId(car.getId());
                vm.setCarNum(car.getCarNum());
            } else {
                binding.lyCarInfo.setVisibility(View.GONE);
                // An empty car id is left out of the submit request by the model's isEmpty check.
                vm.setCarId("");
            }
        });
    }


    private void showInfo(Owner mOwner) {
        binding.etName.setText(mOwner.getTrueName());
        binding.etPhone.setText(mOwner.getUserName());
        binding.etName.setEnabled(false);
        binding.etPhone.setEnabled(false);
        // The model adds this id to the submit request only when it is non-empty.
        vm.setOldCarId(mOwner.getCarId());
    }


    private void setObserve() {
        // Each emission replaces the whole list and redraws the grid.
        vm.bindCar.observe(this, list -> {
            carList.clear();
            carList.addAll(list);
            adapter.setList(carList);
        });
        vm.carAndDriver.observe(this, s -> {
            ToastUtils.getInstance().showSuccessToast(s);
            // DriverListFragment.setEvent reloads its list when it receives this same code.
            EventBus.getDefault().post("driverInfo");
            finish();
        });
        vm.error.observe(this, s -> {
            ToastUtils.getInstance().showErrorToast(s);
            loading.dismiss();
        });
    }

}
