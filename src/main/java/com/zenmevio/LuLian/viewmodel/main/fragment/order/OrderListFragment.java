/*
 * Shows a paged, pull-to-refresh list of orders for one order state and sends each row action
 * (loading info, cancelling, applying for cancellation, confirming receipt, confirming service) to
 * the view model, usually after a dialog. Results come back through the LiveData observers set up
 * in initObserve. Each observer ends any pending refresh or load-more animation, and most of them
 * reload the list from the first page. The loading-info dialog, the image-picker result in
 * onActivityResult and the uploadImg observer share the loadedDialog field, so a picked image is
 * uploaded and its id is shown only while that dialog is still open.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.hjq.permissions.XXPermissions;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenmevio.LuLian.base.BaseVMFragment;
import com.zenmevio.LuLian.bean.Orders;
import com.zenmevio.LuLian.databinding.FragmentOrdersListBinding;
import com.zenmevio.LuLian.dialog.LoadedDialog;
import com.zenmevio.LuLian.net.HeaderKeywords;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.AMapLocationClientUtils;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.ApplyDialog;
import com.zenmevio.LuLian.utils.dialogutils.NormalDialog;
import com.zenmevio.LuLian.utils.dialogutils.ReceiptDialog;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.Objects;

public class OrderListFragment extends BaseVMFragment<FragmentOrdersListBinding, OrderViewModel> {
    private OrderListAdapter adapter;

    /**
     * Null whenever no loading-info dialog is open, because the dismiss listener resets it; the
     * image-upload observer relies on this check.
     */
    private LoadedDialog loadedDialog = null;

    /**
     * Stores the state in the fragment arguments under the key "state", which init reads back; the
     * arguments also survive fragment recreation.
     */
    public static OrderListFragment newInstance(String state) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentOrdersListBinding createBinding() {
        return FragmentOrdersListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected OrderViewModel createVM() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    @Override
    protected void init() {
        // The state is set before the first getOrderList call so that the very first request is
        // already filtered by it.
        vm.setState(getArguments().getString("state"));
        initView();
        setAdapter();
        initObserve();
        // Without a token no request is made; the list then stays empty until a "login" event
        // reaches setEvent.
        if (!StringUtils.isEmpty(HeaderKeywords.getToken())) {
            vm.getOrderList(true);
        }
    }

    @Override
    protected void setEvent(String msg) {
        super.setEvent(msg);
        // Each of these events reloads from page one; loading is dismissed first to clear any
        // spinner left by an earlier action.
        if ("login".equals(msg) || "orderRefresh".equals(msg) || "moneyRefresh".equals(msg) || "ordersTab".equals(msg) || "orderInfo".equals(msg) || "loadCarImg".equals(msg)) {
            loading.dismiss();
            vm.getOrderList(true);
        }
    }

    private void initView() {
        // Pull-down reloads from the first page (true), and pull-up asks for the next page
        // (false).
        binding.srlOrderList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                vm.getOrderList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                vm.getOrderList(true);
            }
        });

        binding.inListNull.setVisibility(View.GONE);

        binding.imGoTop.setOnClickListener(view -> Utils.smoothMoveToPosition(binding.rlOrderList, 0));
        // The sort button only appears when the inside flag equals "3".
        binding.imSort.setVisibility("3".equals(HttpPath.getIsInside()) ? View.VISIBLE : View.GONE);

        binding.imSort.setOnClickListener(view -> {

            // Toggles the creation-time order; any value other than "desc", including null,
            // becomes "desc". The list then reloads from page one.
            if ("desc".equals(vm.getSortType())) {
                vm.setSortType("asc");
            } else {
                vm.setSortType("desc");
            }
            vm.getOrderList(true);
        });
    }

    private void setAdapter() {
        adapter = new OrderListAdapter(requireContext());
        binding.rlOrderList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rlOrderList.setAdapter(adapter);

        adapter.setOrderListListener(new OrderListAdapter.OrderListListener() {
            @Override
            public void loading(Orders item) {
                showLoadedDialog(item);
            }

            @Override
            public void cancelOrder(Orders item) {
                setCancelOrder(item);
            }

            @Override
            public void applyCancellation(Orders item) {
                showApplyDialog(item);
            }

            @Override
            public void confirmReceiptOrder(Orders item) {
                vm.confirmOrder(item);
            }

            @Override
            public void confirmService(Orders item) {
                showWeight(item);
            }
        });

        binding.rlOrderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚动到顶部时向上箭头消失
                LinearLayoutManager layoutManager = (LinearLayoutManager) Objects.requireNonNull(binding.rlOrderList.getLayoutManager());
                // Position 0 (top row visible) or -1 (empty list) hides the arrow; for example,
                // position 3 shows it.
                if (layoutManager.findFirstVisibleItemPosition() > 0) {
                    binding.imGoTop.setVisibility(View.VISIBLE);
                } else {
                    binding.imGoTop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showApplyDialog(Orders item) {
        // The first callback argument is passed as the text of the stop request with code 2, and
        // only when the order has a non-empty id.
        new ApplyDialog(requireActivity()).setOnItemsClickListener((string, str) -> {
            if (!StringUtils.isEmpty(item.getId())) {
                vm.stop(item, 2, string);
            } else {
                ToastUtils.getInstance().showWarningToast("数据错误，请稍后再试");
            }
        }).show();
    }

    private void showWeight(Orders item) {
        // The weight dialog is used only for release type 2 when the receipt upload positions
        // contain "2". Otherwise the stop request with code 1 is sent at once, with the item's
        // current weight.
        if (item.getReleaseType() == 2 && item.getReceiptUploadPos().contains("2")) {
            new ReceiptDialog(requireActivity()).onSetOnItemsClickListener((string, type) -> {
                // The entered text is parsed as the actual goods weight and stored on the item
                // before the request, so the request carries it.
                item.setGoodWeight(Double.parseDouble(string));
                loading.show();
                vm.stop(item, 1, "");
            }).show();
        } else {
            loading.show();
            vm.stop(item, 1, "");
        }
    }

    public void setCancelOrder(Orders item) {
        new NormalDialog(requireActivity()).setContent("您确认取消此订单吗？").setOnItemsClickListener(
                (content, type) -> {
                    // Only type 1 goes on to cancel the order; any other type closes the dialog
                    // without doing anything.
                    if (type == 1) {
                        if (!StringUtils.isEmpty(item.getId())) {
                            vm.setCancelOrder(item);
                        } else {
                            ToastUtils.getInstance().showWarningToast("数据错误，请稍后再试");
                        }
                    }
                }).show();
    }

    /**
     * 装车信息窗口
     */
    private void showLoadedDialog(Orders item) {
        // A dialog is built only when none is open, so whether a rear plate number is required
        // comes from the item that opened it.
        if (loadedDialog == null) {
            loadedDialog = new LoadedDialog(requireActivity(), item.getIsRequiredRearPlateNum());
        }

        // The listener is set on every call so that its callbacks act on the item passed this
        // time.
        loadedDialog.setLoadedListener(new LoadedDialog.LoadedListener() {
            @Override
            public void sure(String id, String etRearPlateNum) {
                if (!StringUtils.isEmpty(item.getId())) {
                    item.setLoadCarImgId(id);
                    item.setRearPlateNum(etRearPlateNum);
                    loading.show();
                    // Authorisation and the location upload start together, and the location step
                    // runs only if permission is already granted.
                    vm.auth(item);
                    getPosition();
                } else {
                    ToastUtils.getInstance().showWarningToast("数据错误，请稍后再试");
                }
            }

            @Override
            public void addImg(String imgId) {
                vm.setLoadCarImgId(imgId);
                // The image slot id is recorded before the picker opens, and the picked file
                // arrives later in onActivityResult.
                vm.setImgPermissions(requireActivity(), 1, 1);
            }

            @Override
            public void delete(String id) {
                if (!StringUtils.isEmpty(id)) {
                    vm.setOrderId(item.getId());
                    vm.requestloadCarImg(id);
                } else {
                    ToastUtils.getInstance().showWarningToast("数据错误，请稍后再试");
                }
            }
        });

        // Resetting the field makes the next call build a fresh dialog for that order's
        // plate-number requirement.
        loadedDialog.setOnDismissListener(dialog -> loadedDialog = null);

        loadedDialog.show();

        // An image id the order already has is added after show(), so it appears inside the
        // visible dialog.
        if (!StringUtils.isEmpty(item.getLoadCarImgId())) {
            loadedDialog.addImg(item.getLoadCarImgId());
        }
    }

    /**
     * 判断权限、获取定位
     */
    private void getPosition() {
        // Permission is only checked, never requested, so location is silently skipped if it is
        // not granted.
        if (XXPermissions.isGranted(requireActivity(), PermissionsUtils.locationPermissions)) {
            getPositioning();
        }

    }

    /**
     * 获取定位
     */
    private void getPositioning() {
        // One-shot location fix: only a successful fix is uploaded, after which the client is
        // destroyed.
        AMapLocationClientUtils.getUtils().setLocationListener(location -> {
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                vm.upLocation(location.getLatitude(), location.getLongitude());
                AMapLocationClientUtils.getUtils().destroyLocation();
            }
        });
        // Single targeting is set before start so that the client produces one fix instead of
        // continuous updates.
        AMapLocationClientUtils.getUtils().setSingleTargeting();
        AMapLocationClientUtils.getUtils().startLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns when the result has no intent data. Otherwise only the first picked image is
        // uploaded, with type 11.
        if (data == null) {
            return;
        }
        ArrayList<ImageBean> imageList = data.getParcelableArrayListExtra("ImageBeans");

        if (imageList != null && imageList.size() > 0) {
            vm.uploadImg(11, imageList.get(0).getImagePath());
        }
    }

    private void initObserve() {

        // Every observer finishes both the refresh and the load-more state, because either gesture
        // may have started the request.
        vm.confirmOrder.observe(this, s -> {
            binding.srlOrderList.finishRefresh();
            binding.srlOrderList.finishLoadMore();
            loading.dismiss();
            ToastUtils.getInstance().showSuccessToast("已接单");
            vm.getOrderList(true);
        });

        vm.orderList.observe(this, list -> {
            binding.srlOrderList.finishRefresh();
            binding.srlOrderList.finishLoadMore();
            loading.dismiss();
            // An empty list shows the empty view and also hides the go-to-top arrow, since there
            // is nothing to scroll back to.
            binding.inListNull.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            if (list.size() == 0) {
                binding.imGoTop.setVisibility(View.GONE);
            }
            // Observers are registered after setAdapter in init, so this guard only matters if
            // that order changes.
            if (adapter != null) {
                adapter.setList(list);
            }
        });

        vm.error.observe(this, s -> {
            binding.srlOrderList.finishRefresh();
            binding.srlOrderList.finishLoadMore();
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(s);
        });

        vm.loadCarImg.observe(this, s -> {
            binding.srlOrderList.finishRefresh();
            binding.srlOrderList.finishLoadMore();
            loading.dismiss();
            vm.getOrderList(true);
        });

        vm.cancelOrder.observe(this, s -> {
            binding.srlOrderList.finishRefresh();
            binding.srlOrderList.finishLoadMore();
            loading.dismiss();
            ToastUtils.getInstance().showSuccessToast(s);
            vm.getOrderList(true);
        });

        // Unlike the other result observers, this one does not dismiss the loading spinner.
        vm.applyCancellation.observe(this, s -> {
            binding.srlOrderList.finishRefresh();
            binding.srlOrderList.finishLoadMore();
            ToastUtils.getInstance().showSuccessToast(s);
            vm.getOrderList(true);
        });

        vm.orderState.observe(this, integer -> {
            binding.srlOrderList.finishRefresh();
            binding.srlOrderList.finishLoadMore();
            loading.dismiss();
            // Only code 1, which showWeight sends, shows the start-of-carriage toast; the list
            // reloads for every code.
            if (integer == 1) {
                ToastUtils.getInstance().showSuccessToast("开始承运，请保持开启您的北斗设备以获取定位信息");
            }
            vm.getOrderList(true);
        });

        // The success toast always shows, but the returned image id is added only while the
        // loading dialog is open.
        vm.uploadImg.observe(this, imge -> {
            ToastUtils.getInstance().showSuccessToast("图片已上传");
            if (loadedDialog != null && loadedDialog.isShowing()) {
                loadedDialog.addImg(imge.getId());
            }
        });
    }
}
