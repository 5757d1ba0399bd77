/*
 * Drives the home screen from LiveData on a ServiceViewModel: a banner carousel, scrolling
 * notices, a six-item menu grid, the user's subscribed routes and up to two recommended routes.
 * init wires the views and observers, then fires the banner, notice and recommendation requests,
 * and pull-to-refresh repeats those three. Routes load in a chain: the recommendation result calls
 * getLines when a login token exists, and the lines result rebuilds lineList, filters the
 * recommendations against it and updates the edit toggle and count label. Outgoing EventBus
 * strings switch tabs; incoming ones signal login, logout and a route refresh.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.blankj.utilcode.util.StringUtils;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMFragment;
import com.zenmevio.LuLian.bean.Banner;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.HomeMenuBean;
import com.zenmevio.LuLian.bean.Line;
import com.zenmevio.LuLian.bean.Notice;
import com.zenmevio.LuLian.bean.ServiceIndex;
import com.zenmevio.LuLian.databinding.FragmentHomeBinding;
import com.zenmevio.LuLian.dialog.NoticeDialog;
import com.zenmevio.LuLian.net.HeaderKeywords;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.push.PushUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.NormalDialog;
import com.zenmevio.LuLian.utils.dialogutils.PerfectInformationDialog;
import com.zenmevio.LuLian.viewmodel.WebActivity;
import com.zenmevio.LuLian.viewmodel.bank.BankActivity;
import com.zenmevio.LuLian.viewmodel.broad.BroadActivity;
import com.zenmevio.LuLian.viewmodel.carlist.CarListActivity;
import com.zenmevio.LuLian.viewmodel.line.LineInfoActivity;
import com.zenmevio.LuLian.viewmodel.login.LoginActivity;
import com.zenmevio.LuLian.viewmodel.service.ServiceActivity;
import com.zenmevio.LuLian.viewmodel.service.ServiceViewModel;
import com.zenmevio.LuLian.viewmodel.withdraw.WithdrawActivity;
import com.xuexiang.xui.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseVMFragment<FragmentHomeBinding, ServiceViewModel> {

    /**
     * Shows the user's subscribed routes from lineList; its delete callback opens a confirmation
     * dialog before anything is sent.
     */
    private LinesListAdapter adapter;

    /**
     * Shows the recommended routes left after setSubscribeLine filters them, at most two at a
     * time.
     */
    private SubscribesAdapter subscribeAdapter;

    /**
     * Subscribed routes from the last vm.lines result, cleared on logout. Its size drives the
     * count label, whether the edit entry is visible and whether the recommendation block is
     * hidden at 10.
     */
    private final List<Line> lineList = new ArrayList<>();

    /**
     * Unfiltered recommendations from vm.subscribeLine, kept whole so they can be filtered again
     * after every lines update.
     */
    private final List<Line> subscribes = new ArrayList<>();

    /**
     * Edit mode of the subscribed list. It is copied onto each Line so newly loaded routes keep
     * the current mode, and it is reset to false on pull-to-refresh.
     */
    private boolean isEditor = false;

    /**
     * showLineEditor runs here while lineList is still empty, so the edit entry starts hidden and
     * the label reads 订阅线路0/10.
     */
    @Override
    protected void init() {
        //初始化view
        initView();
        //菜单
        setMenuAdapter();
        //初始化观察者
        initObserve();
        //我的订阅路线列表
        setAdapter();
        //我的订阅路线编辑入口显示隐藏
        showLineEditor();

        //banner数据
        vm.getServiceIndex();

        //通知
        vm.getNotice();

        // Only the recommendation request is made here. The subscribed list follows from its
        // observer, which calls getLines when a token exists.
        vm.requestSubscribeLine();
    }

    @Override
    protected FragmentHomeBinding createBinding() {
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ServiceViewModel createVM() {
        return new ViewModelProvider(this).get(ServiceViewModel.class);
    }

    /*
     * TODO 初始化View
     * */
    private void initView() {
        // Sizes the vState placeholder to the status bar height plus 5 pixels, so the content
        // starts below the status bar.
        ViewGroup.LayoutParams layoutParams = binding.vState.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(requireContext()) + 5;
        binding.vState.setLayoutParams(layoutParams);

        // Refresh leaves edit mode before reloading, so the lines observer applies isEditor false
        // to the reloaded routes.
        binding.srlHome.setOnRefreshListener(layout -> {
            binding.tvLineEditor.setText("编辑");
            isEditor = false;
            vm.getServiceIndex();
            vm.getNotice();
            vm.requestSubscribeLine();
        });

        // An alpha of 170 out of 255 makes both cargo buttons' backgrounds about two-thirds
        // opaque.
        binding.tvGeneralCargo.getBackground().setAlpha(170);
        binding.tyCommodities.getBackground().setAlpha(170);

        binding.tvAddLine.setOnClickListener(onClickListener);
        binding.lyBroad.setOnClickListener(onClickListener);
        binding.tvGeneralCargo.setOnClickListener(onClickListener);
        binding.tyCommodities.setOnClickListener(onClickListener);
        binding.tvLineEditor.setOnClickListener(onClickListener);
    }

    /*
     * TODO 我的订阅路线编辑
     * */
    private void setLineEditor() {
        // The button text doubles as the mode flag. "编辑" means the list is not being edited, so a
        // tap enters edit mode and relabels the button "完成"; a tap on "完成" does the reverse. Each
        // Line gets the flag, and the whole list is handed back to the adapter to redraw.
        if ("编辑".equals(binding.tvLineEditor.getText().toString())) {
            isEditor = true;
            for (Line line : lineList) {
                line.setEditor(isEditor);
            }
            binding.tvLineEditor.setText("完成");
        } else {
            isEditor = false;
            for (Line line : lineList) {
                line.setEditor(isEditor);
            }
            binding.tvLineEditor.setText("编辑");
        }
        adapter.addList(lineList);
    }

    /*
     * TODO 我的订阅路线编辑入口显示隐藏
     * */
    private void showLineEditor() {
        // The edit entry shows only when a token exists and at least one route is subscribed.
        // Whenever it is hidden, its text is reset to "编辑", so the next time it shows it reads as
        // not editing.
        if(StringUtils.isEmpty(HeaderKeywords.getToken())){
            //未登录
            binding.tvLineEditor.setVisibility(View.GONE);
            binding.tvLineEditor.setText("编辑");
        }else {
            //已登录
            if (lineList.size() > 0) {
                binding.tvLineEditor.setVisibility(View.VISIBLE);
            } else {
                binding.tvLineEditor.setVisibility(View.GONE);
                binding.tvLineEditor.setText("编辑");
            }
        }

        // Shows the route count against the 10-route cap; for example, 3 routes gives 订阅线路3/10.
        binding.tvLineNum.setText(String.format("订阅线路%s/10", lineList.size()));
    }

    /*
     * TODO 点击事件
     * */
    private final View.OnClickListener onClickListener = view -> {
        // One listener serves all five clickable views and branches on the view id. The add-route
        // and broadcast branches return early when setExamination has already redirected or
        // warned.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tvAddLine://添加路线
                // true also applies the 10-route cap, because this action adds a route.
                if (setExamination(true)) //登录、认证判断
                    return;

                intent.setClass(requireActivity(), LineInfoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                requireActivity().startActivity(intent);
                break;
            case R.id.lyBroad://广播
                // false: viewing broadcasts needs login and verification, but the route cap does
                // not apply.
                if (setExamination(false)) //登录、认证判断
                    return;

                intent.setClass(requireActivity(), BroadActivity.class);
                requireActivity().startActivity(intent);
                break;
            case R.id.tvLineEditor://线路编辑
                setLineEditor();
                break;
            case R.id.tvGeneralCargo://点击普通货物
                // The cargo type is posted as a plain string on the default EventBus instead of
                // starting an activity here.
                EventBus.getDefault().post("普通货物");
                break;
            case R.id.tyCommodities://点击大宗货物
                EventBus.getDefault().post("大宗货物");
                break;
        }
    };

    /*
     * TODO 判断用户是否登录并且认证通过
     * */
    private boolean setExamination(boolean isSize) {
        // Returns true when the caller must stop. With no token it opens login; with a
        // verification flag of 0 it shows the complete-information dialog; with isSize it shows a
        // warning when 10 or more routes are already listed. The checks run in that order, so only
        // the first one that fails acts. Returns false when the action may go ahead.
        if (StringUtils.isEmpty(HeaderKeywords.getToken())) {
            //未登录
            Intent intent = new Intent(requireActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            requireActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
            return true;
        } else if (Current.getMyUser().getIsVerification() == 0) {
            //未认证
            showPerfectInformationDialog();
            return true;
        }

        if (isSize) {
            // The adapter's item count stands for the number of subscribed routes; for example, 10
            // listed routes block another add with a toast.
            if (adapter.getItemCount() >= 10) {
                ToastUtils.getInstance().showWarningToast("常用路线最多可以绑定10条");
                return true;
            }
        }
        return false;
    }

    /*
     * TODO 未完善信息弹框
     * */
    private void showPerfectInformationDialog() {
        // goCertification is passed as a method reference, so the dialog calls it and it is not
        // run here.
        new PerfectInformationDialog(requireContext(), this::goCertification).show();
    }

    /*
     * TODO 我的订阅路线列表
     * */
    private void setAdapter() {
        adapter = new LinesListAdapter(requireActivity());
        binding.rvLineGoods.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvLineGoods.setAdapter(adapter);
        // Delete goes through showNormalDialog, so nothing is removed without confirmation.
        adapter.setOnDeleteListener(item -> showNormalDialog(item));

        subscribeAdapter = new SubscribesAdapter(requireActivity());
        binding.rvSubscribeLine.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvSubscribeLine.setAdapter(subscribeAdapter);
        // Subscribing to a recommendation passes the same login, verification and 10-route checks
        // as the add button before vm.addLine runs.
        subscribeAdapter.setOnSubscribeListener(item -> {
            if (setExamination(true)) //登录、认证判断
                return;

            vm.addLine(item);
        });
    }

    /*
     * TODO 删除线路
     * */
    private void showNormalDialog(Line item) {
        new NormalDialog(requireContext())
                .setContent("您确定删除此条信息吗？")
                .isCancelable(false)
                .setOnItemsClickListener((text, position) -> {
                    // Position 1 is treated as the confirm choice; any other position closes the
                    // dialog without deleting.
                    if (position == 1) {
                        // Push tags take the form fromCityId_toCityId. For example, a route from
                        // 110 to 310 unbinds tag "110_310" before the server delete is requested.
                        String tags = item.getFromCityId() + "_" + item.getToCityId();
                        PushUtils.unBindTagsPush(new String[]{tags});
                        vm.delLine(item.getId());
                    }
                })
                .show();
    }

    /*
     * TODO 初始化观察者
     * */
    private void initObserve() {
        //广告banner
        vm.serviceIndex.observe(this, this::setBanner);

        //失败回调
        vm.error.observe(this, s -> {
            // One refresh fires several requests, and any of them may fail, so every failure stops
            // the refresh spinner.
            binding.srlHome.finishRefresh();
            ToastUtils.getInstance().showErrorToast(s);
        });

        //线路列表
        vm.lines.observe(this, linesList -> {
            // Replaces lineList in full and reapplies the current edit mode, so routes loaded
            // during editing match the toggle.
            binding.srlHome.finishRefresh();
            lineList.clear();
            lineList.addAll(linesList);
            for (Line line : lineList) {
                line.setEditor(isEditor);
            }
            adapter.addList(lineList);
            // Recommendations are filtered again against the new routes before the edit entry and
            // count label update.
            setSubscribeLine();
            showLineEditor();

            // At exactly 10 routes the recommendation block is hidden, which matches the cap
            // checked in setExamination.
            if (lineList.size() == 10) {
                binding.lySubscribeLine.setVisibility(View.GONE);
            } else {
                binding.lySubscribeLine.setVisibility(View.VISIBLE);
            }
        });

        //通知
        vm.notices.observe(this, notices -> {
            binding.srlHome.finishRefresh();
            // Notice titles feed the scrolling text. The click handler captures this notices list,
            // so each position indexes the notice its title came from, and a dialog opens only
            // when that notice has non-empty content.
            if (notices.size() > 0) {
                binding.lyNotice.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                for (Notice noticeTitle : notices) {
                    list.add(noticeTitle.getTitle());
                }
                binding.tvNotice.setTextList(list);
                binding.tvNotice.startAutoScroll();
                binding.tvNotice.setOnItemClickListener(position -> {
                    Notice notice1 = notices.get(position);
                    if (!StringUtils.isEmpty(notice1.getInfoContent())) {
                        NoticeDialog noticeDialog = new NoticeDialog(requireActivity());
                        noticeDialog.show();
                        noticeDialog.setNoticeMsg("通知", notice1.getInfoContent());
                    }
                });
            } else {
                binding.lyNotice.setVisibility(View.GONE);
            }
        });

        // The lambda parameter lineList shadows the field and holds the recommendations. When a
        // token exists, filtering waits for getLines so it runs against fresh routes; otherwise
        // the current lineList is used.
        vm.subscribeLine.observe(this, lineList -> {
            subscribes.clear();
            subscribes.addAll(lineList);
            //订阅线路
            if (!StringUtils.isEmpty(HeaderKeywords.getToken())) {
                vm.getLines();
            } else {
                setSubscribeLine();
            }
        });
    }

    /*
     * TODO 订阅推荐
     * */
    private void setSubscribeLine() {
        // This is a copy of subscribes, so removals leave the stored recommendations intact.
        List<Line> subscribeLine = new ArrayList<>(subscribes);
        // Drops each recommendation whose from and to city ids both equal those of a subscribed
        // route.
        if (lineList.size() > 0) {
            for (int i = 0; i < lineList.size(); i++) {
                Line line = lineList.get(i);
                for (int j = 0; j < subscribeLine.size(); j++) {
                    Line subscribe = subscribeLine.get(j);
                    if (subscribe.getFromCityId() == line.getFromCityId() && subscribe.getToCityId() == line.getToCityId()) {
                        subscribeLine.remove(j);
                    }
                }
            }
        }

        List<Line> list = new ArrayList<>();
        // Keeps the first two remaining recommendations. For example, 5 left after filtering shows
        // 2, 1 left shows 1, and none left gives the adapter an empty list.
        if (subscribeLine.size() > 2) {
            for (int i = 0; i < 2; i++) {
                list.add(subscribeLine.get(i));
            }
        } else {
            list.addAll(subscribeLine);
        }

        subscribeAdapter.addList(list);
    }

    /*
     * TODO 首页功能栏
     * */
    private void setMenuAdapter() {
        // Taps are dispatched by label string, so these labels must match the branches in the
        // listener below. With 3 columns, the six items fill two rows.
        List<HomeMenuBean> menuList = new ArrayList<>();
        menuList.add(new HomeMenuBean(R.mipmap.icon_goods, "货源"));
        menuList.add(new HomeMenuBean(R.mipmap.icon_orders, "运单"));
        menuList.add(new HomeMenuBean(R.mipmap.icon_vehicle_management, "车辆"));
        menuList.add(new HomeMenuBean(R.mipmap.icon_withdraw, "提现"));
        menuList.add(new HomeMenuBean(R.mipmap.icon_bank_code, "银行卡"));
        menuList.add(new HomeMenuBean(R.mipmap.icon_service, "服务"));

        HomeMenuAdapter homeMenuAdapter = new HomeMenuAdapter(requireContext(), menuList);

        // Vertical scrolling is turned off so the grid is laid out in full inside the page and
        // does not scroll by itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvHomeMenu.setLayoutManager(gridLayoutManager);
        binding.rvHomeMenu.setAdapter(homeMenuAdapter);

        homeMenuAdapter.setOnHomeMenuListener(item -> {
            if(Utils.isFastDoubleClick()) return;
            // 货源 and 运单 only post their label on EventBus. The other items start activities behind
            // different gates: 车辆 needs login and a verification flag other than 0, 提现 needs only
            // login, 银行卡 needs a flag of exactly 1, and 服务 needs nothing.
            if ("货源".equals(item.getMenuMsg())) {
                EventBus.getDefault().post("货源");
            } else if ("运单".equals(item.getMenuMsg())) {
                EventBus.getDefault().post("运单");
            } else if ("车辆".equals(item.getMenuMsg())) {
                if (StringUtils.isEmpty(HeaderKeywords.getToken())) {
                    goLogin();
                } else if (Current.getMyUser().getIsVerification() == 0) {
                    ToastUtils.getInstance().showWarningToast("请提交认证信息后，再使用此功能");
                } else {
                    Intent intent = new Intent(requireActivity(), CarListActivity.class);
                    requireActivity().startActivity(intent);
                }
            } else if ("提现".equals(item.getMenuMsg())) {
                if (StringUtils.isEmpty(HeaderKeywords.getToken())) {
                    goLogin();
                } else {
                    Intent intent = new Intent(requireActivity(), WithdrawActivity.class);
                    // withdrawType is passed as the string "0", not an int.
                    intent.putExtra("withdrawType","0");
                    requireActivity().startActivity(intent);
                }
            } else if ("银行卡".equals(item.getMenuMsg())) {
                if (StringUtils.isEmpty(HeaderKeywords.getToken())) {
                    goLogin();
                } else if (Current.getMyUser().getIsVerification() != 1) {
                    ToastUtils.getInstance().showWarningToast("资料认证成功后才能使用此功能");
                } else {
                    if (StringUtils.isEmpty(HeaderKeywords.getToken())) {
                        //未登录
                        Intent intent = new Intent(requireActivity(), LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        requireActivity().startActivity(intent);
                        requireActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                    }else {
                        requireActivity().startActivity(new Intent(requireActivity(), BankActivity.class));
                    }
                }
            } else if ("服务".equals(item.getMenuMsg())) {
                requireActivity().startActivity(new Intent(requireActivity(), ServiceActivity.class));
            }
        });
    }

    /*
     * TODO 跳转登录
     * */
    private void goLogin() {
        // Launches login the same way setExamination does: the new-task flag, plus the
        // bottom_in/bottom_silent transition applied to the host activity.
        Intent intent = new Intent(requireActivity(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        requireActivity().startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    /*
     * TODO 加载广告
     * */
    private void setBanner(ServiceIndex serviceIndex) {
        // Each banner's image id becomes a full URL through HttpPath.getImageUrl. The list keeps
        // the order of serviceIndex.getBanner(), so a page position indexes the same banner in the
        // click handler.
        binding.srlHome.finishRefresh();
        List<String> bannerList = new ArrayList<>();
        for (Banner banner : serviceIndex.getBanner()) {
            bannerList.add(HttpPath.getImageUrl(banner.getImageId()));
        }
        // setPages runs again on every refresh, with a new holder creator and a new list.
        binding.cbHome.setPages(new CBViewHolderCreator() {
            @Override
            public HomeBannerHolder createHolder(View itemView) {
                return new HomeBannerHolder(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.home_banner;
            }
        }, bannerList).setOnItemClickListener(pos -> {
            // Only banners with a non-null, non-empty url open WebActivity, which gets the title
            // and url as extras.
            if (serviceIndex.getBanner().get(pos).getUrl() != null && !serviceIndex.getBanner().get(pos).getUrl().equals("")) {
                Intent intent = new Intent(requireActivity(), WebActivity.class);
                intent.putExtra("title",serviceIndex.getBanner().get(pos).getTitle());
                intent.putExtra("url",serviceIndex.getBanner().get(pos).getUrl());
                startActivity(intent);
            }
        });
        binding.cbHome.setPageIndicator(new int[]{R.drawable.ic_page_indicator_unforcused_white_10dp, R.drawable.ic_page_indicator_focused_red_10dp});  //设置圆点指示器
        binding.cbHome.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Pages turn every 6000 ms, which is 6 seconds.
        binding.cbHome.startTurning(6000);
    }

    @Override
    protected void setEvent(String msg) {
        super.setEvent(msg);
        // Login shows the route list and reloads the routes. Logout clears lineList and hides the
        // list. linesRefresh reloads the routes only while a token exists.
        if ("login".equals(msg)) {
            //登录后刷新
            binding.rvLineGoods.setVisibility(View.VISIBLE);
            if(!StringUtils.isEmpty(HeaderKeywords.getToken())){
                vm.getLines();
            }
        }
        if ("DriverExit".equals(msg)) {
            //退出登录
            lineList.clear();
            // With lineList empty, showLineEditor hides the edit entry and the label reads
            // 订阅线路0/10.
            showLineEditor();
            binding.rvLineGoods.setVisibility(View.GONE);
        }
        if("linesRefresh".equals(msg)){
            if(StringUtils.isEmpty(HeaderKeywords.getToken()))return;
            vm.getLines();
        }
    }
}
