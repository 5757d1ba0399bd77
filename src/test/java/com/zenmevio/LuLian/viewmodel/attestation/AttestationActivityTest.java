/*
 * Robolectric tests for the certification screen opened from the user tab. They cover an
 * unverified driver uploading licences and choosing a company, a captain uploading both sides of
 * an ID card, and a verified driver binding, replacing and unbinding a company. A final test
 * covers the permission prompt shown before the screen opens. Each upload is a tap on an image, a
 * picked photo and a wait until loading ends; company choices go through LogisticsActivity and
 * come back as a hand-delivered result, and the drivers table is read to check what was saved.
 */
package com.zenmevio.LuLian.viewmodel.attestation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.viewmodel.carinfo.CarInfoActivity;
import com.zenmevio.LuLian.viewmodel.logistics.LogisticsActivity;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.zenmevio.LuLian.viewmodel.main.fragment.user.UserTabTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AttestationActivityTest extends UserTabTest {
    private AttestationActivity openFromUserTab() {
        // Granting the image permissions first skips the permission prompt, so the tap starts
        // AttestationActivity directly; the last test covers the prompt itself.
        shadowOf(app()).grantPermissions(PermissionsUtils.imgPermissions);
        MainActivity main = openUserTab();
        tap(main.findViewById(R.id.lyCertificationInformation));
        AttestationActivity attestation = follow(AttestationActivity.class);
        // Waits for the screen's initial load to end before any assertion reads its fields.
        waitFor(() -> !loading(attestation));
        return attestation;
    }

    /** Picks the company in row `row` of LogisticsActivity, confirms, and hands it back. */
    private void chooseCompany(AttestationActivity attestation, int row) {
        LogisticsActivity logistics = follow(LogisticsActivity.class);
        ViewGroup rows = logistics.findViewById(R.id.rvLogistics);
        // The company list fills asynchronously, and three rows is the full list these tests
        // expect.
        waitFor(() -> rows.getChildCount() == 3);
        tap(rows.getChildAt(row));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_Comfirm));
        // Robolectric does not pass the started activity's result back to its caller on its own,
        // so the chosen company is delivered to the attestation screen here.
        returnResult(logistics, attestation);
    }

    private void submit(AttestationActivity attestation, String toast) {
        tap(attestation.findViewById(R.id.btSubmit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unverifiedDriverSubmitsLicencesAndCompany() {
        login("13911112222");
        AttestationActivity attestation = openFromUserTab();
        assertTrue(((android.widget.CheckBox) attestation.findViewById(R.id.rbDriver)).isChecked());
        // Validation runs in order. With no images, the first complaint is the driving licence;
        // once that is uploaded, the qualification certificate is asked for.
        submit(attestation, "请上传驾驶证");
        tap(attestation.findViewById(R.id.imDriverLicense));
        pickPhoto(attestation, "licence.jpg");
        waitFor(() -> !loading(attestation));
        submit(attestation, "请上传从业资格证");
        tap(attestation.findViewById(R.id.imQualificationCertificate));
        pickPhoto(attestation, "qualification.jpg");
        waitFor(() -> !loading(attestation));
        tap(attestation.findViewById(R.id.lyGoLogistics));
        chooseCompany(attestation, 1);
        assertEquals("陇原建材运输有限公司", text(attestation, R.id.tvLogistics1));

        tap(attestation.findViewById(R.id.btSubmit));
        // A successful submission finishes the screen, toasts and starts CarInfoActivity. Row 1 of
        // the company list is saved as enterprise 402.
        waitFor(attestation::isFinishing);
        assertEquals("认证信息提交成功，请添加车辆", ShadowToast.getTextOfLatestToast());
        assertEquals(CarInfoActivity.class.getName(), started());
        // Index 1 of the drivers table is read as this user's record, while the verified driver in
        // a later test is read at index 0.
        JsonObject me = server.table("drivers").get(1);
        assertEquals("402", me.get("enterpriseId").getAsString());
        assertTrue(me.has("driverLicenseImgId") && me.has("qualificationCertificateNumberImgId"));
    }

    @Test
    public void captainSubmitsIdentityCard() {
        login("13922223333");
        AttestationActivity attestation = openFromUserTab();
        // rbDriver starts checked, and tapping it clears the type, so submitting first asks for a
        // user type. Choosing rbOwner then switches the required uploads to the ID card front and
        // back.
        tap(attestation.findViewById(R.id.rbDriver));
        submit(attestation, "请选择用户类型");
        tap(attestation.findViewById(R.id.rbOwner));
        submit(attestation, "请上传身份证正面");
        tap(attestation.findViewById(R.id.imIDCardFront));
        pickPhoto(attestation, "front.jpg");
        waitFor(() -> !loading(attestation));
        submit(attestation, "请上传身份证反面");
        tap(attestation.findViewById(R.id.imIDCardBack));
        pickPhoto(attestation, "back.jpg");
        waitFor(() -> !loading(attestation));

        tap(attestation.findViewById(R.id.btSubmit));
        waitFor(attestation::isFinishing);
        JsonObject me = server.table("drivers").get(1);
        // The owner choice is stored as userType 2.
        assertEquals("2", me.get("userType").getAsString());
        assertTrue(me.has("idCardImgId") && me.has("idCardReverseImgId"));
    }

    @Test
    public void verifiedDriverBindsReplacesAndUnbindsTheCompany() {
        login("13900000000");
        AttestationActivity attestation = openFromUserTab();
        assertEquals(View.VISIBLE, attestation.findViewById(R.id.lyCertificationPassed).getVisibility());
        // A verified driver sees the passed panel and the type as plain text, with the type choice
        // hidden.
        assertFalse(attestation.findViewById(R.id.rbDriver).isShown());
        assertEquals("司机", text(attestation, R.id.tvUserType));
        tap(attestation.findViewById(R.id.tvBind));
        chooseCompany(attestation, 0);
        waitFor(() -> text(attestation, R.id.tvLogistics).equals("天山煤业物流有限公司") && attestation.findViewById(R.id.tvBind).getVisibility() == View.GONE);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        tap(attestation.findViewById(R.id.tvLogistics));
        // The dialog opened from the company name offers two paths. btn_by_camera reopens the
        // company list to replace the binding, here with row 2, which the server stores as 403.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_by_camera));
        chooseCompany(attestation, 2);
        waitFor(() -> "403".equals(server.table("drivers").get(0).get("enterpriseId").getAsString()));

        tap(attestation.findViewById(R.id.tvLogistics));
        // btn_by_gallery instead asks for confirmation. Once confirmed, it unbinds the company so
        // that tvBind shows again.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_by_gallery));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否执行此操作？", text(confirm, R.id.txt_Content));
        tap(confirm.findViewById(R.id.btn_Comfirm));
        waitFor(() -> attestation.findViewById(R.id.tvBind).getVisibility() == View.VISIBLE);
        assertEquals("该公司已解绑", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void certificationAsksForCameraAndFilesFirst() {
        login("13911112222");
        MainActivity main = openUserTab();
        tap(main.findViewById(R.id.lyCertificationInformation));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("我们需要相机权限和文件访问权限来访问您的相机和文件，请授予该权限以继续使用应用。", shadowOf(ask).getMessage().toString());
        // Declining the explanation dialog toasts a failure and starts nothing.
        tap(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("权限获取失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());

        tap(main.findViewById(R.id.lyCertificationInformation));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(app()).grantPermissions(PermissionsUtils.imgPermissions);
        // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED. Passing it
        // to the permissions fragment therefore reports every permission as granted and lets the
        // screen start.
        int[] granted = new int[PermissionsUtils.imgPermissions.length];
        main.getFragmentManager().findFragmentByTag("XXPermissions").onRequestPermissionsResult(1025, PermissionsUtils.imgPermissions, granted);
        assertEquals(AttestationActivity.class.getName(), started());
    }

    private static String text(Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }
}
