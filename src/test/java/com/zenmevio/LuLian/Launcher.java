package com.zenmevio.LuLian;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.zenmevio.LuLian.viewmodel.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start command's host (README): launches SplashActivity against the stand-in server, lets the
 * person's one choice on first run (同意 on the consent dialog) happen, runs the app into
 * MainActivity and prints what each screen shows. Not part of the test run (pom.xml excludes it).
 */
public class Launcher extends AppTest {
    /** The server setting's default (port 8080) unless set; AppTest takes a free port when that one is in use. */
    @BeforeClass
    public static void defaultServer() {
        System.setProperty("lulian.server", HttpPath.getBaseUrl());
    }

    @Test
    public void start() {
        System.out.println("Stand-in server at " + server.baseUrl());
        Activity splash = open(SplashActivity.class);
        print(splash);
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            System.out.println("> 同意");
            tap(consent.findViewById(R.id.tv_sure));
        }
        settle();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        MainActivity main = follow(MainActivity.class);
                waitFor(() -> shown(main.getWindow().getDecorView()).contains("[image"));
        print(main);
    }

    private void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        System.out.println(shown(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            System.out.println(shown(dialog.getWindow().getDecorView()));
        }
    }

    private static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (address(view) != null)
            out.append("[image ").append(address(view)).append("]\n");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }
}
