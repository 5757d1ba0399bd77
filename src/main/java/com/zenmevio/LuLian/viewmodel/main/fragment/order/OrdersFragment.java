/*
 * Shows the order tabs to logged-in users and a login prompt to everyone else, deciding by whether
 * a token is stored. Nine OrderListFragment pages, each built with a state filter, sit in a
 * ViewPager linked to a tab layout. Events received in setEvent refresh the login views or switch
 * tabs after a 500 ms delay through mHandler. Activity results are passed on to the page currently
 * shown.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.order;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseMFragment;
import com.zenmevio.LuLian.base.BaseTabAdapter;
import com.zenmevio.LuLian.databinding.FragmentOrdersBinding;
import com.zenmevio.LuLian.net.HeaderKeywords;
import com.zenmevio.LuLian.viewmodel.login.LoginActivity;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */
public class OrdersFragment extends BaseMFragment<FragmentOrdersBinding> {

    /**
     * Static, so it is shared by every instance of this fragment. It holds the page that the
     * delayed handler message switches to.
     */
    private static int index=0;

    /**
     * Parallel to titles: the title at position i labels the fragment at position i.
     */
    private final List<Fragment> fragments=new ArrayList<>();
    private final List<String> titles=new ArrayList<>();
    @Override
    protected void init() {
        initView();
    }
    @Override
    protected FragmentOrdersBinding createBinding() {
        return FragmentOrdersBinding.inflate(getLayoutInflater());
    }

    protected void initView(){
        //设置顶部状态栏高度
        ViewGroup.LayoutParams layoutParams= binding.lyStatusBar.getLayoutParams();
        layoutParams.height= StatusBarUtils.getStatusBarHeight(requireActivity());
        binding.lyStatusBar.setLayoutParams(layoutParams);
        StatusBarUtils.setStatusBarLightMode(requireActivity());
        binding.stTitle.setMainTitle("订单");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        //判断用户是否已登录
        boolean isLogin= !StringUtils.isEmpty(HeaderKeywords.getToken());
        binding.lyOrderContent.setVisibility(isLogin?View.VISIBLE:View.GONE);
        binding.lyNoLogin.setVisibility(isLogin?View.GONE:View.VISIBLE);
        // The pager is built even when logged out, so the tabs are ready once login hides the
        // prompt.
        setViewPager();

        //登录页
        binding.btLogin.setOnClickListener(v->{
            Intent loginIntent=new Intent(requireActivity(), LoginActivity.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(loginIntent);
            requireActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        });
    }

    /**
     * Appends to the two final lists, so it must run only once per instance or the tabs would
     * double. Tab position is not the state code. The first tab passes "" (no filter), and the
     * seventh and eighth tabs pass "6" and "4".
     */
    private void setViewPager(){
        titles.add("全部");
        titles.add("待确认");
        titles.add("已接单");
        titles.add("运输中");
        titles.add("审核中");
        titles.add("已审核");
        titles.add("已完成");
        titles.add("审核失败");
        titles.add("已取消");
        fragments.add(OrderListFragment.newInstance(""));
        fragments.add(OrderListFragment.newInstance("0"));
        fragments.add(OrderListFragment.newInstance("1"));
        fragments.add(OrderListFragment.newInstance("2"));
        fragments.add(OrderListFragment.newInstance("3"));
        fragments.add(OrderListFragment.newInstance("5"));
        fragments.add(OrderListFragment.newInstance("6"));
        fragments.add(OrderListFragment.newInstance("4"));
        fragments.add(OrderListFragment.newInstance("99"));

        BaseTabAdapter baseTabAdapter=new BaseTabAdapter(getChildFragmentManager(),titles,fragments);
        binding.vpOrders.setAdapter(baseTabAdapter);
        binding.tlOrder.setViewPager(binding.vpOrders);
        // A limit of size-1, here 8, keeps all nine pages alive, so switching tabs does not
        // recreate them.
        binding.vpOrders.setOffscreenPageLimit(fragments.size()-1);

    }

    @Override
    protected void setEvent(String eventText) {
        super.setEvent(eventText);
        //监听登录状态改变
        if("login".equals(eventText)||"DriverExit".equals(eventText)){
            boolean isLogin= !StringUtils.isEmpty(HeaderKeywords.getToken());
            binding.lyOrderContent.setVisibility(isLogin?View.VISIBLE:View.GONE);
            binding.lyNoLogin.setVisibility(isLogin?View.GONE:View.VISIBLE);
            binding.vpOrders.setCurrentItem(0,false);
        }
        if("ShipmentSuccess".equals(eventText)){
            index=0;
            // Waits 500 ms and then sends message 1, which moves the pager to index, here 0.
            mHandler.sendEmptyMessageDelayed(1,500);

        }
        // The delayed switch goes to whatever value index holds when the message runs.
        if("UserOrder".equals(eventText)){
            if("All".equals(eventText)){
                index=0;
            }else if(TextUtils.isDigitsOnly(eventText)){
                index=Integer.parseInt(eventText);
            }

            mHandler.sendEmptyMessageDelayed(1,500);

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Light status-bar mode is applied again each time this fragment is shown after being
        // hidden.
        if(!hidden){
            StatusBarUtils.setStatusBarLightMode(requireActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visibility is updated here; the selected tab is kept.
        boolean isLogin= ! StringUtils.isEmpty(HeaderKeywords.getToken());
        binding.lyOrderContent.setVisibility(isLogin?View.VISIBLE:View.GONE);
        binding.lyNoLogin.setVisibility(isLogin?View.GONE:View.VISIBLE);
    }

    /**
     * Only what == 1 is handled. It moves the pager to index with animation, and other messages
     * are ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    binding.vpOrders.setCurrentItem(index,true);
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the visible page gets the result. The cast holds because setViewPager fills
        // fragments with OrderListFragment instances only.
        OrderListFragment fragment=
                (OrderListFragment) fragments.get(binding.vpOrders.getCurrentItem());
        fragment.onActivityResult(requestCode, resultCode, data);

    }

}
