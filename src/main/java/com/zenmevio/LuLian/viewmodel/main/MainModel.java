/*
 * Makes the main screen's server calls through BaseModel's requestSubscribe. One call checks the
 * app version, may show an update dialog, and stores the returned version data in Current. The
 * other uploads the device's last coordinates. MainViewModel forwards to both methods and exposes
 * the same location LiveData instance.
 */
package com.zenmevio.LuLian.viewmodel.main;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.dialogutils.UpdateAppDialog;
import com.xuexiang.xutil.app.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class MainModel extends BaseModel {
    public MutableLiveData<String> location = new MutableLiveData<>();

    public void updateApp(Activity context) {
        requestSubscribe(api.getVersion(AppUtils.getAppVersionName()), bean -> {
            // The dialog appears only when HttpPath.getIsInside() returns "0" and the server's
            // versionCode is above the installed one; e.g. server 12 against installed 11 shows
            // it, 11 against 11 does not.
            if ("0".equals(HttpPath.getIsInside()) && bean.getData().getVersionCode() > AppUtils.getAppVersionCode()) {
                UpdateAppDialog updateAppDialog = new UpdateAppDialog(context, bean.getData(), 1);
                updateAppDialog.show();
                // When the dialog reports its update action, the hosting activity is finished.
                updateAppDialog.setUpdateAppListener(() -> context.finish());
            }
            // Runs whether or not the dialog was shown, so Current always gets the latest version
            // data from a successful response.
            Current.setMyVersion(bean.getData());
        });
    }
    public void upLocation(double lat, double lnt) {
        Map map = new HashMap();
        map.put("lastAmapLat", lat);
        map.put("lastAmapLng", lnt);
        requestSubscribe(api.location(map), bean -> {

        });
    }
}
