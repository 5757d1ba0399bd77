/*
 * Launch screen that, on first run, shows a consent dialog and records acceptance in shared
 * preferences. It then checks the server version and refreshes the locally cached city and
 * dictionary data before a countdown opens MainActivity. Control runs from start through
 * showNewDialog to upApp, then to setTimerTask or an update dialog, while getCitys and
 * getDictionary chain in the background. A single Handler and countdown drive the timer; onDestroy
 * and the skip button both remove the pending runnable.
 */
package com.zenmevio.LuLian.viewmodel.splash;

import android.content.Intent;
import android.os.Handler;

import com.zenmevio.LuLian.base.BaseMActivity;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.databinding.ActivitySplashBinding;
import com.zenmevio.LuLian.dialog.InitialDialog;
import com.zenmevio.LuLian.litepalmodel.SQLCity;
import com.zenmevio.LuLian.litepalmodel.SQLDictionary;
import com.zenmevio.LuLian.net.HttpMethods;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.zenmevio.LuLian.utils.dialogutils.UpdateAppDialog;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.xuexiang.xutil.app.AppUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.List;

import org.litepal.LitePal;

public class SplashActivity extends BaseMActivity<ActivitySplashBinding> {
    private final Handler handler = new Handler();
    /**
     * Number of ticks shown before navigation. It is never reset, so the timer is meant to run
     * once per activity instance.
     */
    private int countdown = 3;
    @Override
    protected ActivitySplashBinding inflateViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        start();
        // Skipping removes the pending tick first, so the runnable cannot open MainActivity a
        // second time after this one does.
        binding.tvCountdown.setOnClickListener(v -> {
            handler.removeCallbacks(runnable);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }

    private void start() {
        // An empty "First" value means the dialog was never accepted, because listener is the only
        // place that writes it.
        if (StringUtils.isEmpty(SharedPreUtil.ReadData(this, "First")))
            showNewDialog();
        else
            upApp();
    }

    public void showNewDialog() {
        InitialDialog dialog = new InitialDialog(this);
        dialog.setOnInitialListener(new InitialDialog.OnInitialListener() {
            @Override
            public void listener() {
                SharedPreUtil.WriteData(SplashActivity.this, "First", "OK");
                upApp();
            }

            @Override
            public void dismiss() {
                // Declining the dialog closes the app screen without writing "First", so the
                // dialog appears again on the next launch.
                finish();
            }
        });
        dialog.show();

    }

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The text is guarded on the view not being null.
            if (binding.tvCountdown != null)
                binding.tvCountdown.setText(String.format("%ss | 跳过", countdown));
            countdown--;
            handler.postDelayed(this, 1000);
            if (countdown == 0) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }
    };

    private void setTimerTask() {
        handler.postDelayed(runnable, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
    }

    private void upApp() {
        // Version and cache checks run only when getIsInside returns "0". Any other value goes
        // straight to the countdown. A failed version request also falls back to the countdown,
        // leaving the cache untouched.
        if ("0".equals(HttpPath.getIsInside())) {
            HttpMethods instance = HttpMethods.getInstance();
            instance.requestSubscribe(instance.getApiService().getVersion(AppUtils.getAppVersionName()), obj -> {
                Current.setMyVersion(obj.getData());
                // A newer server version code shows the update dialog with no countdown, so the
                // screen stays until that dialog's listener finishes it. Otherwise the countdown
                // starts while the cache check below continues.
                if (obj.getData().getVersionCode() > AppUtils.getAppVersionCode()) {
                    UpdateAppDialog dialog = new UpdateAppDialog(this, obj.getData(), 1);
                    dialog.show();
                    dialog.setUpdateAppListener(this::finish);
                } else
                    setTimerTask();
                List<SQLCity> cityList = LitePal.findAll(SQLCity.class);
                List<SQLDictionary> dictionaryList = LitePal.findAll(SQLDictionary.class);
                // The cache is kept only if both tables have rows, the first row of each has a
                // version, and both versions equal the server's. Any other case wipes both tables
                // and refetches.
                if (cityList.size() > 0 && dictionaryList.size() > 0) {
                    if (!StringUtils.isEmpty(cityList.get(0).getVersion()) && !StringUtils.isEmpty(dictionaryList.get(0).getVersion())) {
                        if (!cityList.get(0).getVersion().equals(obj.getData().getCityVersion()) || !dictionaryList.get(0).getVersion().equals(obj.getData().getDictionaryVersion())) {
                            LitePal.deleteAll(SQLCity.class);
                            LitePal.deleteAll(SQLDictionary.class);
                            getCitys();
                        }
                    } else {
                        LitePal.deleteAll(SQLCity.class);
                        LitePal.deleteAll(SQLDictionary.class);
                        getCitys();
                    }
                } else {
                    LitePal.deleteAll(SQLCity.class);
                    LitePal.deleteAll(SQLDictionary.class);
                    getCitys();
                }
            }, throwable -> setTimerTask());
        } else {
            setTimerTask();
        }
    }


    /**
     * Fetches cities and saves them as a single JSON row stamped with the city version stored in
     * upApp. It then fetches the dictionary whether or not the city request succeeded.
     */
    private void getCitys() {
        HttpMethods instance = HttpMethods.getInstance();
        instance.requestSubscribe(instance.getApiService().getCitys(), obj -> {
            Current.setCitys(obj.getData());
            String json = JsonUtil.toJson(obj.getData());
            SQLCity sqlCity = new SQLCity();
            sqlCity.setVersion(Current.getMyVersion().getCityVersion());
            sqlCity.setJson(json);
            sqlCity.save();
            getDictionary();
        }, throwable -> {
            getDictionary();
        });
    }

    private void getDictionary() {
        HttpMethods instance = HttpMethods.getInstance();
        instance.requestSubscribe(instance.getApiService().getDictionary(), obj -> {
            Current.setDictionarys(obj.getData());
            String json = JsonUtil.toJson(obj.getData());
            // Clearing the table again here means at most one dictionary row exists after a save.
            // Errors are swallowed, which leaves the table empty until the next launch refetches
            // it.
            LitePal.deleteAll(SQLDictionary.class);
            SQLDictionary dictionary = new SQLDictionary();
            dictionary.setVersion(Current.getMyVersion().getDictionaryVersion());
            dictionary.setJson(json);
            dictionary.save();
        }, throwable -> {
        });
    }
}
