/*
 * Lists the repair service points of one category in a pull-to-refresh list that loads further
 * pages on scroll. The category arrives as a Dictionary extra, and its id becomes the view model's
 * type id. The title bar, list and observers are set up before the first page is requested. Every
 * refresh or load-more goes to the view model. Both the success and the failure observer close the
 * refresh and load-more indicators, so no spinner stays open whatever the result.
 */
package com.zenmevio.LuLian.viewmodel.repair;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Dictionary;
import com.zenmevio.LuLian.databinding.ActivityRepairServiceTypeBinding;
import com.zenmevio.LuLian.utils.SpacesItemDecoration;
import com.zenmevio.LuLian.utils.ToastUtils;

public class RepairServiceActivity extends BaseVMActivity<ActivityRepairServiceTypeBinding, RepairServiceViewModel> {
    private Dictionary item;
    private RepairServiceAdapter adapter;

    @Override
    protected ActivityRepairServiceTypeBinding inflateViewBinding() {
        return ActivityRepairServiceTypeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected RepairServiceViewModel createVM() {
        return new ViewModelProvider(this).get(RepairServiceViewModel.class);
    }

    @Override
    public void init() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The "title" extra must be present: its id filters the list and its name becomes the
        // title.
        item = (Dictionary) getIntent().getSerializableExtra("title");
        vm.setTypeId("" + item.getId());
        initView();
        initAdapter();
        initObserve();
        // Runs after initObserve so the first result or error already has observers.
        vm.getServiceList(true);
    }

    //初始化TitleBar相关信息
    private void initView() {
        binding.clBack.setBackgroundColor(getResources().getColor(R.color.color_e7));
        binding.title.setMainTitle(item.getName());
        binding.title.setLeftTitleText("返回");
        binding.title.setLeftTitleDrawable(R.mipmap.back);
        binding.title.setLeftTitleClickListener(l -> {
            finish();
        });
        binding.srServiceType.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false keeps the page state and fetches the next page; onRefresh passes true to
                // restart at the first page.
                vm.getServiceList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                vm.getServiceList(true);
            }
        });
    }

    //初始化RecyclerView相关信息
    private void initAdapter() {
        adapter = new RepairServiceAdapter(this);
        binding.rlServiceType.setLayoutManager(new LinearLayoutManager(this));
        binding.rlServiceType.addItemDecoration(new SpacesItemDecoration(15));
        binding.rlServiceType.setAdapter(adapter);
    }

    //设置回调事件
    private void initObserve() {
        vm.failing.observe(this, s -> {
            binding.srServiceType.finishRefresh();
            binding.srServiceType.finishLoadMore();
            ToastUtils.getInstance().showErrorToast(s);
        });
        vm.servicrs.observe(this, list -> {
            binding.srServiceType.finishRefresh();
            binding.srServiceType.finishLoadMore();
            // list is the model's whole accumulated list, so the adapter replaces its rows rather
            // than appending.
            adapter.setData(list);
        });
    }

}
