/*
 * Reads style values from an object of any type by calling its getters by name through f.a, so the
 * style class needs no shared interface. Each public accessor maps to one getter name and swallows
 * failures. Int accessors return -1, color accessors a caller-given fallback, and the typeface and
 * drawable accessors null. Errors go to w.a().d and are never rethrown.
 */
package com.fenlatra.widget;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.baidu.mobads.container.c.f;
import com.baidu.mobads.container.s.w;

public class StyleParams {
    /**
     * Never null-checked here; the only shown caller returns early on a null style object.
     */
    private Object target;

    public StyleParams(Object target) {
        this.target = target;
    }

    /**
     * Any Throwable leaves -1, including the cast failure when the getter returns null or a
     * non-Integer such as a Long. To bindData, a getter that itself returns a negative value looks
     * the same as a failure.
     */
    private int invokeInt(String methodName, Object... args) {
        int result = -1;
        try {
            result = (int) f.a(target, methodName, args);
        } catch (Throwable e) {
            w.a().d(e);
        }
        return result;
    }

    /**
     * Colors need a fallback instead of -1 because every opaque ARGB color is a negative int, and
     * -1 itself is opaque white.
     */
    private int invokeIntWithDefault(String methodName, int defaultValue, Object... args) {
        int result = defaultValue;
        try {
            result = (int) f.a(target, methodName, args);
        } catch (Throwable e) {
            w.a().d(e);
        }
        return result;
    }

    /**
     * A getter that returns null and one that fails both give null, and callers cannot tell the
     * two apart.
     */
    private Typeface invokeTypeface(String methodName, Object... args) {
        Typeface result = null;
        try {
            result = (Typeface) f.a(target, methodName, args);
        } catch (Throwable e) {
            w.a().d(e);
        }
        return result;
    }

    private Drawable invokeDrawable(String methodName, Object... args) {
        Drawable result = null;
        try {
            result = (Drawable) f.a(target, methodName, args);
        } catch (Throwable e) {
            w.a().d(e);
        }
        return result;
    }

    /**
     * These accessors pass no arguments and return the getter's number unchanged; any conversion
     * happens in the caller.
     */
    public int iconWidthDp() {
        return invokeInt("getIconWidthDp");
    }

    public int iconHeightDp() {
        return invokeInt("getIconHeightDp");
    }

    public int iconTopDp() {
        return invokeInt("getIconTopDp");
    }

    public int iconBottomDp() {
        return invokeInt("getIconBottomDp");
    }

    public int iconLeftDp() {
        return invokeInt("getIconLeftDp");
    }

    public int iconRightDp() {
        return invokeInt("getIconRightDp");
    }

    public int titleLeftDp() {
        return invokeInt("getTitleLeftDp");
    }

    public int titleRightDp() {
        return invokeInt("getTitleRightDp");
    }

    public int titleTopDp() {
        return invokeInt("getTitleTopDp");
    }

    public int titleBottomDp() {
        return invokeInt("getTitleBottomDp");
    }

    public int titleFontSizeSp() {
        return invokeInt("getTitleFontSizeSp");
    }

    /**
     * A failing getter yields defaultValue; bindData passes defaultTextColor.
     */
    public int titleFontColor(int defaultValue) {
        return invokeIntWithDefault("getTitleFontColor", defaultValue);
    }

    public Typeface titleTypeface() {
        return invokeTypeface("getTitleFontTypeFace");
    }

    public int firstPicWidthDp() {
        return invokeInt("getFirstPicWidthDp");
    }

    public int firstPicHeightDp() {
        return invokeInt("getFirstPicHeightDp");
    }

    public int firstPicTopDp() {
        return invokeInt("getFirstPicTopDp");
    }

    public int firstPicBottomDp() {
        return invokeInt("getFirstPicBottomDp");
    }

    public int firstPicLeftDp() {
        return invokeInt("getFirstPicLeftDp");
    }

    public int firstPicRightDp() {
        return invokeInt("getFirstPicRightDp");
    }

    public int twoPicWidthDp() {
        return invokeInt("getTwoPicWidthDp");
    }

    public int twoPicHeightDp() {
        return invokeInt("getTwoPicHeightDp");
    }

    public int twoPicTopDp() {
        return invokeInt("getTwoPicTopDp");
    }

    public int twoPicBottomDp() {
        return invokeInt("getTwoPicBottomDp");
    }

    public int twoPicLeftDp() {
        return invokeInt("getTwoPicLeftDp");
    }

    public int twoPicRightDp() {
        return invokeInt("getTwoPicRightDp");
    }

    public int threePicWidthDp() {
        return invokeInt("getThreePicWidthDp");
    }

    public int threePicHeightDp() {
        return invokeInt("getThreePicHeightDp");
    }

    public int threePicTopDp() {
        return invokeInt("getThreePicTopDp");
    }

    public int threePicBottomDp() {
        return invokeInt("getThreePicBottomDp");
    }

    public int threePicLeftDp() {
        return invokeInt("getThreePicLeftDp");
    }

    public int threePicRightDp() {
        return invokeInt("getThreePicRightDp");
    }

    /**
     * bindData passes defaultBackgroundColor, which applyBackground then skips.
     */
    public int imageBackgroundColor(int defaultValue) {
        return invokeIntWithDefault("getImageBackgroundColor", defaultValue);
    }

    public Drawable imageBackground() {
        return invokeDrawable("getImageBackground");
    }
}
