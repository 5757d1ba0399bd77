/*
 * Shows the broadcast entries for the current type in a refreshable, draggable list and handles
 * adding, deleting and playback from it. A segmented control maps segment index to type (index 0
 * to type 1, index 1 to type 2) and reloads on each change. Every load result replaces the
 * contents of items, the list the adapter was built on. Type 1 entries are added through
 * AddLineBroadActivity and the list reloads on return; other types go through
 * SelectEnterpriseActivity, and the picked enterprise is submitted.
 */
package com.zenmevio.LuLian.viewmodel.broad;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.adapter.LineBroadAdapter;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Enterprise;
import com.zenmevio.LuLian.bean.VoiceBroad;
import com.zenmevio.LuLian.databinding.ActivityBroadBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.dialogutils.NormalDialog;
import com.zenmevio.LuLian.viewmodel.selectenterprise.SelectEnterpriseActivity;
import com.xuexiang.xui.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class BroadActivity extends BaseVMActivity<ActivityBroadBinding, BroadViewModel> {

    /**
     * Backing list owned by this activity and shared with the adapter; only the broadList observer
     * changes it, and it then notifies the adapter.
     */
    private final List<VoiceBroad> items = new ArrayList<>();
    private LineBroadAdapter adapter;

    @Override
    protected ActivityBroadBinding inflateViewBinding() {
        return ActivityBroadBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BroadViewModel createVM() {
        return new ViewModelProvider(this).get(BroadViewModel.class);
    }

    @Override
    public void init() {
        initView();
        setAdapter();
        setObserve();
        // Type is set before the first load so the initial request uses type 1.
        vm.setType(1);
        vm.getBroadList();
    }

    public void initView(){
        StatusBarUtils.translucent(this);
        ViewGroup.LayoutParams lp = binding.lyStatusBar.getLayoutParams();
        lp.height = StatusBarUtils.getStatusBarHeight(this);
        binding.lyStatusBar.setLayoutParams(lp);
        // Segment index is zero-based while types start at 1, hence index+1.
        binding.scBroad.setOnSegmentChangedListener(index->{
            vm.setType(index+1);
            vm.getBroadList();
        });
        binding.srlBroad.setOnRefreshListener(refreshLayout -> vm.getBroadList());
    }

    private void setAdapter(){
        binding.rvBroad.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LineBroadAdapter(items);
        adapter.openLoadAnimation(1);
        adapter.isFirstOnly(true);
        binding.rvBroad.setAdapter(adapter);

        // The ItemTouchHelper is attached first and then passed to enableDragItem, which lets rows
        // be reordered by dragging.
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.rvBroad);
        adapter.enableDragItem(helper);

        View emptyView = LayoutInflater.from(this).
                inflate(R.layout.layout_empty_view,binding.rvBroad,false);
        adapter.setEmptyView(emptyView);

        // position indexes items directly, which works because the adapter was created over that
        // same list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> showNormalDialog(items.get(position)));
        binding.imAdd.setOnClickListener(onClickListener);
        binding.imBack.setOnClickListener(onClickListener);
        binding.btVoice.setOnClickListener(onClickListener);
    }

    private void showNormalDialog(final VoiceBroad item) {
        new NormalDialog(this)
                .setContent("您确定删除此条信息吗？")
                .isCancelable(false)
                .setOnItemsClickListener((text, position) -> {
                    // The swipe menu is closed whichever button is pressed; only position 1
                    // confirms and sends the delete, and a successful delete reloads the list.
                    binding.rvBroad.closeMenu();
                    if (position == 1) vm.deleteBroad(item.getId());
                }).show();
    }

    private void setObserve(){
        vm.broadList.observe(this,vector -> {
            // finishRefresh runs in both the data observer and the error observer, so the
            // pull-to-refresh indicator stops whether the request succeeds or fails.
            binding.srlBroad.finishRefresh();
            items.clear();
            items.addAll(vector);
            adapter.notifyDataSetChanged();
        });
        vm.error.observe(this,info->{
            binding.srlBroad.finishRefresh();
            ToastUtils.getInstance().showErrorToast(info);
        });
    }

    private final View.OnClickListener onClickListener = view->{
        switch (view.getId()){
            case R.id.imAdd:
                if (vm.getType() == 1){
                    startActivityForResult(new Intent(this,AddLineBroadActivity.class),1001);
                }else {
                    startActivityForResult(new Intent(this,SelectEnterpriseActivity.class),1002);
                }
                break;
            case R.id.imBack:
                finish();
                break;
            case R.id.btVoice:
                // Playback needs at least one entry; the current type is passed as the "type"
                // extra.
                if (items.size() <= 0){
                    ToastUtils.getInstance().showWarningToast("请先设置需要播报的内容");
                    return;
                }
                Intent intent = new Intent(this,VoiceBroadActivity.class);
                intent.putExtra("type",vm.getType());
                startActivity(intent);
                break;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            // AddLineBroadActivity returns an empty Intent with RESULT_OK, so data is non-null on
            // that path and this early return does not skip the reload.
            if (data == null) return;
            if (requestCode == 1001){
                vm.getBroadList();
            }else {
                Enterprise enterprise = (Enterprise) data.getSerializableExtra("selectEnterprise");
                if (enterprise != null){
                    vm.addBroad(enterprise.getId());
                }
            }
        }
    }
}
