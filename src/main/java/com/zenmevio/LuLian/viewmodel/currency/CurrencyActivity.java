/*
 * Shows a paged list of Currency records in a RecyclerView backed by CurrencyAdapter. A pull-down
 * reloads from page 0 and a pull-up asks for the next page, both through CurrencyViewModel. Its
 * list and error LiveData drive the rows, the empty-state view and the end of every loading
 * indicator.
 */
package com.zenmevio.LuLian.viewmodel.currency;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.databinding.ActivityCurrencyBinding;
import com.zenmevio.LuLian.utils.ToastUtils;

public class CurrencyActivity extends BaseVMActivity<ActivityCurrencyBinding, CurrencyViewModel> {

    private CurrencyAdapter adapter;

    @Override
    protected ActivityCurrencyBinding inflateViewBinding() {
        return ActivityCurrencyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CurrencyViewModel createVM() {
        return new ViewModelProvider(this).get(CurrencyViewModel.class);
    }

    @Override
    public void init() {
        initView();
        setAdapter();
        initObserve();
        loading.show();
        vm.getCurrencyList(true);
    }

    public void initView(){
        binding.stTitle.setMainTitle("里程币");
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(v -> finish());

        // A single listener handles both gestures: refresh restarts at page 0, and load-more
        // requests the page after the last one loaded.
        binding.srlCurrency.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                vm.getCurrencyList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                vm.getCurrencyList(true);
            }
        });
    }

    private void setAdapter(){
        binding.rlCurrency.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CurrencyAdapter(this);
        binding.rlCurrency.setAdapter(adapter);
    }

    private void initObserve(){
        // One observer serves both refresh and load-more, so it finishes both indicators; the list
        // it receives is the model's full accumulated list, not just the newest page.
        vm.currencyList.observe(this, list -> {
            binding.srlCurrency.finishRefresh();
            binding.srlCurrency.finishLoadMore();
            loading.dismiss();
            if (adapter != null){
                adapter.setList(list);
            }
            // The empty-state view appears only when the whole accumulated list is empty, for
            // example after a refresh that returns zero rows.
            binding.inListNull.errorView.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        });

        // Failures also end the spinners and the loading dialog, and the rows keep their previous
        // contents.
        vm.error.observe(this, s -> {
            binding.srlCurrency.finishRefresh();
            binding.srlCurrency.finishLoadMore();
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(s);
        });
    }
}
