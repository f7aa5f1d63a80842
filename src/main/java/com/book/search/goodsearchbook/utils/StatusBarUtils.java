/*
 * Sets the status bar color and switches status bar icons to a dark style. applyStatusBarDarkMode
 * tries two reflection-based vendor routines in turn, then falls back to the standard
 * light-status-bar flag from M onward, and reports which one took effect. Each vendor routine
 * returns false instead of throwing when the hidden class, field or method it needs is absent.
 */
package com.book.search.goodsearchbook.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    /**
     * 设置状态栏的颜色
     */
    public static void setStatusBarColor(Activity activity,int statusColor){

        // statusColor is a color resource id resolved through getResources(); below LOLLIPOP the
        // call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setStatusBarColor(activity.getResources().getColor(statusColor));

        }
    }
    
    
    
    /**
     * Returns 1 if setMiuiDarkStatusBar succeeded, 2 if setMeizuDarkStatusBar did, 3 if the
     * standard flag was set, and 0 if none applied or the SDK is below KITKAT.
     */
    public static int applyStatusBarDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (setMiuiDarkStatusBar(activity.getWindow(), true)) {
                return 1;
            } else if (setMeizuDarkStatusBar(activity.getWindow(), true)) {
                return 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility sets the flag word to exactly this flag, which asks the
                // system for dark status bar icons.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                return 3;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }
    
    public static boolean setMeizuDarkStatusBar(Window window, boolean darkModel) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The static bit is read with a null receiver. The instance flag word is then set
                // or cleared with that bit and written back through setAttributes so the window
                // applies it.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkModel) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            
            }
        }
        return result;
    }
    
    
    public static boolean setMiuiDarkStatusBar(Window window, boolean darkModel) {
        boolean result = false;
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                
                int darkModeFlag = field.getInt(layoutParams);
                Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkModel) {
                    // setExtraFlags takes a value and a mask: passing the flag as both sets it,
                    // while passing 0 with the flag as mask clears it.
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    setExtraFlags.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }
    
    
}
