/*
 * Lists the user's complaints with pull-to-refresh and load-more paging, and opens
 * ComplaintActivity to add a new one. This screen gets its own ComplaintViewModel, so a new
 * complaint reaches it only through the activity result: a RESULT_OK for request 1001 triggers a
 * refresh. The adapter is bound to the items field. Each complaintList emission replaces that
 * field's contents with the model's whole accumulated list, so refresh and load-more share one
 * update path. Both observers stop the refresh and load-more animations, so neither spinner keeps
 * running after a reply.
 */
package com.zenmevio.LuLian.viewmodel.complaint;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.adapter.ComplaintAdapter;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Complaint;
import com.zenmevio.LuLian.databinding.ActivityComplaintListBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.xuexiang.xui.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述：投诉列表
 * </p>
 */
public class ComplaintListActivity extends BaseVMActivity<ActivityComplaintListBinding, ComplaintViewModel> {

    /**
     * Owned by this activity and handed to the adapter once; the observer changes it in place
     * rather than replacing it, so the adapter keeps working on the same list.
     */
    private final List<Complaint> items = new ArrayList<>();
    private ComplaintAdapter adapter;

    @Override
    protected ActivityComplaintListBinding inflateViewBinding() {
        return ActivityComplaintListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ComplaintViewModel createVM() {
        return new ViewModelProvider(this).get(ComplaintViewModel.class);
    }

    @Override
    public void init() {
        initView();
        setAdapter();
        initObserve();
        // The first load uses the refresh path, which resets paging to page 0 and clears earlier
        // results.
        vm.getComplaintList(true);
    }

    public void initView() {
        StatusBarUtils.setStatusBarLightMode(this);
        //标题栏
        binding.stTitle.setMainTitle("投诉反馈");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(view -> finish());
        binding.stTitle.setRightTitleText("反馈问题");
        binding.stTitle.setRightTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setRightTitleClickListener(v -> {
            // Guards against a double tap opening the form twice.
            if (!Utils.isFastDoubleClick()) {
                // Request code 1001 is matched in onActivityResult to decide whether to reload.
                startActivityForResult(new Intent(this, ComplaintActivity.class), 1001);
            }
        });

        binding.srlComplaintList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passing false continues from the last successfully loaded page instead of
                // resetting.
                vm.getComplaintList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                vm.getComplaintList(true);
            }
        });
    }

    private void setAdapter() {
        binding.rvComplaintList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ComplaintAdapter(items);
        adapter.openLoadAnimation(1);
        adapter.isFirstOnly(true);
        binding.rvComplaintList.setAdapter(adapter);
        // Inflated against the RecyclerView for its layout params but not attached, leaving
        // placement to the adapter's empty-view handling.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, binding.rvComplaintList, false);
        adapter.setEmptyView(view);
    }

    private void initObserve() {
        vm.error.observe(this, s -> {
            binding.srlComplaintList.finishLoadMore();
            binding.srlComplaintList.finishRefresh();
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(s);
        });
        vm.complaintList.observe(this, list -> {
            binding.srlComplaintList.finishLoadMore();
            binding.srlComplaintList.finishRefresh();
            // The model emits its full accumulated list for every page, so clearing before adding
            // avoids showing earlier pages twice.
            items.clear();
            items.addAll(list);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the form refreshes; backing out of it leaves the list as it is.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            vm.getComplaintList(true);
        }
    }
}
