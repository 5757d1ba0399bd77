/*
 * Covers adding and editing a vehicle through the car info screen, reached from the car list under
 * the 我的 tab. pick answers the image picker with a small temp file and waits until the latest
 * dialog closes. choose taps a single-select sheet entry by its text. Both act on the same screen
 * instance, so fields set earlier stay in place. The tests check the validation toasts in the
 * order the screen reports them, the rows written to the server's cars table, and how reviewed and
 * rejected cars are shown.
 */
package com.zenmevio.LuLian.viewmodel.carinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.DialogText;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.utils.dialogutils.SingleSelectDialog;
import com.zenmevio.LuLian.viewmodel.carlist.CarListActivity;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.zenmevio.LuLian.viewmodel.carlist.CarListActivityTest.json;
import static com.zenmevio.LuLian.viewmodel.carlist.CarListActivityTest.userTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CarInfoActivityTest extends AppTest {
    /** Taps the photo slot and answers the picker with one image file. */
    void pick(Activity a, int slot) throws IOException {
        // The slot tap starts the picker activity, and its intent is kept so the result is
        // delivered against that request.
        tap(a.findViewById(slot));
        Intent request = shadowOf(a).getNextStartedActivity();
        ImageBean image = new ImageBean();
        // A file is created so that the returned path points at something on disk; its content is
        // the four bytes written explicitly.
        File file = File.createTempFile("licence", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        image.setImagePath(file.getPath());
        ArrayList<ImageBean> images = new ArrayList<>(List.of(image));
        // The image list travels under the extra key ImageBeans with RESULT_OK, as a picker answer
        // would.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", images));
        // Assumes the pick showed a dialog; with none shown, getLatestDialog returns null and this
        // check throws.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the type or length picker and chooses the item with this text. */
    static void choose(Activity a, int field, String text) {
        // Every item whose text matches is tapped; if none match, nothing is tapped and the field
        // keeps its old value.
        tap(a.findViewById(field));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView items = sheet.findViewById(R.id.listView);
        for (int i = 0; i < items.getCount(); i++)
            if (text.equals(((DialogText) items.getAdapter().getItem(i)).getText()))
                tapItem(items, i);
    }

    /** The car list as the driver 13900000000 reaches it (我的 → 车辆管理), photos allowed. */
    private CarListActivity carList() {
        login("13900000000");
        // Image permissions are granted up front, so the photo slots start the picker directly.
        shadowOf(app()).grantPermissions(PermissionsUtils.imgPermissions);
        MainActivity main = open(MainActivity.class);
        userTab(main);
        tap(main.findViewById(R.id.lyVehicleManagement));
        return follow(CarListActivity.class);
    }

    @Test
    public void addsACarWithLicencePhotosAndAPermitForHeavyCars() throws IOException {
        CarListActivity list = carList();
        tap(list.findViewById(R.id.txt_right_title));
        CarInfoActivity screen = follow(CarInfoActivity.class);
        pick(screen, R.id.imFrontDrivingLicense);
        pick(screen, R.id.imSubpageDrivingLicense);
        seen(screen.findViewById(R.id.etCarNum));
        ((EditText) screen.findViewById(R.id.etCarNum)).setText("新C24680");
        // Type 平板, length 13 and mass 4500 later appear in the table as carTypeId 13, carLengthId
        // 25 and vclTn 4500.
        choose(screen, R.id.tvCarType, "平板");
        choose(screen, R.id.tvCarLength, "13");
        seen(screen.findViewById(R.id.etTotalMass));
        ((EditText) screen.findViewById(R.id.etTotalMass)).setText("4500");
        tap(screen.findViewById(R.id.btSubmit));
        // At 4500 kg the permit photo is required, so the first submit stops with this toast and
        // nothing is saved.
        assertEquals("总质量大于等于4500KG，请上传道路运输许可证", ShadowToast.getTextOfLatestToast());
        pick(screen, R.id.imRoadTransportCertificate);
        tap(screen.findViewById(R.id.btSubmit));
        waitFor(screen::isFinishing);
        assertEquals("认证信息提交成功", ShadowToast.getTextOfLatestToast());
        // Index 1 because the driver already has one car at index 0, which is also why the list
        // ends with two rows.
        JsonObject car = server.table("cars").get(1);
        assertEquals("新C24680", car.get("carNum").getAsString());
        assertEquals(13, car.get("carTypeId").getAsInt());
        assertEquals(25, car.get("carLengthId").getAsInt());
        assertEquals(4500, car.get("vclTn").getAsInt());
        assertTrue(car.has("drivingLicenseId") && car.has("drivingLicenseReverseId") && car.has("permitNumberImgId"));
        // The first tab of the car list reloads after the submission and grows to two rows.
        Fragment all = list.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> ((ViewGroup) all.getView().findViewById(R.id.rvCarList)).getChildCount() == 2);
    }

    @Test
    public void checksPlatesPrefillsKnownCarsAndLocksReviewedOnes() throws IOException {
        // Seeds a rejected car (state 4) with an error description, beside the driver's existing
        // car.
        server.table("cars").add(json("{'id':'202','memberId':'100','driverId':'100','carNum':'新D13579','carTypeId':11,'carLengthId':21,'state':4,"
                + "'vclTn':4000,'drivingLicenseId':'1','drivingLicenseReverseId':'2','verificationErrorDesc':'行驶证照片不清晰'}"));
        CarListActivity list = carList();
        ViewGroup rows = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvCarList);
        waitFor(() -> rows.getChildCount() == 2);

        // Row 0 is the driver's existing car, which opens read-only: submit is hidden, the plate
        // is disabled, and the type field no longer opens the single-select sheet.
        tap(rows.getChildAt(0));
        CarInfoActivity reviewed = follow(CarInfoActivity.class);
        assertEquals("此车辆信息已审核，无法修改", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, reviewed.findViewById(R.id.btSubmit).getVisibility());
        assertFalse(reviewed.findViewById(R.id.etCarNum).isEnabled());
        tap(reviewed.findViewById(R.id.tvCarType));
        assertFalse(ShadowDialog.getLatestDialog() instanceof SingleSelectDialog);

        // Row 1 is the seeded car, so its verificationErrorDesc appears in the error area.
        tap(rows.getChildAt(1));
        CarInfoActivity rejected = follow(CarInfoActivity.class);
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.lyErrorMsg).getVisibility());
        assertEquals("行驶证照片不清晰", ((TextView) rejected.findViewById(R.id.tvErrorMsg)).getText().toString());
        // The view model is read by reflection so the test can wait until the car details have
        // loaded before editing the mass.
        CarInfoViewModel vm = ReflectionHelpers.getField(rejected, "vm");
        waitFor(() -> vm.carInfoMsg.getValue() != null);
        seen(rejected.findViewById(R.id.etTotalMass));
        ((EditText) rejected.findViewById(R.id.etTotalMass)).setText("4200");
        tap(rejected.findViewById(R.id.btSubmit));
        waitFor(rejected::isFinishing);
        // Editing updates the row in place: the table still has two cars, and index 1 now holds
        // 4200.
        assertEquals(2, server.table("cars").size());
        assertEquals(4200, server.table("cars").get(1).get("vclTn").getAsInt());

        // A blank add form reports one problem per submit, in order: the front licence photo, then
        // the plate, then the plate format.
        tap(list.findViewById(R.id.txt_right_title));
        CarInfoActivity added = follow(CarInfoActivity.class);
        tap(added.findViewById(R.id.btSubmit));
        assertEquals("请上传行驶证正面", ShadowToast.getTextOfLatestToast());
        pick(added, R.id.imFrontDrivingLicense);
        pick(added, R.id.imSubpageDrivingLicense);
        tap(added.findViewById(R.id.btSubmit));
        assertEquals("请填写车牌号", ShadowToast.getTextOfLatestToast());
        EditText plate = added.findViewById(R.id.etCarNum);
        seen(plate);
        // 新I12345 is rejected as soon as it is typed, without a submit.
        plate.setText("新I12345");
        assertEquals("请填写正确的车牌号", ShadowToast.getTextOfLatestToast());
        // A plate already on record fills in type 自卸, length 9.6 and mass 25000.
        plate.setText("新A12345");
        waitFor(() -> "自卸".equals(((TextView) added.findViewById(R.id.tvCarType)).getText().toString()));
        assertEquals("9.6", ((TextView) added.findViewById(R.id.tvCarLength)).getText().toString());
        assertEquals("25000", ((EditText) added.findViewById(R.id.etTotalMass)).getText().toString());
    }
}
