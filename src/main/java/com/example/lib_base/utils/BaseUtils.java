package com.example.lib_base.utils;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseUtils {

    /**
     * Shared by all callers, so clicks on different views count as one sequence.
     */
    private static long lastClickTime;

    /**
     * count distinct values of [min, max] in random order.
     */
    public static List<Integer> genUniqueRandomVal(int min, int max, int count) {
        // The whole range is built first, so count must be 0 to max - min + 1 or subList throws.
        // For example, (1, 5, 3) might give [4, 1, 5].
        List<Integer> values = new ArrayList<>();
        for (int i = min; i <= max; i++) values.add(i);
        Collections.shuffle(values);
        return new ArrayList<>(values.subList(0, count));
    }

    /**
     * Colours the status bar; on a light colour its icons turn dark.
     */
    public static void setStatusBar(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Alpha is forced to opaque before the luminance is measured. Above 0.5 counts as light,
        // and the icons turn dark.
        if (ColorUtils.calculateLuminance(color | 0xFF000000) > 0.5) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        else flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * True for a second call within half a second of the last one.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        // The first call is never fast. With calls at 1000 and 1400 ms, the second is fast. Every
        // call becomes the new reference.
        boolean fast = lastClickTime > 0 && time - lastClickTime < 500;
        lastClickTime = time;
        return fast;
    }
}
