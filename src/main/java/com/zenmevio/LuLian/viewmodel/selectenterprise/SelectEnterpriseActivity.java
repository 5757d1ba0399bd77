/*
 * Lets the user pick an enterprise from a searchable, paged list and returns the choice to the
 * calling screen as an activity result. A search stores a name filter in the view model and
 * restarts paging. Pull-to-refresh and load-more reuse that stored filter. Each list emission
 * refills items, the list the adapter was built on. A tap sends the enterprise at that position
 * back with RESULT_OK.
 */
package com.zenmevio.LuLian.viewmodel.selectenterprise;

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
import com.zenmevio.LuLian.adapter.SelectEnterpriseAdapter;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Enterprise;
import com.zenmevio.LuLian.databinding.ActivitySelectEnterpriseBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.xuexiang.xui.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择企业
 * {@link SelectEnterpriseActivity}
 */
public class SelectEnterpriseActivity extends BaseVMActivity<ActivitySelectEnterpriseBinding, SelectEnterpriseViewModel> {

    /**
     * This list is handed to the adapter and later refilled in place, so the adapter and the click
     * handler both index the same entries.
     */
    private final List<Enterprise> items = new ArrayList<>();
    private SelectEnterpriseAdapter adapter;

    @Override
    protected ActivitySelectEnterpriseBinding inflateViewBinding() {
        return ActivitySelectEnterpriseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SelectEnterpriseViewModel createVM() {
        return new ViewModelProvider(this).get(SelectEnterpriseViewModel.class);
    }

    @Override
    public void init() {
        initView();
        setAdapter();
        setObserve();

        // The first load is a refresh that uses the model's initial name value, before any search
        // has been typed.
        vm.getEnterpriseList(true);
    }

    public void initView() {
        binding.stTitle.setMainTitle("选择企业");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(v -> finish());

        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(binding.etSearch);
                binding.etSearch.clearFocus();

                // The trimmed name is stored in the model before the refresh, so later load-more
                // calls keep paging within the same search. Pull-to-refresh ignores any newer text
                // in the box until search is pressed.
                String name = binding.etSearch.getText().toString().trim();
                vm.setName(name);
                vm.getEnterpriseList(true);
                // Returning true consumes the search action. Other editor actions return false and
                // get their default handling.
                return true;
            }
            return false;
        });

        binding.srlSelectEnterprise.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                vm.getEnterpriseList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                vm.getEnterpriseList(true);
            }
        });
    }

    private void setAdapter() {
        binding.rvSelectEnterprise.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectEnterpriseAdapter(items);
        // ALPHAIN fades rows in, and isFirstOnly(true) plays the fade only the first time a row
        // appears, not on every rebind.
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
        binding.rvSelectEnterprise.setAdapter(adapter);

        // The empty view is inflated with the RecyclerView as parent but not attached to it. The
        // adapter shows it while there are no items.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, binding.rvSelectEnterprise, false);
        adapter.setEmptyView(view);

        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // When Utils.isFastDoubleClick returns true, the tap is dropped before any result is
            // set.
            if (Utils.isFastDoubleClick()) {
                return;
            }
            Intent intent = new Intent();
            // The caller reads the chosen Enterprise from the "selectEnterprise" extra. position
            // indexes items, which holds the same entries as the adapter's rows.
            intent.putExtra("selectEnterprise", items.get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    private void setObserve() {
        vm.enterprises.observe(this, enterpriseList -> {
            binding.srlSelectEnterprise.finishRefresh();
            binding.srlSelectEnterprise.finishLoadMore();
            // The emission holds every page loaded since the last refresh, so items is cleared and
            // refilled rather than appended to.
            items.clear();
            items.addAll(enterpriseList);
            adapter.notifyDataSetChanged();
        });

        vm.error.observe(this, error -> {
            binding.srlSelectEnterprise.finishRefresh();
            binding.srlSelectEnterprise.finishLoadMore();
            ToastUtils.getInstance().showErrorToast(error);
        });
    }

}
