/*
 * Shows a searchable, pull-to-refresh list of available drivers and returns the tapped one to the
 * caller. init sets up the title bar, search box and refresh layout, builds the adapter over items
 * and registers observers before asking for page zero, so the first reply already has an observer.
 * Search, refresh and load-more all go through DriversViewModel.getDrivers, and each list or error
 * emission ends the refresh and load-more animations. A tap puts the chosen Owner under
 * selectDriverCarOwner with RESULT_OK and closes the screen.
 */
package com.zenmevio.LuLian.viewmodel.drivers;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.adapter.SelectDriverAdapter;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Owner;
import com.zenmevio.LuLian.databinding.ActivityDriversBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.xuexiang.xui.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class DriversActivity extends BaseVMActivity<ActivityDriversBinding, DriversViewModel> {

    private SelectDriverAdapter adapter;
    /**
     * The list handed to the adapter; it is refilled in place so the adapter keeps working on the
     * same instance.
     */
    private final List<Owner> items = new ArrayList<>();

    @Override
    protected ActivityDriversBinding inflateViewBinding() {
        return ActivityDriversBinding.inflate(getLayoutInflater());
    }

    @Override
    protected DriversViewModel createVM() {
        return new ViewModelProvider(this).get(DriversViewModel.class);
    }

    @Override
    public void init() {
        initView();

        setAdapter();

        setObserve();

        vm.getDrivers(true);
    }

    public void initView() {
        binding.stTitle.setMainTitle("可用司机");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(v -> finish());

        // Only the keyboard search action runs a search: it stores the typed text as the key and
        // reloads from page zero. Returning false for other actions leaves them to default
        // handling.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(binding.etSearch);
                binding.etSearch.clearFocus();

                String trim = binding.etSearch.getText().toString();
                vm.setSearchKey(trim);
                vm.getDrivers(true);
                return true;
            }
            return false;
        });

        binding.srlDrivers.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                vm.getDrivers(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                vm.getDrivers(true);
            }
        });
    }

    private void setAdapter() {
        binding.rvDrivers.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectDriverAdapter(items);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
        binding.rvDrivers.setAdapter(adapter);
        // Inflated against the RecyclerView without attaching, so its layout params suit the list;
        // the adapter shows it while items is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, binding.rvDrivers, false);
        adapter.setEmptyView(emptyView);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps flagged by Utils.isFastDoubleClick are dropped before any result is set.
            if (Utils.isFastDoubleClick()) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("selectDriverCarOwner", items.get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    private void setObserve() {
        vm.error.observe(this, error -> {
            binding.srlDrivers.finishRefresh();
            binding.srlDrivers.finishLoadMore();
            ToastUtils.getInstance().showErrorToast(error);
        });

        vm.drivers.observe(this, data -> {
            binding.srlDrivers.finishRefresh();
            binding.srlDrivers.finishLoadMore();

            // Each emission carries the model's full accumulated list, so items is replaced rather
            // than appended to.
            items.clear();
            items.addAll(data);

            adapter.notifyDataSetChanged();
        });
    }
}
