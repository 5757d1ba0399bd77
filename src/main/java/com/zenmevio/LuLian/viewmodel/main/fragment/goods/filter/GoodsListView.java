/*
 * Builds and drives the goods list view: it inflates the layout, wires pull-to-refresh, load-more
 * and a scroll-to-top button, and renders lists handed to setList. Loading data and switching
 * between ordinary and bulk goods are delegated to an OnListener, which receives refresh,
 * load-more and switch taps as callbacks. Tapping an item checks the login token and the user's
 * verification state before opening the detail screen, or offers certification with a permission
 * prompt. createView must run first, because it is the only place binding is assigned, and the
 * other methods that use binding depend on it.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.goods.filter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.Goods;
import com.zenmevio.LuLian.databinding.LayoutGoodsFgBinding;
import com.zenmevio.LuLian.net.HeaderKeywords;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.PerfectInformationDialog;
import com.zenmevio.LuLian.viewmodel.attestation.AttestationActivity;
import com.zenmevio.LuLian.viewmodel.goodsinfo.GoodsInfoActivity;
import com.zenmevio.LuLian.viewmodel.login.LoginActivity;
import com.zenmevio.LuLian.viewmodel.main.fragment.goods.GoodsListAdapter;

import java.util.List;
import java.util.Objects;

public class GoodsListView {

    private final Activity context;

    private final LayoutInflater inflater;


    private LayoutGoodsFgBinding binding;

    private GoodsListAdapter adapter;

    /**
     * May be null; each callback checks it before calling.
     */
    private OnListener listener;

    /**
     * Remembers the last type passed to showChangeGoods; a tap on the switch control asks for the
     * opposite type.
     */
    private int releaseType = 0;

    public GoodsListView(Activity context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    //切换货源
    public void showChangeGoods(int type) {
        String msg = "";
        // Type 1 and type 2 each choose a message. Type 0 hides the banner and leaves the text
        // unchanged. Any other value shows the banner without changing its text.
        if (type == 1) {
            msg = "当前为普通货源，如需查看大宗货源请点击";
        }
        if (type == 2) {
            msg = "当前为大宗货源，如需查看普通货源请点击";
        }
        releaseType = type;
        binding.lyCertification.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        if (!StringUtils.isEmpty(msg)) {
            showGoods(msg);
        }
    }


    //显示货源类型提示，高亮当前货源类型
    private void showGoods(String msg) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(msg);
        // The span starts after the first "为" and covers four characters, the current type label;
        // for "当前为普通货源…", indexOf gives 2, so the span covers positions 3 to 7, which is "普通货源".
        int start = msg.indexOf("为") + 1;
        // A ClickableSpan is used to recolor the label and remove its underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.listen_button));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        };
        builder.setSpan(clickableSpan, start, start + 4, 0);
        // A ClickableSpan only receives touches when the TextView uses LinkMovementMethod.
        binding.tvUserStateMsg.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvUserStateMsg.setText(builder, TextView.BufferType.SPANNABLE);
    }


    //设置监听器
    @SuppressLint("NotifyDataSetChanged")
    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    public View createView() {
        // The layout is inflated with no parent, and the caller attaches the returned root view.
        binding = LayoutGoodsFgBinding.bind(inflater.inflate(R.layout.layout_goods_fg, null));
        // The empty-state view starts hidden until setList reports an empty list.
        binding.inListNull.errorView.setVisibility(View.GONE);
        binding.rvGoods.setVisibility(View.VISIBLE);
        initView();
        setAdapter();
        binding.tvUserState.setOnClickListener(v -> {
            // Ignores rapid repeated taps, so one gesture cannot send two switch requests.
            if (Utils.isFastDoubleClick()) {
                return;
            }
            if (listener != null) {
                // From type 1 it requests 2; from 0 or 2 it requests 1.
                listener.releaseType(releaseType == 1 ? 2 : 1);
            }
        });
        return binding.getRoot();
    }


    //初始化控件
    @SuppressLint("SetTextI18n")
    private void initView() {
        // Pull-down reports true and pull-up reports false. The listener must trigger loading, and
        // finshRefresh must be called afterwards to stop the indicators.
        binding.srlGoods.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (listener != null) {
                    listener.isRefresh(false);
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (listener != null) {
                    listener.isRefresh(true);
                }
            }
        });
        binding.imGoTop.setOnClickListener(v -> {
            if (Utils.isFastDoubleClick()) {
                return;
            }
            Utils.smoothMoveToPosition(binding.rvGoods, 0);
        });
        binding.rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The layout manager is set in setAdapter, which createView calls right after this
                // method, before any scrolling can happen.
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvGoods.getLayoutManager();
                Objects.requireNonNull(layoutManager);
                int pos = layoutManager.findFirstVisibleItemPosition();
                // The scroll-to-top button is shown once the first visible item is past position
                // 0.
                if (pos > 0) {
                    binding.imGoTop.setVisibility(View.VISIBLE);
                } else {
                    binding.imGoTop.setVisibility(View.GONE);
                }
            }
        });
    }


    private void setAdapter() {
        adapter = new GoodsListAdapter(context);
        binding.rvGoods.setLayoutManager(new LinearLayoutManager(context));
        binding.rvGoods.setAdapter(adapter);
        // The checks run in order. With no token, the login screen opens. Verification state 0
        // offers certification. Any state other than 1 shows a warning. Only state 1 opens the
        // detail screen, passing the goods id under "id".
        adapter.setGoodsListener(goods -> {
            if (Utils.isFastDoubleClick()) {
                return;
            }
            if (StringUtils.isEmpty(HeaderKeywords.getToken())) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                return;
            }
            if (Current.getMyUser().getIsVerification() == 0) {
                showPerfectInformationDialog();
                return;
            }
            if (Current.getMyUser().getIsVerification() != 1) {
                ToastUtils.getInstance().showWarningToast("您的个人资料未通过审核，暂时无法操作");
                return;
            }
            Intent intent = new Intent(context, GoodsInfoActivity.class);
            intent.putExtra("id", goods.getId());
            context.startActivity(intent);
        });
    }


    @SuppressLint("SetTextI18n")
    private void showPerfectInformationDialog() {
        new PerfectInformationDialog(context, this::goCertification).show();
    }

    public void goCertification() {
        // If the image permissions are already granted, the attestation screen opens directly;
        // otherwise an explanatory dialog appears first.
        boolean isAllowed = XXPermissions.isGranted(context, PermissionsUtils.imgPermissions);
        if (!isAllowed) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
            builder.setTitle("权限申请");
            builder.setMessage("我们需要相机权限和文件访问权限来访问您的相机和文件，请授予该权限以继续使用应用。");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 用户点击确定后，申请相机和文件权限
                    XXPermissions.with(context)
                            .permission(PermissionsUtils.imgPermissions)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // The screen opens only when every requested permission was
                                    // granted; a partial grant shows an error toast instead.
                                    if (all) {
                                        context.startActivity(new Intent(context, AttestationActivity.class));
                                    } else {
                                        ToastUtils.getInstance().showErrorToast("当前应用缺少必要权限。请点击\"设置\" - \"权限\" - 打开所需权限后再使用此功能");
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // When the user has permanently denied permissions,
                                    // XXPermissions opens the settings page for them, since the
                                    // system will no longer show the request dialog.
                                    if (never) {
                                        XXPermissions.startPermissionActivity(context, permissions);
                                    } else {
                                        ToastUtils.getInstance().showWarningToast("权限获取失败");
                                    }
                                }
                            });
                }
            });
            // Cancelling only shows a warning and does not request anything.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ToastUtils.getInstance().showWarningToast("权限获取失败");
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show(); // 显示Dialog
        } else {
            // 已经授权，打开认证页面
            context.startActivity(new Intent(context, AttestationActivity.class));
        }

    }


    /**
     * Stops both the refresh and load-more indicators, whichever of them started.
     */
    public void finshRefresh() {
        binding.srlGoods.finishRefresh();
        binding.srlGoods.finishLoadMore();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<Goods> list) {
        // An empty list swaps the list for the empty-state view and also hides the scroll-to-top
        // button.
        if (list.size() <= 0) {
            binding.inListNull.errorView.setVisibility(View.VISIBLE);
            binding.rvGoods.setVisibility(View.GONE);
            binding.imGoTop.setVisibility(View.GONE);
        } else {
            binding.inListNull.errorView.setVisibility(View.GONE);
            binding.rvGoods.setVisibility(View.VISIBLE);
        }
        // The adapter exists only after createView, so calls made before that update visibility
        // but no data.
        if (ObjectUtils.isNotEmpty(adapter)) {
            adapter.setList(list);
        }
    }


    /**
     * Implemented by the screen that owns the data; it turns gestures on this view into load and
     * type-switch requests.
     */
    public interface OnListener {
        //是否是下拉刷新还是上拉加载更多
        void isRefresh(boolean isRefresh);


        //切换货源类型
        void releaseType(int type);

    }
}
