/*
 * Shows a pull-to-refresh list of owner records for one state, passed in through the fragment
 * arguments, and lets the user bind, remove or reject an entry. init stores the state on the view
 * model, wires the refresh layout, builds the adapter over the shared items list, registers
 * observers, then loads with true. A row button stores the car id, relate id and a flag on the
 * view model, then a confirmation dialog calls ownerBind, and its result reloads the list. Every
 * list result replaces the whole contents of items and stops both refresh indicators.
 */
package com.zenmevio.LuLian.viewmodel.owner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.adapter.OwnerAdapter;
import com.zenmevio.LuLian.base.BaseVMFragment;
import com.zenmevio.LuLian.bean.Owner;
import com.zenmevio.LuLian.databinding.FragmentOwnerBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.NormalDialog;
import com.zenmevio.LuLian.viewmodel.owner.OwnerViewModel;

import java.util.ArrayList;
import java.util.List;

public class OwnerFragment extends BaseVMFragment<FragmentOwnerBinding, OwnerViewModel> {

    private OwnerAdapter adapter;
    private static final String ARGS_PAGE = "State";
    private final List<Owner> items = new ArrayList<>();

    /**
     * Factory that stores the state string under ARGS_PAGE. init reads it back from
     * getArguments(), so the fragment needs these arguments before init runs.
     */
    public static OwnerFragment newInstance(String state) {
        final Bundle bundle = new Bundle();
        bundle.putString(ARGS_PAGE, state);
        OwnerFragment fragment = new OwnerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {

        // The state is set before any getOwnerList call, and the observers are registered before
        // the first load is requested.
        vm.setState(getArguments().getString(ARGS_PAGE));

        initView();

        setAdapter();

        initObserve();

        vm.getOwnerList(true);

    }

    @Override
    protected FragmentOwnerBinding createBinding() {
        return FragmentOwnerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected OwnerViewModel createVM() {
        return new ViewModelProvider(this).get(OwnerViewModel.class);
    }

    protected void initView(){
        //刷新
        binding.srlOwner.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                vm.getOwnerList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                vm.getOwnerList(true);
            }
        });
    }

    private void initObserve(){

        vm.ownerBind.observe(this,s -> {
            //绑定成功
            loading.dismiss();
            vm.getOwnerList(true);
        });

        // Both finish calls are needed because the error may follow either a pull-down or a
        // pull-up, and the layout keeps its indicator until told to stop.
        vm.error.observe(this, error -> {
            loading.dismiss();
            //刷新
            binding.srlOwner.finishRefresh();
            binding.srlOwner.finishLoadMore();

            ToastUtils.getInstance().showErrorToast(error);

        });

        vm.ownerList.observe(this,res -> {
            loading.dismiss();
            //刷新
            binding.srlOwner.finishRefresh();
            binding.srlOwner.finishLoadMore();
            // The result is copied into items, the list the adapter was built over, instead of
            // swapping the reference, so the adapter sees the new rows after notifyDataSetChanged.
            items.clear();
            items.addAll(res);
            adapter.notifyDataSetChanged();


        });
    }

    private void setAdapter(){
        binding.rvOwner.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new OwnerAdapter(items);
        //动画
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //是否第一次显示
        adapter.isFirstOnly(true);

        binding.rvOwner.setAdapter(adapter);

        // The view is inflated with the RecyclerView as parent but not attached, so it gets the
        // list's layout params. The adapter shows it while items is empty.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, binding.rvOwner, false);
        adapter.setEmptyView(empty);
        //点击事件
        adapter.setOnItemChildClickListener((adapter12, view, position) -> {
            // Drops the tap when Utils.isFastDoubleClick returns true.
            if (Utils.isFastDoubleClick()){
                return;
            }
            // The ids and flag are stored on the view model before the dialog opens, because the
            // dialog callback calls vm.ownerBind() with no arguments. Flag 1, 2 or 3 records
            // whether bind, remove or reject was tapped.
            vm.setCarId(items.get(position).getCarId());
            vm.setRelateId(items.get(position).getRelateId());

            switch (view.getId()){
                case R.id.btn_Bind:
                    vm.setFlag(1);
                    showNormalDialog("您确定绑定此车主信息吗？");
                    break;
                case R.id.btn_Del:
                    vm.setFlag(2);
                    showNormalDialog("您确定解除绑定此车主信息吗？");
                    break;
                case R.id.btn_UnBind:
                    vm.setFlag(3);
                    showNormalDialog("您确定拒绝绑定此车主信息吗？");
                    break;
                default:
                    break;
            }
        });

    }

    private void showNormalDialog(String content){
        NormalDialog dialog = new NormalDialog(requireActivity());
        dialog.setContent(content)
                .isCancelable(true)
                .setReturnText("")
                .setOnItemsClickListener((view, position) -> {
                    // Only dialog position 1 triggers the action; other positions do nothing here.
                    // setReturnText is given an empty string.
                    if (position == 1){
                        vm.ownerBind();
                    }
                }).show();
    }

}
