package com.zenmevio.LuLian;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;



import com.zenmevio.LuLian.bean.Account;
import com.zenmevio.LuLian.bean.Car;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hdgq.locationlib.LocationOpenApi;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.DialogText;
import com.zenmevio.LuLian.bean.Driver;
import com.zenmevio.LuLian.bean.SendInfo;
import com.zenmevio.LuLian.bean.User;
import com.zenmevio.LuLian.net.HttpMethods;
import com.zenmevio.LuLian.service.LocationOpenApiService;
import com.zenmevio.LuLian.service.LocationOpenApiUtils;
import com.zenmevio.LuLian.utils.AMapLocationClientUtils;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.utils.SharedPreUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: a fresh stand-in server per test on one port for the whole run (the setting's
 * port when it is set and free, else a free one; the app's base-URL setting points at it), the app's process-wide state cleared, and the host's part of
 * running activities and services (the launcher uses the same).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;
    protected final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        String url = System.getProperty("lulian.server");
        int port = url == null ? 0 : Integer.parseInt(url.replaceAll(".*:(\\d+)/$", "$1"));
        try {
            server = StandInServer.start(port);
        } catch (IllegalStateException taken) {
            server = StandInServer.start(0);
        }
        System.setProperty("lulian.server", server.baseUrl());
        System.setProperty("lulian.isInside", "0");
        Current.setMyVersion(null);
        Current.setMyUser(new User());
        Current.setMyCar(new Car());
        Current.setMyAccount(new Account());
        Current.setNowLocation(new SendInfo());
        Current.setTrajectory(new SendInfo());
        Current.setOrderID("");
        Current.setCitys(new ArrayList<>());
        Current.setDictionarys(new ArrayList<>());
        Current.setLines(new String[10]);
        reset(com.zenmevio.LuLian.utils.Utils.class, "lastClickTime", 0L);
        reset(EventBus.class, "defaultInstance", null);
        // Singletons a new launch starts without: the location client (made on the last test's
        // application), the HTTP client, the tracking helper and service's order, the bureau's SDK
        // and the waybills its platform keeps started.
        reset(AMapLocationClientUtils.class, "utils", null);
        reset(HttpMethods.class, "instance", null);
        reset(LocationOpenApiUtils.class, "utils", null);
        LocationOpenApiService.item = null;
        LocationOpenApiService.time = 0;
        LocationOpenApi.init(app());
        Field started = LocationOpenApi.class.getDeclaredField("started");
        started.setAccessible(true);
        ((Set<?>) started.get(null)).clear();
    }

    private static void reset(Class<?> owner, String field, Object value) throws ReflectiveOperationException {
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    @After
    public void stopServer() {
        for (ActivityController<? extends Activity> c : opened)
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        server.stop();
    }

    /**
     * Signs in as the person with this phone through the server's own SMS-code login (the driver
     * is created when new), the way LoginModel stores the result: token and user.
     */
    protected Driver login(String phone) {
        String code = post("app/driver/identifyCode/code", "phone=" + phone + "&codeType=1").getAsString();
        Driver driver = new Gson().fromJson(post("app/driver/driver/login", "userName=" + phone + "&identifyCode=" + code), Driver.class);
        SharedPreUtil.WriteData(app(), "Tonken", driver.getToken());
        Current.setMyUser(driver.getDriverInfo());
        return driver;
    }

    /** Posts a form to the stand-in server and returns the reply's data. */
    protected JsonElement post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setRequestProperty("token", SharedPreUtil.ReadData(app(), "Tonken"));
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            JsonObject reply = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (reply.get("code").getAsInt() != 200) fail(path + ": " + reply);
            return reply.get("data");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Location allowed, and the device's last known fix is here. */
    protected void deviceIsAt(double lat, double lng) {
        shadowOf(app()).grantPermissions(PermissionsUtils.locationPermissions);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (network replies arrive on it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets replies in flight arrive. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Taps a control as a person would on the default screen: seen() first, then the click, past
     * the app's double-tap guard, and the main looper runs.
     */
    public static void tap(View view) {
        seen(view);
        press(view);
    }

    /** The click itself, past the app's double-tap guard; then replies in flight arrive. */
    private static void press(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        settle();
    }

    /** The topmost (last drawn) shown view with this text, or this hint while empty. */
    public static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof ViewGroup)
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        if (view instanceof TextView && (text.equals(((TextView) view).getText().toString())
                || ((TextView) view).getText().length() == 0 && text.equals(String.valueOf(((TextView) view).getHint()))))
            return view;
        return null;
    }

    /** Taps the shown text as a person would: the finger on the words reaches the view that listens around them. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no shown text " + text);
        seen(view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        press(view);
    }

    /** Types into a field the person sees. */
    public static void type(View field, String text) {
        seen(field);
        ((TextView) field).setText(text);
    }

    public static void type(Activity screen, int id, String text) {
        type(screen.findViewById(id), text);
    }

    /** Taps, one after another, the rows at these positions of the latest dialog's list. */
    public static void pick(int... rows) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        for (int row : rows) tapItem(list, row);
    }

    /** Taps, one after another, the rows that say these texts in the latest dialog's list. */
    public static void pick(String... texts) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        for (String text : texts) {
            int i = 0;
            while (!text.equals(((DialogText) list.getItemAtPosition(i)).getText())) i++;
            tapItem(list, i);
        }
    }

    /**
     * Asserts that a person can see, read and reach the view: it is shown, scrolled into its window
     * when its screen scrolls, has an area there, carries a word or a picture, and a finger on its
     * middle reaches it (or the clickable view around it) and nothing in front of it.
     */
    public static void seen(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = name(view);
        assertTrue(name + " is not shown", view.isShown());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        Rect area = new Rect();
        assertTrue(name + " has no area in the window",
                view.getGlobalVisibleRect(area) && area.intersect(0, 0, root.getWidth(), root.getHeight()));
        assertTrue(name + " shows no word or picture", readable(view));
        View reaches = view;
        while (reaches != null && !reaches.isClickable() && !reaches.isLongClickable())
            reaches = reaches.getParent() instanceof View ? (View) reaches.getParent() : null;
        View hit = hit(root, area.centerX(), area.centerY());
        assertTrue(name + " is covered by " + name(hit), hit == reaches);
    }

    /** Taps the row at this position of a list, scrolled to it as a person would. */
    public static void tapItem(AbsListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        seen(row);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
    }

    private static boolean readable(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return false;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0 || text.getHint() != null && text.getHint().length() > 0) return true;
            for (Drawable d : text.getCompoundDrawables()) if (d != null) return true;
        }
        if (view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null) return true;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        if (view.getBackground() instanceof BitmapDrawable) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (readable(((ViewGroup) view).getChildAt(i))) return true;
        return false;
    }

    /** The view a touch at (x, y) of this view's own coordinates goes to, topmost child first. */
    private static View hit(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight())
            return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                View found = hit(child, x + group.getScrollX() - child.getLeft() - (int) child.getTranslationX(),
                        y + group.getScrollY() - child.getTop() - (int) child.getTranslationY());
                if (found != null) return found;
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static String name(View view) {
        if (view == null) return "nothing";
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + " " + id + text;
    }

    /** The address of the picture an image view shows in place of a fetched one, or null. */
    public static String address(View view) {
        Drawable d = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        return d instanceof RequestBuilder.Placeholder ? ((RequestBuilder.Placeholder) d).address : null;
    }

    protected <A extends Activity> A open(Class<A> cls) {
        return open(cls, new Intent(app(), cls));
    }

    protected <A extends Activity> A open(Class<A> cls, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        settle();
        return c.get();
    }

    /** The host's part: opens the activity the app asked for last (and runs the services it asked for). */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A follow(Class<A> expected) {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName()))
            fail("expected " + expected.getSimpleName() + " to be started, got " + next);
        startServices();
        return open(expected, next);
    }

    protected void startServices() {
        Intent service;
        while ((service = shadowOf(app()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
                Robolectric.buildService(cls, service).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
