/*
 * Shows the first step of the repair service flow, a pull-to-refresh, load-more list of service
 * types. init sets up the title bar, the refresh layout and the list adapter, subscribes to the
 * view model, and then asks for the first page. Refresh and load-more both call getServiceTypes:
 * true starts over and false fetches the next page. Both the list LiveData and the failing
 * LiveData stop whichever spinner is running.
 */
package com.zenmevio.LuLian.viewmodel.repairtype;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.databinding.ActivityRepairServiceTypeBinding;
import com.zenmevio.LuLian.utils.SpacesItemDecoration;
import com.zenmevio.LuLian.utils.ToastUtils;

/**
 * 维修服务 --- 的第一步 -- 选择维修服务的类型
 * {@link RepairServiceTypeActivity}
 */
public class RepairServiceTypeActivity extends BaseVMActivity<ActivityRepairServiceTypeBinding, RepairServiceTypeViewModel> {

    private RepairServiceTypeAdapter adapter;

    @Override
    protected ActivityRepairServiceTypeBinding inflateViewBinding() {
        return ActivityRepairServiceTypeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected RepairServiceTypeViewModel createVM() {
        return new ViewModelProvider(this).get(RepairServiceTypeViewModel.class);
    }

    @Override
    public void init() {
        initView();
        initAdapter();
        initObserve();
        // The first load is a refresh (true), so the model resets its paging before it requests
        // the first page.
        vm.getServiceTypes(true);
    }


    private void initView() {
        binding.title.setMainTitle("服务类型");
        binding.title.setLeftTitleText("返回");
        binding.title.setLeftTitleDrawable(R.mipmap.back);
        binding.title.setLeftTitleClickListener(v -> finish());

        binding.srServiceType.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                vm.getServiceTypes(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                vm.getServiceTypes(true);
            }
        });
    }

    private void initAdapter() {
        adapter = new RepairServiceTypeAdapter(this);
        binding.rlServiceType.setLayoutManager(new LinearLayoutManager(this));
        binding.rlServiceType.addItemDecoration(new SpacesItemDecoration(20));
        binding.rlServiceType.setAdapter(adapter);
    }

    private void initObserve() {
        vm.servicrTypes.observe(this, list -> {
            // Both finish calls run because one LiveData answers both refresh and load-more, and
            // the observer cannot tell which of them made the request.
            binding.srServiceType.finishRefresh();
            binding.srServiceType.finishLoadMore();
            // The emitted list is the model's whole list accumulated since the last refresh, so
            // setList replaces all rows rather than appending new ones.
            adapter.setList(list);
        });

        vm.failing.observe(this, error -> {
            binding.srServiceType.finishRefresh();
            binding.srServiceType.finishLoadMore();
            ToastUtils.getInstance().showErrorToast(error);
        });
    }

}
