package com.zenmevio.LuLian.viewmodel.splash;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;


public class SplashActivityTest extends AppTest {
    @Test
    public void runsIntoMainActivity() {
        SharedPreUtil.WriteData(app(), "First", "OK");
        open(SplashActivity.class);
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        MainActivity main = follow(MainActivity.class);
        settle();
    }
}
