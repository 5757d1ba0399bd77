/*
 * Shows the help screen as a list of help entries. init sets up the title bar, the RecyclerView
 * adapter and the LiveData observers, then asks the view model to fetch the entries. When the
 * entries arrive, the observer puts two fixed action rows in front of them and passes the combined
 * list to HelpListAdapter. The adapter's listener posts string events on the default EventBus to
 * ask for a refresh of city or vehicle data. View model errors are shown as error toasts.
 */
package com.zenmevio.LuLian.viewmodel.help;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.HelpBean;
import com.zenmevio.LuLian.databinding.ActivityHelpListBinding;
import com.zenmevio.LuLian.utils.SpacesItemDecoration;
import com.zenmevio.LuLian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HelpListActivity extends BaseVMActivity<ActivityHelpListBinding, HelpViewModel> {

    private HelpListAdapter adapter;

    @Override
    protected ActivityHelpListBinding inflateViewBinding() {
        return ActivityHelpListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected HelpViewModel createVM() {
        return new ViewModelProvider(this).get(HelpViewModel.class);
    }

    @Override
    public void init() {
        initView();
        // setAdapter must run before setObserve, because the help observer calls adapter.setList
        // without checking adapter for null.
        setAdapter();
        setObserve();
        vm.helpList();
    }

    private void initView() {
        binding.stTitle.setMainTitle("使用帮助");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));

        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(v -> finish());
    }

    private void setAdapter() {
        adapter = new HelpListAdapter(this);

        binding.rvHelp.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHelp.addItemDecoration(new SpacesItemDecoration(20));
        binding.rvHelp.setAdapter(adapter);
        adapter.setOnListener(new HelpListAdapter.OnListener() {
            @Override
            public void city() {
                // This only posts the string event and warns the user; this screen neither waits
                // for nor observes the refresh.
                EventBus.getDefault().post("getCity");
                ToastUtils.getInstance().showWarningToast("正在更新城市数据，请稍后");
            }

            @Override
            public void dictionary() {
                EventBus.getDefault().post("getDictionary");
                ToastUtils.getInstance().showWarningToast("正在更新车辆数据，请稍后");
            }
        });
    }

    private void setObserve() {
        vm.help.observe(this, helpBeans -> {

            // The two fixed rows are rebuilt on every emission and always come first, so three
            // fetched entries give the adapter five rows. Their titles must match the strings
            // HelpListAdapter compares; otherwise tapping them opens the player instead of calling
            // the listener.
            HelpBean bean1 = new HelpBean();
            bean1.setTitle("修改系统城市参数");
            HelpBean bean2 = new HelpBean();
            bean2.setTitle("修改系统车型参数");
            List<HelpBean> list = new ArrayList<>();
            list.add(bean1);
            list.add(bean2);
            list.addAll(helpBeans);

            adapter.setList(list);
        });
        // The method reference binds the ToastUtils instance once, when the observer is
        // registered.
        vm.error.observe(this, ToastUtils.getInstance()::showErrorToast);
    }
}
