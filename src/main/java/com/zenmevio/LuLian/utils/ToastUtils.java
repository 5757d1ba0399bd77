package com.zenmevio.LuLian.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zenmevio.LuLian.base.BaseApplication;

/**
 * @function 吐司提示
 * Every kind shows a short Toast on the application context. Calls from other threads are posted
 * to the main thread; null or empty text shows nothing.
 */
public class ToastUtils {
    private static ToastUtils instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static synchronized ToastUtils getInstance() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }

    public void showNormalToast(String text) {
        show(text);
    }

    public void showInfoToast(String text) {
        show(text);
    }

    public void showSuccessToast(String text) {
        show(text);
    }

    public void showWarningToast(String text) {
        show(text);
    }

    public void showErrorToast(String text) {
        show(text);
    }

    private void show(String text) {
        if (text == null || text.isEmpty() || BaseApplication.context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.context, text, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(() -> Toast.makeText(BaseApplication.context, text, Toast.LENGTH_SHORT).show());
        }
    }
}
