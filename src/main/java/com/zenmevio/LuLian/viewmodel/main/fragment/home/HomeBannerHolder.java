/*
 * Binds one page of the banner carousel: initView binds the page layout once, and each updateUI
 * call loads the given image address string into the page's ImageView through GlideUtils.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.home;

import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zenmevio.LuLian.databinding.HomeBannerBinding;
import com.zenmevio.LuLian.utils.GlideUtils;

public class HomeBannerHolder extends Holder<String> {
    private HomeBannerBinding binding;
    public HomeBannerHolder(View itemView) {
        super(itemView);

    }

    @Override
    protected void initView(View itemView) {
        binding = HomeBannerBinding.bind(itemView);
    }

    @Override
    public void updateUI(String data) {
        GlideUtils.setLiadImg(binding.imHomeBanner,data);
    }
}
