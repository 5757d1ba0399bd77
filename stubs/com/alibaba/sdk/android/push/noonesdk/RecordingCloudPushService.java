// Stand-in for the Aliyun push service behind CloudPushService: no push server; it records the
// device id, bound account, and tags per target, and answers each call through its
// CommonCallback on the main thread: onSuccess, or onFailed("INVALID_ARGUMENT", ...) for an empty
// account or tag list. getAccount/getTags let a host see what the app bound.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class RecordingCloudPushService implements CloudPushService {
    private final Map<Integer, Set<String>> tags = new HashMap<>();
    private String deviceId;
    private String account;

    RecordingCloudPushService() {
    }

    @Override
    public synchronized void register(Context context, CommonCallback callback) {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        succeed(callback, "success");
    }

    @Override
    public synchronized String getDeviceId() {
        return deviceId;
    }

    @Override
    public synchronized void bindAccount(String account, CommonCallback callback) {
        if (TextUtils.isEmpty(account)) {
            fail(callback, "account is empty");
            return;
        }
        this.account = account;
        succeed(callback, "success");
    }

    @Override
    public synchronized void unbindAccount(CommonCallback callback) {
        account = null;
        succeed(callback, "success");
    }

    @Override
    public synchronized void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
        if (tags == null || tags.length == 0) {
            fail(callback, "tags are empty");
            return;
        }
        tagSet(target).addAll(Arrays.asList(tags));
        succeed(callback, "success");
    }

    @Override
    public synchronized void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
        if (tags == null || tags.length == 0) {
            fail(callback, "tags are empty");
            return;
        }
        tagSet(target).removeAll(Arrays.asList(tags));
        succeed(callback, "success");
    }

    /** The bound account, or null. */
    public synchronized String getAccount() {
        return account;
    }

    /** A copy of the tags bound for the target (DEVICE_TARGET, ACCOUNT_TARGET, ALIAS_TARGET). */
    public synchronized Set<String> getTags(int target) {
        return new LinkedHashSet<>(tagSet(target));
    }

    private Set<String> tagSet(int target) {
        Set<String> set = tags.get(target);
        if (set == null) {
            set = new LinkedHashSet<>();
            tags.put(target, set);
        }
        return set;
    }

    private void succeed(CommonCallback callback, String response) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(response));
        }
    }

    private void fail(CommonCallback callback, String message) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onFailed("INVALID_ARGUMENT", message));
        }
    }
}
