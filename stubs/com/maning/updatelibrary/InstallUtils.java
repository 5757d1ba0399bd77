// Stand-in for maning's InstallUtils (APK download and install). startDownload fetches the URL
// with OkHttp into the APK path (default: cache dir/update/update.apk) on OkHttp's own thread and
// reports onStart, onLoading(total, current) (only when the size is known, at each whole percent),
// onComplete(path), onFail(e) or, after cancleDownload, cancle() on the main thread. installAPK
// opens the file with an ACTION_VIEW intent of the APK mime type (a file: Uri, as the platform has
// no FileProvider) and answers onSuccess, or onFail when the file is missing or nothing handles it.
package com.maning.updatelibrary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class InstallUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static Call currentCall;

    private final Context context;
    private String apkUrl;
    private String apkPath;
    private DownloadCallBack callBack;

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        void cancle();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }

    private InstallUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static InstallUtils with(Context context) {
        return new InstallUtils(context);
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public InstallUtils setApkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public static synchronized boolean isDownloading() {
        return currentCall != null;
    }

    public static synchronized void cancleDownload() {
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

    public void startDownload() {
        Handler main = new Handler(Looper.getMainLooper());
        DownloadCallBack cb = callBack;
        File file = apkPath != null ? new File(apkPath) : new File(new File(context.getCacheDir(), "update"), "update.apk");
        main.post(cb::onStart);
        Request request;
        try {
            request = new Request.Builder().url(apkUrl).build();
        } catch (RuntimeException e) {
            main.post(() -> cb.onFail(e));
            return;
        }
        Call call = CLIENT.newCall(request);
        synchronized (InstallUtils.class) {
            currentCall = call;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(call);
                main.post(() -> {
                    if (call.isCanceled()) {
                        cb.cancle();
                    } else {
                        cb.onFail(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + apkUrl);
                    }
                    File dir = file.getParentFile();
                    if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    long total = body.contentLength();
                    long current = 0;
                    long lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            current += n;
                            long percent = total > 0 ? current * 100 / total : -1;
                            if (total > 0 && percent != lastPercent) {
                                lastPercent = percent;
                                long done = current;
                                main.post(() -> cb.onLoading(total, done));
                            }
                        }
                    }
                    finish(call);
                    main.post(() -> cb.onComplete(file.getAbsolutePath()));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    private static synchronized void finish(Call call) {
        if (currentCall == call) {
            currentCall = null;
        }
    }

    /**
     * Always passes a file: Uri, whereas the library's installAPK builds a FileProvider content
     * Uri on Android 7 and later.
     */
    public static void installAPK(Activity activity, String filePath, InstallCallBack callBack) {
        File file = new File(filePath);
        if (!file.isFile()) {
            callBack.onFail(new FileNotFoundException(filePath));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
            callBack.onSuccess();
        } catch (ActivityNotFoundException e) {
            callBack.onFail(e);
        }
    }
}
