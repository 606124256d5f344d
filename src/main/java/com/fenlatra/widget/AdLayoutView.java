/*
 * A RelativeLayout base for an ad view made of an icon, a title and up to three pictures. It keeps
 * their sizes and margins in public fields, which subclasses fill in initDefaults and turn into
 * child layout params in buildViews. bindData lays a style object's values over those fields
 * through StyleParams. A field keeps its value when the style yields a negative number, so
 * subclass defaults survive getters that are missing or fail. The other methods are helpers that
 * subclasses call to measure, style and add children.
 */
package com.fenlatra.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.container.c.c;
import com.baidu.mobads.container.s.a.a;
import com.baidu.mobads.container.s.f;
import com.baidu.mobads.container.s.w;

public class AdLayoutView extends RelativeLayout {
    protected c adData;
    protected Context context;

    public ImageView iconView;
    public int iconWidthDp;
    public int iconHeightDp;
    public int iconTopDp;
    public int iconBottomDp;
    public int iconLeftDp;
    public int iconRightDp;

    public TextView titleView;
    public int titleLeftDp;
    public int titleRightDp;
    public int titleTopDp;
    public int titleBottomDp;
    public int titleFontSizeSp;
    public int titleWidth;

    public ImageView firstPicView;
    /**
     * Unlike the dp fields, picture widths and heights hold f.a results, which the shown template
     * passes straight to LayoutParams. bindData runs style values through f.a before storing them
     * here.
     */
    public int firstPicWidthPx;
    public int firstPicHeightPx;
    public int firstPicTopDp;
    public int firstPicBottomDp;
    public int firstPicLeftDp;
    public int firstPicRightDp;

    public ImageView twoPicView;
    public int twoPicWidthPx;
    public int twoPicHeightPx;
    public int twoPicTopDp;
    public int twoPicBottomDp;
    public int twoPicLeftDp;
    public int twoPicRightDp;

    public ImageView threePicView;
    public int threePicWidthPx;
    public int threePicHeightPx;
    public int threePicTopDp;
    public int threePicBottomDp;
    public int threePicLeftDp;
    public int threePicRightDp;

    public ImageView logoView;
    /**
     * addLogo reads this once through f.a, so it must be set before addLogo runs. The shown
     * template copies firstPicRightDp into it.
     */
    public int logoMarginRightDp;
    public ImageView logoBackgroundView;

    public int screenWidth;
    public int totalHeight;

    public double ratioLarge = 4;
    public double ratioMedium = 1.5;
    public double ratioSmall = 1.4;
    public double ratioStandard = 1.43;
    public double ratioWide = 2;

    /**
     * loadImage uses this as the placeholder background. applyBackground treats it as a marker and
     * never applies a backgroundColor equal to it.
     */
    public static final int defaultBackgroundColor = Color.parseColor("#F4F5F6");
    public int backgroundColor = defaultBackgroundColor;

    public static final int defaultTextColor = Color.parseColor("#666666");
    /**
     * applyTitleStyle sets the text color only when it differs from defaultTitleColor. A style
     * color equal to the default therefore leaves the TextView's own color.
     */
    public int titleFontColor = defaultTextColor;
    public int defaultTitleColor = defaultTextColor;
    public Typeface titleTypeface;
    public StyleParams params;
    /**
     * applyBackground prefers this over backgroundColor. bindData resets it to null when the style
     * has none.
     */
    public Drawable backgroundDrawable;

    /**
     * Only stores its arguments: no child views are created and no hook runs here.
     */
    public AdLayoutView(Context context, c adData) {
        super(context);
        this.context = context;
        this.adData = adData;
    }

    // Hook for subclasses.
    public void onInflate() {

    }

    // Hook for subclasses to set their default dimensions.
    public void initDefaults() {

    }

    // Hook for subclasses to add their child views.
    public void buildViews() {
    }

    /**
     * A null style object leaves every field unchanged. The int getters of StyleParams return -1
     * on failure, so the >= 0 checks keep the current value, such as a subclass's 48 for
     * iconWidthDp, while a style value of 0 is applied. Each guarded getter runs twice.
     */
    public void bindData(Object styleObject) {
        if (styleObject == null) return;
        params = new StyleParams(styleObject);
        if (params.iconWidthDp() >= 0)
            iconWidthDp = params.iconWidthDp();
        if (params.iconHeightDp() >= 0)
            iconHeightDp = params.iconHeightDp();
        if (params.iconTopDp() >= 0)
            iconTopDp = params.iconTopDp();
        if (params.iconBottomDp() >= 0)
            iconBottomDp = params.iconBottomDp();
        if (params.iconLeftDp() >= 0)
            iconLeftDp = params.iconLeftDp();
        if (params.iconRightDp() >= 0)
            iconRightDp = params.iconRightDp();
        if (params.titleLeftDp() >= 0)
            titleLeftDp = params.titleLeftDp();
        if (params.titleRightDp() >= 0)
            titleRightDp = params.titleRightDp();
        if (params.titleTopDp() >= 0)
            titleTopDp = params.titleTopDp();
        if (params.titleBottomDp() >= 0)
            titleBottomDp = params.titleBottomDp();
        if (params.titleFontSizeSp() >= 0)
            titleFontSizeSp = params.titleFontSizeSp();
        // These four are overwritten on every call. Colors fall back to the defaults, while
        // typeface and drawable become null when the style gives none.
        titleFontColor = params.titleFontColor(defaultTextColor);
        titleTypeface = params.titleTypeface();
        if (params.firstPicWidthDp() >= 0)
            firstPicWidthPx = f.a(context, params.firstPicWidthDp());
        if (params.firstPicHeightDp() >= 0)
            firstPicHeightPx = f.a(context, params.firstPicHeightDp());
        if (params.firstPicTopDp() >= 0)
            firstPicTopDp = params.firstPicTopDp();
        if (params.firstPicBottomDp() >= 0)
            firstPicBottomDp = params.firstPicBottomDp();
        if (params.firstPicLeftDp() >= 0)
            firstPicLeftDp = params.firstPicLeftDp();
        if (params.firstPicRightDp() >= 0)
            firstPicRightDp = params.firstPicRightDp();
        if (params.twoPicWidthDp() >= 0)
            twoPicWidthPx = f.a(context, params.twoPicWidthDp());
        if (params.twoPicHeightDp() >= 0)
            twoPicHeightPx = f.a(context, params.twoPicHeightDp());
        if (params.twoPicTopDp() >= 0)
            twoPicTopDp = params.twoPicTopDp();
        if (params.twoPicBottomDp() >= 0)
            twoPicBottomDp = params.twoPicBottomDp();
        if (params.twoPicLeftDp() >= 0)
            twoPicLeftDp = params.twoPicLeftDp();
        if (params.twoPicRightDp() >= 0)
            twoPicRightDp = params.twoPicRightDp();
        if (params.threePicWidthDp() >= 0)
            threePicWidthPx = f.a(context, params.threePicWidthDp());
        if (params.threePicHeightDp() >= 0)
            threePicHeightPx = f.a(context, params.threePicHeightDp());
        if (params.threePicTopDp() >= 0)
            threePicTopDp = params.threePicTopDp();
        if (params.threePicBottomDp() >= 0)
            threePicBottomDp = params.threePicBottomDp();
        if (params.threePicLeftDp() >= 0)
            threePicLeftDp = params.threePicLeftDp();
        if (params.threePicRightDp() >= 0)
            threePicRightDp = params.threePicRightDp();
        backgroundColor = params.imageBackgroundColor(defaultBackgroundColor);
        backgroundDrawable = params.imageBackground();
    }

    /**
     * Measures a view with no parent constraint to read its natural size, and leaves that
     * measurement on the view. Without layout params it assumes MATCH_PARENT by WRAP_CONTENT.
     */
    public int[] measureView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 is UNSPECIFIED with size 0. An exact width such as 300 gives EXACTLY
        // 300, while MATCH_PARENT or WRAP_CONTENT stays unbounded, so a TextView wraps here only
        // if its params carry a fixed width.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        if (params.height > 0)
            view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY));
        else
            view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    /**
     * Text size is applied on every call, so a titleFontSizeSp that is still 0 sets size 0. Any
     * Throwable, such as one from a null titleView, is passed to w.a().d and skips the remaining
     * steps.
     */
    protected void applyTitleStyle() {
        try {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleFontSizeSp);
            if (titleFontColor != defaultTitleColor)
                titleView.setTextColor(titleFontColor);
            if (titleTypeface != null)
                titleView.setTypeface(titleTypeface);
        } catch (Throwable e) {
            w.a().d(e);
        }
    }


    /**
     * A null imageView skips every step. The id lets sibling rules reference the view, and the
     * default color fills the view behind the image.
     */
    protected void loadImage(ImageView imageView, int id, String url) {
        if (imageView != null) {
            imageView.setId(id);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setBackgroundColor(defaultBackgroundColor);
            a.a().a(url, imageView);
        }
    }

    /**
     * 应用背景颜色/背景图片效果
     */
    protected void applyBackground(ImageView imageView) {
        // A drawable wins over a color. A color equal to defaultBackgroundColor is skipped, so the
        // view keeps its existing background, such as the one loadImage set.
        if (imageView != null) {
            if (backgroundDrawable != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    imageView.setBackground(backgroundDrawable);
                } else {
                    imageView.setBackgroundDrawable(backgroundDrawable);
                }
            } else if (backgroundColor != defaultBackgroundColor) {
                imageView.setBackgroundColor(backgroundColor);
            }
        }
    }

    /**
     * Each call adds two new children with the fixed ids 10005 and 10006, so a second call leaves
     * duplicate ids. The sizes 25 by 13 and 13 by 13 both go through f.a.
     */
    public void addLogo() {
        logoView = new ImageView(context);
        logoView.setId(10005);
        a.a().a("https://cpro.baidustatic.com/cpro/logo/sdk/mob-adIcon_2x.png", logoView);
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(
                f.a(context, 25.0F),
                f.a(context, 13.0F));
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        logoParams.setMargins(0, 0, f.a(context, logoMarginRightDp), 0);
        addView(logoView, logoParams);

        logoBackgroundView = new ImageView(context);
        logoBackgroundView.setId(10006);
        logoBackgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        a.a().a("https://cpro.baidustatic.com/cpro/logo/sdk/new-bg-logo.png", logoBackgroundView);
        RelativeLayout.LayoutParams logoBackgroundParams = new RelativeLayout.LayoutParams(
                f.a(context, 13.0F),
                f.a(context, 13.0F));
        logoBackgroundParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Sits left of the logo icon (id 10005).
        logoBackgroundParams.addRule(RelativeLayout.LEFT_OF, 10005);
        addView(logoBackgroundView, logoBackgroundParams);
    }

}
