/*
 * Collects a complaint text, validates it and submits it through ComplaintViewModel, then returns
 * to the caller. initView wires the title bar, a live character counter and the submit button.
 * onSubmit shows the loading dialog only after validation passes. The two observers set up in
 * initObserve dismiss that dialog: on success the screen finishes with a RESULT_OK intent, and on
 * error it shows a toast and stays open.
 */
package com.zenmevio.LuLian.viewmodel.complaint;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.databinding.ActivityComplaintBinding;
import com.zenmevio.LuLian.utils.ToastUtils;

/**
 * <p>
 * 描述：意见反馈
 * </p>
 */
public class ComplaintActivity extends BaseVMActivity<ActivityComplaintBinding, ComplaintViewModel> {
    @Override
    protected ActivityComplaintBinding inflateViewBinding() {
        return ActivityComplaintBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ComplaintViewModel createVM() {
        return new ViewModelProvider(this).get(ComplaintViewModel.class);
    }

    @Override
    public void init() {
        initView();
        initObserve();
    }

    public void initView() {
        //标题栏
        binding.stTitle.setMainTitle("投诉反馈");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(view -> finish());

        //监听反馈内容变化
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                binding.tvWordCount.setText(String.format("%s / 200", length));
            }
        });
        binding.btSubmit.setOnClickListener(view -> onSubmit());
    }

    private void initObserve() {
        // The posted message itself is ignored; any success value closes the screen.
        vm.complaint.observe(this, s -> {
            loading.dismiss();
            Intent intent = new Intent();
            intent.putExtra("KEY", "OK");
            // ComplaintListActivity requires RESULT_OK before it reloads the list.
            setResult(RESULT_OK, intent);
            finish();
        });
        vm.error.observe(this, s -> {
            loading.dismiss();
            ToastUtils.getInstance().showNormalToast(s);
        });
    }

    /**
     * 表单提交监听
     */
    public void onSubmit() {
        //检测反馈内容
        String content = binding.etContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.getInstance().showWarningToast("请输入您要反馈的内容。");
            return;
        }
        // The counter only displays the length, so the 200 limit is enforced here: longer text can
        // be typed but not sent.
        if (content.length() > 200) {
            ToastUtils.getInstance().showWarningToast("反馈的内容不能大于200个字。");
            return;
        }
        // Shown only after both checks pass, so a rejected form never leaves the dialog open.
        loading.show();
        vm.setComplaint(content);
    }

}
