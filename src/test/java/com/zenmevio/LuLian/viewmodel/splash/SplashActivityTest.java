package com.zenmevio.LuLian.viewmodel.splash;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class SplashActivityTest extends AppTest {
    @Test
    public void loggedInDriverRunsIntoMainActivity() {
        SharedPreUtil.WriteData(app(), "First", "OK");
        login("13900000000");
        open(SplashActivity.class);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        MainActivity main = follow(MainActivity.class);
        waitFor(() -> "王建国".equals(com.zenmevio.LuLian.bean.Current.getMyUser().getTrueName()));
        assertEquals("13900000000", com.zenmevio.LuLian.bean.Current.getMyUser().getUserName());
    }
}
