/*
 * Shows a searchable list of logistics companies and returns the one the user confirms to the
 * caller. init reads the caller's type extra, builds the title bar and search box, wires the
 * adapter, subscribes to the view model's list and error LiveData, then requests the first page
 * with a refresh. A search action stores the typed text in the view model and reloads from page
 * zero. Tapping a row opens a confirm dialog, and its confirm branch puts the row into a result
 * Intent under "Logistics" and finishes.
 */
package com.zenmevio.LuLian.viewmodel.logistics;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.SimpleListBean;
import com.zenmevio.LuLian.databinding.ActivityLogisticsBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.dialogutils.NormalDialog;
import com.xuexiang.xui.utils.KeyboardUtils;

public class LogisticsActivity extends BaseVMActivity<ActivityLogisticsBinding, LogisticsViewModel> {

    private LogisticsAdapter adapter;
    /**
     * Copied from the "type" extra in init, and stays 0 when the extra is absent. It is used only
     * to choose the result code in showMsgDialog.
     */
    private int type = 0;

    @Override
    protected ActivityLogisticsBinding inflateViewBinding() {
        return ActivityLogisticsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected LogisticsViewModel createVM() {
        return new ViewModelProvider(this).get(LogisticsViewModel.class);
    }

    @Override
    public void init() {
        type = getIntent().getIntExtra("type", 0);
        initView();
        setAdapter();
        setObserve();
        // Passing true resets paging to page 0 and empties the accumulated list, so the first load
        // and every search start from nothing.
        vm.getSimpleList(true);
    }

    private void initView() {
        binding.stTitle.setMainTitle("物流公司");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(view -> {
            LogisticsActivity.this.finish();
        });

        // Only the IME search action is handled and consumed. Any other action returns false, so
        // the field's default handling still runs.
        binding.edSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(binding.edSearch);
                binding.edSearch.clearFocus();
                String key = binding.edSearch.getText().toString();
                vm.setSearchName(key);
                vm.getSimpleList(true);
                return true;
            }
            return false;
        });
    }

    private void setAdapter() {
        adapter = new LogisticsAdapter(this);
        binding.rvLogistics.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLogistics.setAdapter(adapter);
        adapter.setOnListener(bean -> showMsgDialog(bean));
    }

    private void showMsgDialog(SimpleListBean item) {
        NormalDialog dialog = new NormalDialog(this);
        dialog.setContent("是否执行此操作？");
        dialog.setOnItemsClickListener((text, which) -> {
            if (which == 1) {
                Intent intent = new Intent();
                intent.putExtra("Logistics", item);
                // type 1 gives result code 100 and any other type gives 101; for example, an
                // Intent without the extra yields 101.
                setResult(type == 1 ? 100 : 101, intent);
                finish();
            }
        });
        dialog.show();
    }

    private void setObserve() {
        // Both observers stop the refresh and load-more animations, so a failed request does not
        // leave the indicator running.
        vm.error.observe(this, error -> {
            binding.srlLogistics.finishLoadMore();
            binding.srlLogistics.finishRefresh();
            ToastUtils.getInstance().showErrorToast(error);
        });
        vm.simpleList.observe(this, list -> {
            binding.srlLogistics.finishLoadMore();
            binding.srlLogistics.finishRefresh();
            if (adapter != null) {
                adapter.setList(list);
            }
        });
    }
}
