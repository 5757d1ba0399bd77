/*
 * Shows the user's vehicles for selection and returns the tapped Car as the "selectCar" extra with
 * RESULT_OK. Data comes from CarsViewModel: the keyboard search action, pull-to-refresh and
 * load-more all call getCars, and the cars observer replaces the shown list with the model's
 * accumulated list. The "isRestrictVehicles" extra (default 1) shows a prompt when it is 1; when
 * it is 0, setCarList filters the results.
 */
package com.zenmevio.LuLian.viewmodel.car;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.adapter.SelectCarAdapter;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Car;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.databinding.ActivityCarsBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.xuexiang.xui.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class CarsActivity extends BaseVMActivity<ActivityCarsBinding, CarsViewModel> {

    private final List<Car> carList = new ArrayList<>();
    private SelectCarAdapter adapter;


    @Override
    protected ActivityCarsBinding inflateViewBinding() {
        return ActivityCarsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CarsViewModel createVM() {
        return new ViewModelProvider(this).get(CarsViewModel.class);
    }


    @Override
    public void init() {
        initView();
        setAdapter();
        initObserve();
        // The first load is a refresh, so paging starts at page 0.
        vm.getCars(true);
    }

    /**
     * 头部
     */
    public void initView() {
        binding.stTitle.setMainTitle("可用车辆");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(v -> finish());


        // An absent extra counts as 1, which shows the prompt and skips filtering.
        if (getIntent().getIntExtra("isRestrictVehicles", 1) == 1) {
            binding.tvPrompt.setVisibility(View.VISIBLE);
        }

        //软键盘搜索
        binding.tvSearchCarNum.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(binding.tvSearchCarNum);
                binding.tvSearchCarNum.clearFocus();
                // The key is stored in the model before the refresh so the new request uses it;
                // the refresh resets paging.
                vm.setSearchKey(binding.tvSearchCarNum.getText().toString().trim());
                vm.getCars(true);
                return true;
            }
            return false;
        });

        binding.srlCars.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page, which the model appends to its list.
                vm.getCars(false);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                vm.getCars(true);

            }
        });
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        binding.rvCars.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectCarAdapter(carList);
        binding.rvCars.setAdapter(adapter);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, binding.rvCars, false);
        adapter.setEmptyView(view);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            if (Utils.isFastDoubleClick()) {
                return;
            }
            Intent intent = new Intent();
            // Car has to be Parcelable or Serializable to travel in the result intent.
            intent.putExtra("selectCar", carList.get(position));
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * 初始化观察者
     */
    private void initObserve() {
        // Both refresh and load-more are finished because either one may be pending. The list
        // holds every loaded page, so it replaces carList rather than being appended.
        vm.cars.observe(this, list -> {
            loading.dismiss();
            binding.srlCars.finishRefresh();
            binding.srlCars.finishLoadMore();
            carList.clear();
            carList.addAll(setCarList(list));
            adapter.notifyDataSetChanged();
        });
        // Errors also stop the spinners, so the refresh layout never stays stuck.
        vm.error.observe(this, error -> {
            loading.dismiss();
            binding.srlCars.finishRefresh();
            binding.srlCars.finishLoadMore();
            ToastUtils.getInstance().showErrorToast(error);
        });
    }

    /**
     * With isRestrictVehicles 0 and user type 1, only cars whose non-empty driverMemberId equals
     * memberId are kept (driver "5", member "5" is kept; driver "5", member "7" is dropped). Other
     * user types get the whole list, and any other flag value returns the list unchanged.
     */
    private List<Car> setCarList(List<Car> list) {
        int isRestrict = getIntent().getIntExtra("isRestrictVehicles", 1);
        List<Car> cs = new ArrayList<>();
        if (isRestrict == 0) {
            for (int i = 0; i < list.size(); i++) {
                Car car = list.get(i);
                if (Current.getMyUser().getUserType() == 1) {
                    if (!StringUtils.isEmpty(car.getDriverMemberId()) && !StringUtils.isEmpty(car.getMemberId()) && car.getDriverMemberId().equals(car.getMemberId())) {
                        cs.add(car);
                    }
                } else {
                    // For other user types the input list itself is returned; an empty input
                    // returns the new empty list.
                    cs = list;
                }
            }
            return cs;
        } else {
            return list;
        }
    }
}
