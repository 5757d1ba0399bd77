/*
 * Checks the complaint list reached from the user tab. An answered complaint is seeded straight
 * into the server table, and a pending one is filed through the insert endpoint. Both appear, with
 * the newly filed one first.
 */
package com.zenmevio.LuLian.viewmodel.complaint;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.viewmodel.main.fragment.user.UserTabTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ComplaintListActivityTest extends UserTabTest {
    /**
     * Reads the text of one view in a given row of the list; row 0 is the topmost child.
     */
    private static String text(ViewGroup list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** K1: 我的 投诉反馈 lists the driver's complaints newest first, a pending one and an answered one. */
    @Test
    public void listShowsPendingAndAnsweredComplaints() {
        login("13900000000");
        // Seeded with state 2 and a reply so it renders as answered; memberId matches the
        // logged-in driver.
        server.table("complaints").add(JsonParser.parseString("{id:'900',memberId:'100',state:2,infoContent:'运费到账慢',"
                + "createTime:'2024-03-01 09:00:00',replyContent:'已加快处理',replyTime:'2024-03-02 10:00:00'}").getAsJsonObject());
        // Filed through the endpoint after the seeded row, so it is the newer of the two and must
        // sort to row 0.
        post("app/driver/complaint/insert", "infoContent=回执单无法上传");
        tap(openUserTab().findViewById(R.id.lyComplaintFeedback));
        ComplaintListActivity screen = follow(ComplaintListActivity.class);
        ViewGroup list = screen.findViewById(R.id.rvComplaintList);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("回执单无法上传", text(list, 0, R.id.txt_Wen));
        assertEquals("等待回复", text(list, 0, R.id.txt_Da));
        // Only the four-character prefix is compared, because the pending row's submit time is the
        // moment of the insert.
        assertEquals("提交于：", text(list, 0, R.id.txt_Time).substring(0, 4));
        assertEquals("运费到账慢", text(list, 1, R.id.txt_Wen));
        assertEquals("已加快处理", text(list, 1, R.id.txt_Da));
        assertEquals("回复于：2024-03-02 10:00:00", text(list, 1, R.id.txt_Time));
    }
}
