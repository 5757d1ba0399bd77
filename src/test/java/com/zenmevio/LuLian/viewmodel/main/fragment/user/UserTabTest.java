package com.zenmevio.LuLian.viewmodel.main.fragment.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Base of the tests that start on MainActivity's 我的 tab: opening it, tapping, reading views. */
public abstract class UserTabTest extends AppTest {

    /** A person's tap: the app ignores taps less than 0.5 s apart, so its last-tap time is cleared first. */
    public static void tap(View view) {
        try {
            Field last = Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        view.performClick();
        settle();
    }

    /** Opens MainActivity (push prompt answered before) and taps its 我的 tab. */
    protected MainActivity openUserTab() {
        SharedPreUtil.WriteData(app(), "isPush", "isPush");
        MainActivity main = open(MainActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ctlMain)).getChildAt(0);
        tap(tabs.getChildAt(3));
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
}
