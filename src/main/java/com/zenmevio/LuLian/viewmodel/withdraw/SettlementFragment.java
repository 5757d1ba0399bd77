/*
 * Lists settlement orders for one state and lets the user tick some and open MoneyApplyActivity to
 * withdraw them. The state from newInstance is stored in WithdrawViewModel first, since it chooses
 * the adapter, the withdraw bar's visibility and which adapter an emission notifies. Both adapters
 * share items, which withdrawList emissions replace; ticks set Orders.isChecked, getTotal keeps
 * the sum in the total field and the label, and onClicked joins the ticked ids into a comma
 * string. Selection is cleared and the first page reloaded on pull-to-refresh, on the
 * "WaybillSettlement" event and on a 1001 result.
 */
package com.zenmevio.LuLian.viewmodel.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.adapter.SettlementAdapter;
import com.zenmevio.LuLian.adapter.SettlementAdapter2;
import com.zenmevio.LuLian.base.BaseVMFragment;
import com.zenmevio.LuLian.bean.Account;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.Orders;
import com.zenmevio.LuLian.databinding.FragmentSettlementBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.viewmodel.changepassword.ChangePasswordActivity;
import com.xuexiang.xutil.common.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SettlementFragment extends BaseVMFragment<FragmentSettlementBinding, WithdrawViewModel> {

    private final List<Orders> items = new ArrayList<>();

    private SettlementAdapter adapter;

    private SettlementAdapter2 adapter2;
    // 传参
    private static final String ARGS_PAGE = "State";

    /**
     * Last positive sum of ticked prices, sent as the "total" extra.
     */
    private double total = 0;

    /**
     * Ids of ticked orders, rebuilt in onClicked and cleared by every reset path.
     */
    private final List<String> ids = new ArrayList<>();

    public static SettlementFragment newInstance(String status) {
        SettlementFragment fragment = new SettlementFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_PAGE, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setEvent(String event) {
        super.setEvent(event);
        // This is the string MoneyApplyActivity posts on EventBus after a successful request; the
        // box, ids and sum are cleared and the first page reloaded.
        if ("WaybillSettlement".equals(event)) {
            binding.cbAll.setChecked(false);
            ids.clear();
            binding.tvLumpSum.setText("0");
            vm.getSettlementList(true);
        }
    }

    @Override
    protected void init() {
        initView();
        setAdapter();
        initObserve();
        vm.getSettlementList(true);
    }

    @Override
    protected FragmentSettlementBinding createBinding() {
        return FragmentSettlementBinding.inflate(getLayoutInflater());
    }

    @Override
    protected WithdrawViewModel createVM() {
        return new ViewModelProvider(this).get(WithdrawViewModel.class);
    }

    protected void initView() {
        // Must run before the visibility line and setAdapter, which compare the state with "0".
        vm.setState(getArguments().getString(ARGS_PAGE));
        binding.srlOil.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                vm.getSettlementList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the selection state before reloading, since the new rows
                // replace the ticked ones.
                binding.cbAll.setChecked(false);
                ids.clear();
                binding.tvLumpSum.setText("0");
                vm.getSettlementList(true);
            }
        });
        // Select-all stops at the first order with an empty id, warns and unticks the box; from a
        // ticked state that setChecked(false) re-enters this listener with false, unticking the
        // orders already ticked, and getTotal is skipped.
        binding.cbAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (Orders item : items) {
                if (StringUtils.isEmpty(item.getId())) {
                    ToastUtils.getInstance().showWarningToast("数据错误,请稍后再试");
                    binding.cbAll.setChecked(false);
                    return;
                }
                item.setChecked(isChecked);
            }
            getTotal();

            adapter.notifyDataSetChanged();
        });
        binding.btInitiateWithdrawal.setOnClickListener(view -> onClicked());
        // The withdraw bar is shown only in state "0".
        binding.lyInitiateWithdrawal.setVisibility("0".equals(vm.getState()) ? View.VISIBLE : View.GONE);
    }

    private void setAdapter() {
        binding.rvOil.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new SettlementAdapter(items);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);

        adapter2 = new SettlementAdapter2(requireActivity(),items);
        adapter2.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter2.isFirstOnly(true);

        // State "0" uses SettlementAdapter, which reports ticks; every other state uses
        // SettlementAdapter2, with no selection listener.
        binding.rvOil.setAdapter("0".equals(vm.getState()) ? adapter : adapter2);
        // The empty view is inflated without attaching it and handed only to the adapter in use.
        View emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_empty_view, binding.rvOil, false);
        if ("0".equals(vm.getState()))
            adapter.setEmptyView(emptyView);
        else
            adapter2.setEmptyView(emptyView);

        // Unlike OilFragment, a tick also re-binds every row after the sum is recomputed.
        adapter.setOnSelectClickListener((isChecked, position) -> {
            items.get(position).setChecked(isChecked);
            getTotal();
            adapter.notifyDataSetChanged();
        });
    }

    private void initObserve() {
        vm.error.observe(this, msg -> {
            binding.srlOil.finishRefresh();
            binding.srlOil.finishLoadMore();
            ToastUtils.getInstance().showErrorToast(msg);
        });

        // Each emission replaces the whole list, so rows missing from it vanish; both refresh and
        // load-more indicators are stopped, as they are on errors.
        vm.withdrawList.observe(this, items -> {
            binding.srlOil.finishRefresh();
            binding.srlOil.finishLoadMore();
            this.items.clear();
            this.items.addAll(items);
            if (vm.getState().equals("0"))
                adapter.notifyDataSetChanged();
            else
                adapter2.notifyDataSetChanged();
        });
    }

    private void getTotal() {
        BigDecimal t = BigDecimal.ZERO;
        for (Orders item : items) {
            if (item.isChecked())
                t = t.add(BigDecimal.valueOf(item.getPrice()));
        }
        // The field only takes positive sums: ticking 5.5 and 4.5 stores 10.0, while unticking
        // both shows "0" in the label but leaves 10.0 in the field.
        if (t.signum() > 0)
            total = t.doubleValue();

        binding.tvLumpSum.setText(t.toPlainString());
    }

    public void onClicked() {
        ids.clear();
        for (Orders item : items) {
            // Ticked orders with an empty id are left out.
            if (item.isChecked() && !StringUtils.isEmpty(item.getId())) ids.add(item.getId());
        }
        binding.tvLumpSum.getText().toString();
        // Nothing ticked (or only id-less orders) stops here with a warning.
        if (ids.size() <= 0) {
            ToastUtils.getInstance().showWarningToast("请选择您需要提现的订单");
            return;
        }

        // List.toString gives "[12, 34]"; removing spaces and brackets yields "12,34", the form
        // MoneyApplyActivity splits on commas.
        String trim = ids.toString().replace(" ", "").replace("[", "").replace("]", "");

        // Without a withdrawal password the user is sent to set one (Account type 0, request 1002)
        // instead of proceeding.
        if (StringUtils.isEmpty(Current.getMyAccount().getCashCode())) {
            ToastUtils.getInstance().showWarningToast("请先设置提现密码后，再使用此功能");
            Account account = new Account();
            account.setType(0);
            Intent intent = new Intent(requireActivity(), ChangePasswordActivity.class);
            intent.putExtra("account", account);
            requireActivity().startActivityForResult(intent, 1002);
        }else {
            Intent intent = new Intent(requireActivity(), MoneyApplyActivity.class);
            intent.putExtra("ids", trim);
            intent.putExtra("total", this.total);
            // Started through the host activity, so the result reaches the activity's
            // onActivityResult; this fragment's override sees request 1001 only if the host passes
            // it on.
            requireActivity().startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resets the box, ids and sum and reloads the first page after a successful 1001 result
        // that carries data, the same reset the event handler performs.
        if (resultCode == Activity.RESULT_OK && null != data && requestCode == 1001) {
            binding.cbAll.setChecked(false);
            ids.clear();
            binding.tvLumpSum.setText("0");
            vm.getSettlementList(true);
        }
    }


}
