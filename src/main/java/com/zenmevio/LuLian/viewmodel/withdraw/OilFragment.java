/*
 * Lists orders fetched by getoilList for one state and lets the user tick orders and pass them to
 * PetrolApplyActivity. The state string from newInstance is stored in WithdrawViewModel before
 * anything else reads it, because it decides which adapter is shown, whether the withdraw bar is
 * visible and which adapter an emission notifies. Both adapters share the items list, which
 * withdrawList emissions overwrite; ticks set Orders.isChecked and getTotal writes the ticked sum
 * into tvLumpSum, which onClicked reads back as the amount. A successful 1001 result clears the
 * selection and reloads the first page.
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
import com.google.gson.Gson;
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
import com.zenmevio.LuLian.viewmodel.petrolapply.PetrolApplyActivity;
import com.xuexiang.xutil.common.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OilFragment extends BaseVMFragment<FragmentSettlementBinding, WithdrawViewModel> {

    /**
     * Shared backing list of both adapters; it is changed in place so either adapter sees new rows
     * after notifyDataSetChanged.
     */
    private final List<Orders> items = new ArrayList<>();
    private SettlementAdapter adapter;

    private SettlementAdapter2 adapter2;

    // 传参
    private static final String ARGS_PAGE = "State";

    /**
     * The state travels in the arguments Bundle, so it survives fragment re-creation and is read
     * back in initView.
     */
    public static OilFragment newInstance(String state) {

        OilFragment fragment = new OilFragment();

        Bundle bundle = new Bundle();
        bundle.putString(ARGS_PAGE, state);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void init() {
        initView();
        setAdapter();
        initObserve();
        vm.getoilList(true);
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
        // Must run before the visibility line and setAdapter, which both compare the state with
        // "0"; a null argument would throw there.
        vm.setState(getArguments().getString(ARGS_PAGE));
        binding.srlOil.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                vm.getoilList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh clears the select-all box and the sum, because the reloaded
                // rows replace the ticked ones.
                binding.cbAll.setChecked(false);
                binding.tvLumpSum.setText("0");
                vm.getoilList(true);
            }
        });
        // Select-all stops at the first order with an empty id: it warns and unticks the box; when
        // the box had just been ticked, that setChecked(false) runs this listener again with
        // false, unticking the orders already ticked, and getTotal is skipped in both runs.
        binding.cbAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (Orders item : items) {
                if (StringUtils.isEmpty(item.getId())) {
                    ToastUtils.getInstance().showWarningToast("数据错误，请稍后再试");
                    binding.cbAll.setChecked(false);
                    return;
                }
                item.setChecked(isChecked);
            }
            getTotal();

            // Only the selectable adapter is notified, the one shown in state "0".
            adapter.notifyDataSetChanged();
        });
        binding.btInitiateWithdrawal.setOnClickListener(view -> onClicked());
        // The withdraw bar is shown only in state "0".
        binding.lyInitiateWithdrawal.setVisibility(vm.getState().equals("0") ? View.VISIBLE : View.GONE);
    }

    private void setAdapter() {
        binding.rvOil.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new SettlementAdapter(items);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);

        adapter2 = new SettlementAdapter2(requireActivity(), items);
        adapter2.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter2.isFirstOnly(true);

        // State "0" uses SettlementAdapter, which reports ticks; every other state uses
        // SettlementAdapter2, which gets no selection listener here.
        binding.rvOil.setAdapter(vm.getState().equals("0") ? adapter : adapter2);
        // The empty view is inflated against the RecyclerView without attaching it and given only
        // to the adapter in use.
        View emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_empty_view, binding.rvOil, false);
        if (vm.getState().equals("0"))
            adapter.setEmptyView(emptyView);
        else
            adapter2.setEmptyView(emptyView);

        // A tick updates the order and recomputes the sum; rows are not re-bound here.
        adapter.setOnSelectClickListener((isChecked, position) -> {
            items.get(position).setChecked(isChecked);
            getTotal();
        });
    }

    private void initObserve() {
        vm.error.observe(this, msg -> {
            binding.srlOil.finishRefresh();
            binding.srlOil.finishLoadMore();
            ToastUtils.getInstance().showErrorToast(msg);
        });

        // Each emission replaces the whole list, so rows missing from the emitted list vanish from
        // the view; both refresh and load-more indicators are stopped first, and on errors too.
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
        // Sums with BigDecimal.valueOf, which starts from the double's shortest decimal string, so
        // ticking 0.1 and 0.2 shows "0.3" rather than 0.30000000000000004; with nothing ticked the
        // label shows "0".
        BigDecimal total = BigDecimal.ZERO;
        for (Orders item : items) {
            if (item.isChecked())
                total = total.add(BigDecimal.valueOf(item.getPrice()));
        }

        binding.tvLumpSum.setText(total.toPlainString());
    }

    public void onClicked() {
        List<String> ids = new ArrayList<>();
        for (Orders item : items) {
            if (item.isChecked()) {
                ids.add(item.getId());
            }
        }

        // The amount passed on is the label text produced by getTotal, not a fresh sum.
        String total = binding.tvLumpSum.getText().toString().trim();
        if (ids.size() <= 0) {
            ToastUtils.getInstance().showWarningToast("请选择您需要提现的订单");
            return;
        }

        // Without a withdrawal password the user is sent to ChangePasswordActivity with an Account
        // of type 0 under request 1002 and nothing is submitted; onActivityResult ignores that
        // code.
        if (StringUtils.isEmpty(Current.getMyAccount().getCashCode())) {
            ToastUtils.getInstance().showWarningToast("请先设置提现密码后，再使用此功能");
            Account account = new Account();
            account.setType(0);
            Intent intent = new Intent(requireActivity(), ChangePasswordActivity.class);
            intent.putExtra("account", account);
            startActivityForResult(intent, 1002);
            return;
        }
        Intent intent = new Intent(requireActivity(), PetrolApplyActivity.class);
        // Ids go as a JSON array, e.g. ["12","34"], and the total as a String, unlike
        // SettlementFragment, which sends a comma list and a double.
        intent.putExtra("ids", new Gson().toJson(ids));
        intent.putExtra("total", total);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 1001 that carries data resets the box and sum and reloads
        // from the first page.
        if (resultCode == Activity.RESULT_OK && null != data && requestCode == 1001) {
            binding.cbAll.setChecked(false);
            binding.tvLumpSum.setText("0");
            vm.getoilList(true);
        }
    }
}
