/*
 * Static helpers shared across screens: input checks for phone numbers, tonnage and plates, date
 * and number formatting, a full-screen image viewer, video thumbnails, map-navigation intents and
 * bank-card number grouping. Only two things keep state. isFastDoubleClick holds one timestamp
 * shared by every caller in the app. bankCardNumAddSpace installs a watcher that keeps its own
 * fields for each EditText.
 */
package com.zenmevio.LuLian.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lwkandroid.imagepicker.data.ImageBean;
import com.zenmevio.LuLian.base.BaseApplication;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * @function 通用工具
 */
public class Utils {
    //两次点击的最短间隔
    private static final long CLICK_INTERVAL = 500;
    /**
     * Time of the last accepted click on the elapsed-realtime clock; 0 means no click has been
     * accepted yet.
     */
    private static long lastClickTime = 0;

    /**
     * True when the previous call came less than 500 ms ago. Measured on SystemClock, so a
     * paused Robolectric clock must be advanced between clicks.
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        // A rejected click does not update lastClickTime, so the interval counts from the last
        // accepted click. Clicks at 1000, 1300 and 1600 ms give false, true, false, since 1600 −
        // 1000 = 600 ≥ 500.
        if (lastClickTime != 0 && time - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    //手机号：1 开头的 11 位数字
    public static boolean isPhone(String phone) {
        // The pattern also needs a second digit of 3–9, so an 11-digit number starting "12" fails.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * A tonnage such as "12" or "12.5". Empty text passes: the tonnage is optional unless the
     * caller checks for it afterwards.
     */
    public static boolean isNumber(String str) {
        // Null also passes. The pattern needs digits on both sides of a dot, so "12." and ".5"
        // fail.
        return str == null || str.isEmpty() || str.matches("^\\d+(\\.\\d+)?$");
    }

    /**
     * Chinese plate: province character, letter, then 5 characters (6 for new-energy plates).
     * Lower-case letters count, since CarNOFormat only upper-cases what is shown.
     */
    public static boolean isCarnumberNO(String carNum) {
        if (carNum == null) {
            return false;
        }
        return carNum.trim().toUpperCase(Locale.ROOT).matches(
                "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-HJ-NP-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]$");
    }

    //拨打电话（打开拨号界面）
    public static void diallPhone(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    //今天，yyyy-MM-dd
    public static String getTime() {
        // SimpleDateFormat is not thread-safe, so a fresh instance per call keeps concurrent
        // callers apart. The date follows the device clock and time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    //今天的年、月、日
    public static String[] getData() {
        return getTime().split("-");
    }

    //选中的日期，yyyy-MM-dd
    public static String setTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * A load date "yyyy-MM-dd" shown as "MM月dd日装车"; text that is not such a date is returned
     * as it is ("" for null).
     */
    public static String setTime(String time) {
        if (time == null) {
            return "";
        }
        try {
            // parse reads from the start of the string and ignores any trailing text. Default
            // lenient parsing rolls an out-of-range month or day forward instead of throwing.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
            return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date) + "装车";
        } catch (ParseException e) {
            return time;
        }
    }

    //金额/吨数：最多两位小数，去掉末尾的 0，如 12.50 → 12.5
    public static String setTonnage(double value) {
        // new BigDecimal(double) takes the exact binary value before rounding half up, so 0.125
        // gives "0.13". toPlainString turns the stripped 100.00 into "100" rather than "1E+2".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    //弹出软键盘
    public static void showKeyboard(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    //滑动到指定位置
    public static void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    /**
     * Shows the picked image at position full screen; a tap closes it.
     */
    public static void showImage(Activity activity, List<ImageBean> list, int position) {
        // A null list, or a position outside it, shows nothing.
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        GlideUtils.setLiadImg(imageView, list.get(position).getImagePath());
        dialog.show();
    }

    /**
     * The frame at time 0 of a video file or http(s) url; null when it cannot be read. kind is
     * the thumbnail kind of the caller and does not change the frame.
     */
    public static Bitmap createVideoThumbnail(String url, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                retriever.setDataSource(url, new HashMap<>());
            } else {
                retriever.setDataSource(url);
            }
            // Asks for the frame at time 0. Any exception while setting the source or reading the
            // frame leaves the result null.
            bitmap = retriever.getFrameAtTime(0);
        } catch (Exception e) {
            bitmap = null;
        } finally {
            // release has its own try, so a failure there can neither escape nor replace the frame
            // already read.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return bitmap;
    }

    /**
     * 高德地图导航到终点；未安装时提示
     */
    public static void startNaviGao(double lat, double lng) {
        // The application context is not an Activity, so the FLAG_ACTIVITY_NEW_TASK below is
        // required to start the map app from it.
        Context context = BaseApplication.context;
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dev=0&t=0"));
        intent.setPackage("com.autonavi.minimap");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity is null when nothing in that package handles the URI, the not-installed
        // case.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.getInstance().showWarningToast("请先安装高德地图");
        }
    }

    /**
     * 百度地图导航到终点（高德坐标）；未安装时提示
     */
    public static void startNaviBai(Context context, String address, double lat, double lng) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("baidumap://map/direction?destination=name:" + Uri.encode(address == null ? "" : address)
                        + "|latlng:" + lat + "," + lng + "&coord_type=gcj02&mode=driving"));
        intent.setPackage("com.baidu.BaiduMap");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.getInstance().showWarningToast("请先安装百度地图");
        }
    }

    /*
    银行卡号，自动空格（每 4 位一组）
     */
    public static void bankCardNumAddSpace(EditText mEditText) {
        mEditText.addTextChangedListener(new TextWatcher() {
            // State passed between the three callbacks of one change: old and new lengths, whether
            // to regroup, the cursor, the rebuilt text and the space count before the change.
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;

            int location = 0;//记录光标的位置
            private final StringBuffer buffer = new StringBuffer();
            int konggeNumberB = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Counting the old spaces lets afterTextChanged work out how many spaces its
                // regrouping adds.
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ')
                        konggeNumberB++;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits that keep the length, and texts of 3 characters or fewer, stay as typed.
                onTextLength = s.length();
                buffer.append(s);
                // The setText below comes back here with isChanged set, which ends the recursion.
                if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    location = mEditText.getSelectionEnd();
                    int index = 0;
                    // Spaces are stripped first, so grouping always starts from the bare digits.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ')
                            buffer.deleteCharAt(index);
                        else
                            index++;
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    while (index < buffer.length()) {
                        // Each insertion shifts later characters right, so indexes 4, 9, 14 and 19
                        // put a space after every fourth digit: "1234567890" becomes "1234 5678
                        // 90". Digits after the 16th stay in one group.
                        if ((index == 4) || (index == 9) || (index == 14) || (index == 19)) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // The cursor only ever moves right, by the spaces added. Typing '5' after
                    // "1234" leaves the cursor at 5, and with "1234 5" it moves to 6.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    String str = buffer.toString();
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // setText re-enters this watcher and moves the cursor, so the cursor is set
                    // again afterwards.
                    mEditText.setText(str);
                    Selection.setSelection(mEditText.getText(), location);
                    isChanged = false;
                }
            }
        });
    }
}
