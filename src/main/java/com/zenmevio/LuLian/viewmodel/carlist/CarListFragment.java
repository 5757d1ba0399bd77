/*
 * Shows the cars for a single review state, page by page through the view model, with
 * pull-to-refresh, load-more, opening a car and deleting one after confirmation. The state arrives
 * as a fragment argument, is stored in the view model first and is then read back for the adapter.
 * The fragment keeps its own copy of the rows in items, and the cars observer replaces that copy
 * wholesale with the model's accumulated list each time the model posts.
 */
package com.zenmevio.LuLian.viewmodel.carlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.adapter.CarsAdapter;
import com.zenmevio.LuLian.base.BaseVMFragment;
import com.zenmevio.LuLian.bean.Car;
import com.zenmevio.LuLian.databinding.FragmentCarListBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.NormalDialog;
import com.zenmevio.LuLian.viewmodel.carinfo.CarInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarListFragment extends BaseVMFragment<FragmentCarListBinding, CarListViewModel> {
    private static final String ARGS_PAGE = "State";
    private final List<Car> items = new ArrayList<>();
    private CarsAdapter adapter;

    public static CarListFragment newInstance(String state) {
        Bundle args = new Bundle();
        args.putString(ARGS_PAGE, state);
        CarListFragment fragment = new CarListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Changes the car number filter and reloads from page 0, dropping the rows gathered under the
     * old filter.
     */
    public void setSearch(String key) {
        vm.setCarNum(key);
        vm.getCarList(true);
    }

    @Override
    protected FragmentCarListBinding createBinding() {
        return FragmentCarListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CarListViewModel createVM() {
        return new ViewModelProvider(this).get(CarListViewModel.class);
    }

    /**
     * Order matters: initView stores the state before setAdapter reads it back for the adapter.
     * The loading indicator shown here is dismissed by whichever observer fires next.
     */
    @Override
    protected void init() {
        initView();
        setAdapter();
        setObserve();
        loading.show();
        vm.getCarList(true);
    }

    protected void initView() {
        vm.setState(getArguments().getString(ARGS_PAGE));
        binding.srlCarList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                vm.getCarList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                vm.getCarList(true);
            }
        });
    }

    private void setAdapter() {
        binding.rvCarList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new CarsAdapter(items, vm.getState());
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);

        binding.rvCarList.setAdapter(adapter);
        View emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_empty_view, binding.rvCarList, false);
        adapter.setEmptyView(emptyView);

        // Opens the car info screen with the tapped car as the "car" extra, under request code
        // 1001.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Car car = items.get(position);
            Intent intent = new Intent(requireActivity(), CarInfoActivity.class);
            intent.putExtra("car", car);
            startActivityForResult(intent, 1001);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (Utils.isFastDoubleClick()) {
                return;
            }
            // Only the delete button is handled. A car without an id cannot be deleted, so an
            // error toast is shown instead of the dialog.
            if (view.getId() == R.id.txt_Delete) {
                Car item = items.get(position);
                if (!StringUtils.isEmpty(item.getId())) {
                    showNormalDialog(item);
                } else {
                    ToastUtils.getInstance().showErrorToast("数据错误，请稍后重试");
                }
            }
        });
    }

    private void showNormalDialog(Car item) {
        NormalDialog normalDialog = new NormalDialog(requireActivity());
        normalDialog.setContent("您确定删除此条信息吗？")
                .setReturnText("")
                .setOnItemsClickListener((text, index) -> {
                    // Only choice index 1 starts the delete; any other choice closes the dialog
                    // without a request.
                    if (index == 1) {
                        String id = item.getId();
                        loading.show();
                        vm.toDeleteCar(id);
                    }
                })
                .show();
    }

    private void setObserve() {
        // Each observer stops the loading indicator and both the refresh and load-more animations,
        // since any of them may be running when a reply or an error arrives.
        vm.error.observe(this, s -> {
            loading.dismiss();
            binding.srlCarList.finishRefresh();
            binding.srlCarList.finishLoadMore();
            ToastUtils.getInstance().showErrorToast(s);
        });
        vm.deleteCar.observe(this, s -> {
            loading.dismiss();
            binding.srlCarList.finishRefresh();
            binding.srlCarList.finishLoadMore();
            ToastUtils.getInstance().showSuccessToast(s);
            // The "deleteCar" event is posted on the default EventBus, and this list reloads from
            // page 0 so the removed row disappears.
            EventBus.getDefault().post("deleteCar");
            vm.getCarList(true);
        });
        vm.cars.observe(this, list -> {
            loading.dismiss();
            binding.srlCarList.finishRefresh();
            binding.srlCarList.finishLoadMore();
            // The model posts its whole accumulated list, not just the new page, so items is
            // cleared and refilled rather than appended to.
            items.clear();
            items.addAll(list);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void setEvent(String msg) {
        super.setEvent(msg);
        // An "addCar" event reloads this list from page 0 so a newly added car appears.
        if ("addCar".equals(msg)) {
            vm.getCarList(true);
        }
    }
}
