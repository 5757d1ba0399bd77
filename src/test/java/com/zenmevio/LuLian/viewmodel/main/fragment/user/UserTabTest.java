package com.zenmevio.LuLian.viewmodel.main.fragment.user;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Base of the tests that start on MainActivity's 我的 tab: opening it, tapping, reading views. */
public abstract class UserTabTest extends AppTest {

    /** Opens MainActivity (push prompt answered before) and taps its 我的 tab. */
    protected MainActivity openUserTab() {
        SharedPreUtil.WriteData(app(), "isPush", "isPush");
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.ctlMain), "我的");
        return main;
    }

    public static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static int picture(android.app.Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The class name of the activity the app started last (and forgets it). */
    protected String started() {
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    /** The person picks one photo in the image chooser the activity opened last. */
    protected void pickPhoto(android.app.Activity activity, String name) {
        android.content.Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        java.io.File photo = new java.io.File(app().getCacheDir(), name);
        try {
            java.nio.file.Files.write(photo.toPath(), name.getBytes());
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        com.lwkandroid.imagepicker.data.ImageBean bean = new com.lwkandroid.imagepicker.data.ImageBean();
        bean.setImagePath(photo.getPath());
        java.util.ArrayList<com.lwkandroid.imagepicker.data.ImageBean> beans = new java.util.ArrayList<>();
        beans.add(bean);
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK,
                new android.content.Intent().putParcelableArrayListExtra("ImageBeans", beans));
        settle();
    }

    /** Hands the result a finished activity set back to the activity that started it. */
    protected static void returnResult(android.app.Activity from, android.app.Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    /** Whether the screen's loading dialog is up (a request of the screen is in flight). */
    public static boolean loading(android.app.Activity activity) {
        try {
            Field f = com.zenmevio.LuLian.base.BaseVMActivity.class.getDeclaredField("loading");
            f.setAccessible(true);
            return ((android.app.Dialog) f.get(activity)).isShowing();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The SMS code the screen received from the server (the code the person reads on the phone). */
    public static String smsCode(android.app.Activity activity) {
        try {
            Field f = activity.getClass().getDeclaredField("code");
            f.setAccessible(true);
            return (String) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

}
