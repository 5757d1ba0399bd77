/*
 * Walks from the service hub into the list of member service types, then on to one type's
 * providers. It checks the row fields, that loading more past the last page adds no rows, and that
 * a refresh picks up a provider added to the server.
 */
package com.zenmevio.LuLian.viewmodel.repairtype;

import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.viewmodel.repair.RepairServiceActivity;
import com.zenmevio.LuLian.viewmodel.service.ServiceActivity;

import org.junit.Test;

import static com.zenmevio.LuLian.viewmodel.carlist.CarListActivityTest.json;
import static org.junit.Assert.assertEquals;

public class RepairServiceTypeActivityTest extends AppTest {
    /**
     * Reads the text of the view with the given id inside row `row` of a list; it fails if that
     * row or view is absent.
     */
    private static String text(ViewGroup list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** R2: 会员服务 lists the service types; a type lists its providers, and paging past the end adds nothing. */
    @Test
    public void typeListsItsProvidersPageByPage() {
        login("13900000000");
        tap(open(ServiceActivity.class).findViewById(R.id.lyMembersService));
        RepairServiceTypeActivity types = follow(RepairServiceTypeActivity.class);
        ViewGroup typeList = types.findViewById(R.id.rlServiceType);
        waitFor(() -> typeList.getChildCount() == 3);
        assertEquals("轮胎服务", text(typeList, 1, R.id.tvSeviceType));
        // Row 1 is the type whose providers the next screen lists; that list holds one seeded
        // provider.
        tap(typeList.getChildAt(1));

        RepairServiceActivity providers = follow(RepairServiceActivity.class);
        ViewGroup list = providers.findViewById(R.id.rlServiceType);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("张师傅", text(list, 0, R.id.tvContact));
        assertEquals("新市区河北东路200号", text(list, 0, R.id.tvAddress));
        SmartRefreshLayout more = providers.findViewById(R.id.srServiceType);
        more.autoLoadMore();
        // The wait lets the load-more finish before counting, so the count of 1 shows the extra
        // page added nothing.
        waitFor(() -> !more.isLoading());
        assertEquals(1, list.getChildCount());

        // The new row has the same typeId as the type opened above, so a refresh shows it as the
        // second row.
        server.table("services").add(json("{'id':'704','typeId':122,'contact':'赵师傅','contactPhone':'09914567','address':'友好北路1号'}"));
        more.autoRefresh();
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("09914567", text(list, 1, R.id.tvContactNumber));
    }
}
