/*
 * One tab of the driver list. Its state filter is read from the arguments that newInstance stores,
 * and pages of Owner rows are loaded through DriverListViewModel into OwnerAdapter, with
 * pull-to-refresh, load-more and an empty view. Tapping a row opens DriverInfoActivity with that
 * Owner. Child buttons ask for confirmation and then either unbind the driver or unbind the car.
 * The list reloads from the first page after a search from the activity and on the "driverInfo"
 * event.
 */
package com.zenmevio.LuLian.viewmodel.driverlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.adapter.OwnerAdapter;
import com.zenmevio.LuLian.base.BaseVMFragment;
import com.zenmevio.LuLian.bean.Owner;
import com.zenmevio.LuLian.databinding.FragmentDriverListBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.NormalDialog;
import com.zenmevio.LuLian.viewmodel.driverinfo.DriverInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class DriverListFragment extends BaseVMFragment<FragmentDriverListBinding, DriverListViewModel> {
    private OwnerAdapter adapter;
    private final List<Owner> items = new ArrayList<>();
    /**
     * This argument key is used both to write the state in newInstance and to read it in init.
     */
    private static final String ARGS_PAGE = "State";

    /**
     * Storing the state in the arguments, not a field, keeps it when the system recreates the
     * fragment.
     */
    public static DriverListFragment newInstance(String state) {
        DriverListFragment fragment = new DriverListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_PAGE, state);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets the car-number filter and reloads from the first page.
     */
    public void setSearch(String carNum) {
        vm.setCarNum(carNum);
        vm.getDriverList(true);
    }

    @Override
    protected void init() {
        Bundle mBundle = getArguments();
        // getArguments is non-null only for fragments made by newInstance; this dereferences it
        // without a check.
        vm.setState(mBundle.getString(ARGS_PAGE));
        // The adapter must exist before initObserve, because the driverList observer calls
        // notifyDataSetChanged on it.
        initView();
        setAdapter();
        initObserve();
        vm.getDriverList(true);
    }

    @Override
    protected FragmentDriverListBinding createBinding() {
        return FragmentDriverListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected DriverListViewModel createVM() {
        return new ViewModelProvider(this).get(DriverListViewModel.class);
    }

    protected void initView() {
        binding.srlDriverList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more passes false and refresh passes true; init and search also pass true.
                vm.getDriverList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                vm.getDriverList(true);
            }
        });
    }

    private void setAdapter() {
        binding.rvDriverList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter is given the items list itself, so the observer changes that list in place
        // and then notifies the adapter.
        adapter = new OwnerAdapter(items);
        adapter.openLoadAnimation(1);
        adapter.isFirstOnly(true);
        binding.rvDriverList.setAdapter(adapter);
        //设置空视图
        View emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_empty_view, binding.rvDriverList, false);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            if (Utils.isFastDoubleClick()) {
                return;
            }
            Intent intent = new Intent(requireActivity(), DriverInfoActivity.class);
            // DriverInfoActivity reads this extra with getSerializableExtra and casts it to Owner,
            // then locks the name and phone fields.
            intent.putExtra("driverInfo", items.get(i));
            startActivity(intent);
        });
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (Utils.isFastDoubleClick()) {
                return;
            }
            // btn_Del asks to unbind the driver (code 1); any other child view asks to unbind the
            // car (code 2).
            if (view.getId() == R.id.btn_Del) {
                showNormalDialog(items.get(i), 1);
            } else {
                showNormalDialog(items.get(i), 2);
            }
        });
    }

    private void showNormalDialog(Owner owner, int delCode) {
        new NormalDialog(requireActivity())
                .setContent(delCode == 1 ? "您确定解除此司机的绑定信息吗？" : "您确定解除此车辆的绑定信息吗？")
                .isCancelable(true)
                .setReturnText("")
                .setOnItemsClickListener((o, itemId) -> {
                    // Only item id 1 starts a request. The loading dialog shown here is dismissed
                    // by either the error or the driverList observer.
                    if (itemId == 1) {
                        switch (delCode) {
                            case 1:
                                loading.show();
                                vm.ownerBind(owner);
                                break;
                            case 2:
                                loading.show();
                                vm.carAndDriver(owner);
                                break;
                        }
                    }
                })
                .show();

    }

    private void initObserve() {
        // Both the load-more and refresh indicators are stopped, so whichever was running ends on
        // failure.
        vm.error.observe(this, errorInfo -> {
            binding.srlDriverList.finishLoadMore();
            binding.srlDriverList.finishRefresh();
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(errorInfo);
        });
        vm.driverList.observe(this, ownerList -> {
            binding.srlDriverList.finishLoadMore();
            binding.srlDriverList.finishRefresh();
            loading.dismiss();
            // Each emission replaces the whole contents with the list it carries.
            items.clear();
            items.addAll(ownerList);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void setEvent(String code) {
        super.setEvent(code);
        if ("driverInfo".equals(code)) {
            vm.getDriverList(true);
        }
    }


}
