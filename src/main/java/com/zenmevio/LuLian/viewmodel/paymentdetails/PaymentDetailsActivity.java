/*
 * Lists income and expense records with pull-to-refresh and load-more paging. init sets up the
 * title bar and refresh listeners, builds the adapter over items, registers observers, shows the
 * loading dialog and asks the view model for the first page. The model keeps the accumulated list
 * across pages, so each payments result holds every loaded record and replaces items wholesale.
 * Both refresh indicators are stopped on success and on error.
 */
package com.zenmevio.LuLian.viewmodel.paymentdetails;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.adapter.DetailedAdapter;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Currency;
import com.zenmevio.LuLian.databinding.ActivityPaymentDetailsBinding;
import com.zenmevio.LuLian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetailsActivity extends BaseVMActivity<ActivityPaymentDetailsBinding, PaymentDetailsViewModel> {

    private final List<Currency> items = new ArrayList<>();

    private DetailedAdapter adapter;

    @Override
    protected ActivityPaymentDetailsBinding inflateViewBinding() {
        return ActivityPaymentDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PaymentDetailsViewModel createVM() {
        return new ViewModelProvider(this).get(PaymentDetailsViewModel.class);
    }

    @Override
    public void init() {

        initView();

        setAdapter();

        initObserve();

        loading.show();

        // true makes the model reset to page 0 and clear its list, so this same call also serves
        // pull-down refresh.
        vm.getPayments(true);

    }

    public void initView(){
        //标题栏
        binding.stTitle.setMainTitle("收支明细");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));

        //刷新
        binding.srlPaymentDetails.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                vm.getPayments(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                vm.getPayments(true);
            }
        });

        //返回
        binding.stTitle.setLeftTitleClickListener(v -> finish());

    }

    private void setAdapter(){
        binding.rlPaymentDetails.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DetailedAdapter(items);
        //动画
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //是否第一次显示
        adapter.isFirstOnly(true);

        binding.rlPaymentDetails.setAdapter(adapter);

        // The view is inflated without being attached, so it takes the RecyclerView's layout
        // params. The adapter shows it whenever items is empty.
        View empty = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, binding.rlPaymentDetails, false);
        adapter.setEmptyView(empty);
    }

    private void initObserve(){
        vm.error.observe(this, error -> {
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(error);
            // Both indicators are stopped because the failed request may have come from either a
            // refresh or a load-more.
            binding.srlPaymentDetails.finishLoadMore();
            binding.srlPaymentDetails.finishRefresh();
        });

        vm.payments.observe(this, res -> {
            loading.dismiss();
            binding.srlPaymentDetails.finishLoadMore();
            binding.srlPaymentDetails.finishRefresh();
            // res is the model's whole accumulated list, not one page, so items is cleared first
            // to avoid showing earlier pages twice.
            items.clear();
            items.addAll(res);
            adapter.notifyDataSetChanged();

        });
    }

}
