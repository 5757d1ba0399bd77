/*
 * Shows the service screen: a title bar, a set of tiles that open other screens, and a
 * pull-to-refresh list of member services loaded through ServiceViewModel. init sets up views,
 * builds the adapter, attaches observers, then makes the first request. The first load and every
 * pull-to-refresh call the same view-model method. Both the success observer and the error
 * observer end the refresh spinner. All tile taps share one listener that drops fast repeat clicks
 * and picks the target screen by view id.
 */
package com.zenmevio.LuLian.viewmodel.service;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.databinding.ActivityServiceBinding;
import com.zenmevio.LuLian.utils.SpacesItemDecoration;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.viewmodel.WebActivity;
import com.zenmevio.LuLian.viewmodel.distance.DistanceActivity;
import com.zenmevio.LuLian.viewmodel.map.MapActivity;
import com.zenmevio.LuLian.viewmodel.repair.RepairServiceAdapter;
import com.zenmevio.LuLian.viewmodel.repairtype.RepairServiceTypeActivity;

public class ServiceActivity extends BaseVMActivity<ActivityServiceBinding, ServiceViewModel> {

    /**
     * Created in setAdapter; the list observer still null-checks it before handing over data.
     */
    private RepairServiceAdapter adapter;

    @Override
    protected ActivityServiceBinding inflateViewBinding() {
        return ActivityServiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ServiceViewModel createVM() {
        return new ViewModelProvider(this).get(ServiceViewModel.class);
    }

    /**
     * The adapter is built before observers are attached, so a list that arrives finds a non-null
     * adapter; the request goes last so nothing is delivered before the observers exist.
     */
    @Override
    public void init() {
        initView();
        setAdapter();
        initObserve();
        vm.getMembersServiceList();
    }

    protected void initView() {
        binding.stTitle.setMainTitle("服务");
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleClickListener(view->finish());
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        // Pull-to-refresh reuses the initial request; the spinner is stopped only by the success
        // or error observer below, not here.
        binding.srlService.setOnRefreshListener(refreshLayout->vm.getMembersServiceList());
        binding.lyECT.setOnClickListener(onClickListener);
        binding.lyDiscountRefuel.setOnClickListener(onClickListener);
        binding.lyCallCharges.setOnClickListener(onClickListener);
        binding.lyMileage.setOnClickListener(onClickListener);
        binding.lyLogisticsPark.setOnClickListener(onClickListener);
        binding.lyStay.setOnClickListener(onClickListener);
        binding.lyGasStation.setOnClickListener(onClickListener);
        binding.lyRepast.setOnClickListener(onClickListener);
        binding.lyMembersService.setOnClickListener(onClickListener);
    }

    private void setAdapter() {
        adapter = new RepairServiceAdapter(this);
        binding.rlService.setLayoutManager(new LinearLayoutManager(this));
        binding.rlService.addItemDecoration(new SpacesItemDecoration(15));
        binding.rlService.setAdapter(adapter);
    }

    private void initObserve() {
        // The whole list replaces the adapter's data; refresh is finished first so the spinner
        // ends even if the adapter were null.
        vm.membersService.observe(this, list -> {
            binding.srlService.finishRefresh();
            if (adapter != null)
                adapter.setData(list);
        });

        // Error strings come from the model's shared error LiveData; without finishRefresh here a
        // failed request would leave the spinner running.
        vm.error.observe(this, s -> {
            binding.srlService.finishRefresh();
            ToastUtils.getInstance().showErrorToast(s);
        });
    }

    /**
     * Shared by every tile; Utils.isFastDoubleClick makes a repeated tap return early so a target
     * screen is not opened twice.
     */
    private final View.OnClickListener onClickListener = view -> {
        if (Utils.isFastDoubleClick())
            return;
        Intent intent;
        switch (view.getId()) {
            case R.id.lyECT:
                ToastUtils.getInstance().showWarningToast("功能待开发");
                break;
            case R.id.lyDiscountRefuel://优惠加油
                // WebActivity receives both a title and a url extra for this tile.
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "优惠加油");
                intent.putExtra("url", "https://wap.app.example/petrolStation.html");
                startActivity(intent);
                break;
            case R.id.lyCallCharges:
                ToastUtils.getInstance().showWarningToast("功能待开发");
                break;
            case R.id.lyMileage://计算里程
                startActivity(new Intent(this, DistanceActivity.class));
                break;
            case R.id.lyLogisticsPark://物流园
                // The four map tiles open the same MapActivity and differ only in the title extra
                // they pass.
                intent = new Intent(this, MapActivity.class);
                intent.putExtra("title", "物流园");
                startActivity(intent);
                break;
            case R.id.lyStay://住宿
                intent = new Intent(this, MapActivity.class);
                intent.putExtra("title", "住宿");
                startActivity(intent);
                break;
            case R.id.lyGasStation://加油站
                intent = new Intent(this, MapActivity.class);
                intent.putExtra("title", "加油站");
                startActivity(intent);
                break;
            case R.id.lyRepast://餐饮
                intent = new Intent(this, MapActivity.class);
                intent.putExtra("title", "餐饮");
                startActivity(intent);
                break;
            case R.id.lyMembersService://会员服务
                startActivity(new Intent(this, RepairServiceTypeActivity.class));
                break;
            // Any other id does nothing.
            default:
                break;
        }
    };
}
