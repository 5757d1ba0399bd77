/*
 * Drives the receipt upload for an order with two destinations. It creates an order on the server,
 * opens it from the in-transit orders tab, and uploads and deletes photos per destination. It then
 * finishes transport through the weight dialog and checks the order's state, weight and receipt
 * ids on the server. The screen and binding fields are set once the screen is followed, and every
 * helper below reads them, so the helpers only work after that point. Each upload or delete makes
 * the orders list reload, and reloaded waits for the new row before the next step.
 */
package com.zenmevio.LuLian.viewmodel.singlereceipt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.databinding.ActivitySingleReceiptBinding;
import com.zenmevio.LuLian.databinding.FragmentOrdersListBinding;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static com.zenmevio.LuLian.viewmodel.main.fragment.order.OrdersFragmentTest.field;
import static com.zenmevio.LuLian.viewmodel.main.fragment.order.OrdersFragmentTest.ordersTab;
import static com.zenmevio.LuLian.viewmodel.main.fragment.order.OrdersFragmentTest.row;
import static com.zenmevio.LuLian.viewmodel.main.fragment.order.OrdersFragmentTest.stateTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SingleReceiptActivityTest extends AppTest {
    private SingleReceiptActivity screen;
    private ActivitySingleReceiptBinding b;

    /**
     * Opens the destination picker and chooses the entry at index i.
     */
    private void destination(int i) {
        tap(b.tvSelectDestination);
        pick(i);
    }

    /** Picks photos in the image picker and hands them back to the screen. */
    private void pickPhotos(String... names) throws IOException {
        tap(b.lyUpdataImg);
        // The picker is launched for a result. The test builds that result itself from real files
        // instead of driving the picker.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<ImageBean> picked = new ArrayList<>();
        for (String name : names) {
            File photo = new File(app().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // Each name becomes an 8x8 PNG in the cache directory, so every path points at a
                // file that decodes as an image.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ImageBean image = new ImageBean();
            image.setImagePath(photo.getPath());
            picked.add(image);
        }
        // ImageBeans is the extra the screen reads the picked list from.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", picked));
    }

    /**
     * Waits for the list behind this screen to show a new row: each "orderRefresh" the screen posts
     * reloads it. Overlapping reloads would mix stale replies into a later one. Returns that row.
     */
    private static View reloaded(FragmentOrdersListBinding list, View before) {
        // Comparing against the previous row view catches a rebuilt row even though the count
        // stays at 1.
        waitFor(() -> list.rlOrderList.getChildCount() == 1 && list.rlOrderList.getChildAt(0) != before);
        return list.rlOrderList.getChildAt(0);
    }

    /**
     * Finishing needs two taps: the finish button, then the confirm button in its dialog.
     */
    private void finishTap() {
        tap(b.lySure);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_Comfirm));
    }

    @Test
    public void uploadsReceiptsPerDestinationAndFinishesTransport() throws IOException {
        login("13900000000");
        String id = post("app/driver/orders/insert", "goodsId=502&driverId=100&carId=200&goodWeight=8").getAsString();
        JsonObject order = server.table("orders").stream().filter(o -> o.get("id").getAsString().equals(id)).findFirst().get();
        // State 2 places the new order under state tab 3, whose row offers 提交回执单.
        order.addProperty("state", 2);
        FragmentOrdersListBinding moving = stateTab(ordersTab(open(MainActivity.class)), 3);
        waitFor(() -> moving.rlOrderList.getChildCount() == 1);
        assertEquals("提交回执单", row(moving, 0).tvStartShipping.getText().toString());
        View shown = moving.rlOrderList.getChildAt(0);
        tap(row(moving, 0).tvStartShipping);
        screen = follow(SingleReceiptActivity.class);
        // The binding is read reflectively from the screen's binding field.
        b = (ActivitySingleReceiptBinding) field(screen, "binding");
        // Granting the image permissions up front lets the picker start without a permission
        // prompt.
        shadowOf(app()).grantPermissions(PermissionsUtils.imgPermissions);

        destination(0);
        assertEquals("肃州区搅拌站", b.tvSelectDestination.getText().toString());
        pickPhotos("r1.png", "r2.png");
        waitFor(() -> b.rvImage.getChildCount() == 2);
        // The upload posted a refresh, so the next step waits for the list to settle before
        // deleting. The deletion then leaves one image for the first destination.
        shown = reloaded(moving, shown);
        tap(b.rvImage.getChildAt(1).findViewById(R.id.imDelete));
        waitFor(() -> "图片已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, b.rvImage.getChildCount());
        shown = reloaded(moving, shown);
        finishTap();
        // Finishing while the second destination has no receipt is refused.
        assertEquals("有目的地未上传回执单信息", ShadowToast.getTextOfLatestToast());

        destination(1);
        // Switching destinations reports the first destination's receipt as uploaded and hides the
        // finish button until the second has photos.
        assertEquals("上一个目的地回执单已上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, b.lySure.getVisibility());
        pickPhotos("r3.png");
        waitFor(() -> b.rvImage.getChildCount() == 1);
        reloaded(moving, shown);
        finishTap();
        // Confirming once both destinations have receipts opens the weight dialog. An empty weight
        // is refused with a toast.
        Dialog weight = ShadowDialog.getLatestDialog();
        tap(weight.findViewById(R.id.btn_Comfirm));
        assertEquals("请输入吨数", ShadowToast.getTextOfLatestToast());
        seen(weight.findViewById(R.id.txt_Weight));
        ((EditText) weight.findViewById(R.id.txt_Weight)).setText("7.5");
        tap(weight.findViewById(R.id.btn_Comfirm));
        waitFor(() -> "回执单已上传".equals(ShadowToast.getTextOfLatestToast()));
        // Finishing sets state 3 and weight 7.5. Each destination holds one receipt id: the first
        // kept one of its two photos, and the second uploaded one.
        assertEquals(3, order.get("state").getAsInt());
        assertEquals("7.5", order.get("goodWeight").getAsString());
        for (int i = 0; i < 2; i++)
            assertEquals(1, order.getAsJsonArray("destination").get(i).getAsJsonObject().get("receiptImgId").getAsString().split(",").length);
        // Closing the success dialog finishes the screen, and the order leaves the in-transit tab.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvComfirm));
        assertTrue(screen.isFinishing());
        waitFor(() -> moving.rlOrderList.getChildCount() == 0);
    }
}
