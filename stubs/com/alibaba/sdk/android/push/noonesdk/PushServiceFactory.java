// Stand-in for Aliyun push's PushServiceFactory: getCloudPushService returns the process's
// RecordingCloudPushService; init (called once when the app starts) begins a fresh record.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public final class PushServiceFactory {
    private static RecordingCloudPushService service = new RecordingCloudPushService();

    public static void init(Context applicationContext) {
        service = new RecordingCloudPushService();
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }
}
