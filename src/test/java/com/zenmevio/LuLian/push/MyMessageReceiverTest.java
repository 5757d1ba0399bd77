/*
 * Delivers push notifications as broadcasts and checks how an open MainActivity reacts: the test
 * first waits until the balance shown on 我的 comes from the server, then changes that balance on
 * the server so the next reload is visible.
 */
package com.zenmevio.LuLian.push;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyMessageReceiverTest extends AppTest {

    /** Delivers a notification the way the push service does: a broadcast to the app's receiver. */
    private void push(String extraMap) {
        // The receive action is what routes the broadcast to the app's push receiver; extraMap
        // carries the JSON it acts on.
        Intent intent = new Intent(MessageReceiver.ACTION_RECEIVE);
        intent.putExtra("title", "路联");
        intent.putExtra("summary", "您有新的消息");
        intent.putExtra("extraMap", extraMap);
        app().sendBroadcast(intent);
        settle();
    }

    /** P2: sendCode 6 clears the current order and reloads the balances on 我的; 11 turns the main screen to 订单. */
    @Test
    public void pushesRefreshTheOpenScreens() {
        SharedPreUtil.WriteData(app(), "isPush", "isPush");
        login("13900000000");
        Current.setOrderID("300");
        MainActivity main = open(MainActivity.class);
        TextView freight = main.findViewById(R.id.tvFreight);
        ViewPager tabs = main.findViewById(R.id.vpMain);
        waitFor(() -> "1200.5".equals(freight.getText().toString()));

        server.table("drivers").get(0).getAsJsonObject("account").addProperty("accountBalance", 1500);
        push("{\"sendCode\":\"6\",\"orderId\":\"300\"}");
        // The server stores 1500 and the field shows "1500.0", so this text can only come from the
        // reload the push triggered.
        waitFor(() -> "1500.0".equals(freight.getText().toString()));
        assertEquals("", Current.getOrderID());
        assertEquals(0, tabs.getCurrentItem());

        push("{\"sendCode\":\"11\"}");
        // No wait is needed here: push already settles the main looper before returning.
        assertEquals(2, tabs.getCurrentItem());
    }
}
