package com.zenmevio.LuLian.viewmodel.main.fragment.user;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.viewmodel.login.LoginActivity;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UserFragmentTest extends UserTabTest {

    @Test
    public void profileShowsNameBalancesAndStatusPerUser() {
        MainActivity main = openUserTab();
        assertEquals("请点击登陆", text(main, R.id.tvUserName));
        assertEquals("0", text(main, R.id.tvFreight));
        assertEquals(View.GONE, main.findViewById(R.id.imUserState).getVisibility());
        tap(main.findViewById(R.id.lyUserLogin));
        assertEquals(LoginActivity.class.getName(), started());

        login("13900000000");
        EventBus.getDefault().post("login");
        waitFor(() -> text(main, R.id.tvUserName).equals("王建国（司机）"));
        assertEquals("1200.5", text(main, R.id.tvFreight));
        assertEquals("300.0", text(main, R.id.tvOilCode));
        assertEquals("15", text(main, R.id.tvMileageCoin));
        assertEquals("20", text(main, R.id.tvIntegral));
        assertEquals("关联车队长", text(main, R.id.tvDriver));
        assertEquals(R.mipmap.user_authenticationed, picture(main, R.id.imUserState));

        server.table("drivers").get(0).addProperty("state", 2);
        ((SmartRefreshLayout) main.findViewById(R.id.srlUser)).autoRefresh();
        waitFor(() -> picture(main, R.id.imUserState) == R.mipmap.user_frozen);

        login("13911112222");
        EventBus.getDefault().post("login");
        waitFor(() -> text(main, R.id.tvUserName).equals("13911112222"));
        assertEquals("0.0", text(main, R.id.tvFreight));
        assertEquals(R.mipmap.user_authentication, picture(main, R.id.imUserState));

        login("13922223333");
        post("app/driver/member/save", "userType=2&name=张队长&idCard=650102198001015678&idCardImgId=1&idCardReverseImgId=2&isVerification=1");
        EventBus.getDefault().post("login");
        waitFor(() -> text(main, R.id.tvUserName).equals("张队长（车队长）"));
        assertEquals("司机管理", text(main, R.id.tvDriver));
        assertEquals(R.mipmap.user_authenticationed, picture(main, R.id.imUserState));
    }
}
