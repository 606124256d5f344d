package com.fenlatra.widget.banner;

import android.content.Context;
import android.widget.RelativeLayout;

import com.baidu.mobads.container.c.c;
import com.baidu.mobads.container.s.f;
import com.fenlatra.widget.template.BaseTemplateView;

/**
 * 三图水平样式
 */
public class BannerLayout extends BaseTemplateView {

    public BannerLayout(Context context, c adData) {
        super(context, adData);
    }

    @Override
    public void initDefaults() {
        super.initDefaults();

        iconWidthDp = 48;
        iconHeightDp = 48;
        iconTopDp = 10;
        iconBottomDp = 0;
        iconLeftDp = 10;
        iconRightDp = 0;

        titleLeftDp = 10;
        titleRightDp = 10;
        titleTopDp = 17;
        titleBottomDp = 5;
        titleFontSizeSp = 14;

        firstPicTopDp = 10;
        firstPicBottomDp = 15;
        firstPicLeftDp = 10;
        firstPicRightDp = 0;

        twoPicTopDp = 10;
        twoPicBottomDp = 15;
        twoPicLeftDp = 2;
        twoPicRightDp = 0;

        threePicTopDp = 10;
        threePicBottomDp = 15;
        threePicLeftDp = 2;
        threePicRightDp = 10;
    }

    @Override
    public void buildViews() {
        super.buildViews();

        screenWidth = f.b(context);
        int paddingSum = firstPicLeftDp + firstPicRightDp + twoPicLeftDp + twoPicRightDp +
                threePicLeftDp + threePicRightDp;
        paddingSum = f.a(context, paddingSum);
        // Six margins totalling 24 raw units are taken out before the remaining width is split
        // three ways. If f.a returns 72 for 24 and screenWidth is 1080, each image is (1080 - 72)
        // / 3 = 336. Integer division can leave up to 2 pixels unused.
        firstPicWidthPx = (screenWidth - paddingSum) / 3;
        // Multiplying before dividing keeps precision, and adData.d() must not be zero.
        firstPicHeightPx = firstPicWidthPx * adData.e() / adData.d();    //按原始图片比例进行缩放

        // The second and third pictures copy the first one's size so the three cells have equal
        // width and height.
        twoPicWidthPx = firstPicWidthPx;
        twoPicHeightPx = firstPicHeightPx;

        threePicWidthPx = firstPicWidthPx;
        threePicHeightPx = firstPicHeightPx;

        // Views are added in this order because text params need screenWidth from above, and the
        // lower three measure the text view through isVertical.
        addView(iconView, iconLayoutParams());
        addView(titleView, titleLayoutParams());
        addView(firstPicView, firstPicLayoutParams());
        addView(twoPicView, twoPicLayoutParams());
        addView(threePicView, threePicLayoutParams());
        resizeSelf();   //调整自身大小
    }

    @Override
    public void bindData(Object styleObject) {
        super.bindData(styleObject);
        iconView.setLayoutParams(iconLayoutParams());
        measureView(iconView);

        // This must run before the three pictures' params, because applyTitleStyle changes
        // the text that isVertical measures to choose their anchor.
        titleView.setLayoutParams(titleLayoutParams());
        firstPicView.setLayoutParams(firstPicLayoutParams());
        measureView(firstPicView);

        twoPicView.setLayoutParams(twoPicLayoutParams());
        measureView(twoPicView);

        threePicView.setLayoutParams(threePicLayoutParams());
        measureView(threePicView);
        resizeSelf();   //调整自身大小
    }

    /**
     * 设置图标布局
     */
    private RelativeLayout.LayoutParams iconLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                f.a(context, iconWidthDp),
                f.a(context, iconHeightDp));
        params.setMargins(f.a(context, iconLeftDp),
                f.a(context, iconTopDp),
                f.a(context, iconRightDp),
                f.a(context, iconBottomDp));
        return params;
    }

    /**
     * 设置文本布局
     */
    private RelativeLayout.LayoutParams titleLayoutParams() {
        // This needs screenWidth to be set first. The text takes the full width minus the icon
        // column and both text margins.
        titleWidth = screenWidth - f.a(context, iconWidthDp + iconLeftDp + iconRightDp + titleLeftDp + titleRightDp);
        applyTitleStyle();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(titleWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(f.a(context, titleLeftDp),
                f.a(context, titleTopDp),
                f.a(context, titleRightDp),
                f.a(context, titleBottomDp));
        params.addRule(RelativeLayout.RIGHT_OF, 10000);   //图标视图
        return params;
    }

    /**
     * 设置图片布局
     */
    private RelativeLayout.LayoutParams firstPicLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(firstPicWidthPx, firstPicHeightPx);
        params.setMargins(f.a(context, firstPicLeftDp),
                f.a(context, firstPicTopDp),
                f.a(context, firstPicRightDp),
                f.a(context, firstPicBottomDp));
        // Images go below whichever of the icon block or the text block is taller, so they never
        // overlap either one.
        if (isVertical()) {
            params.addRule(RelativeLayout.BELOW, 10000);
        } else {
            params.addRule(RelativeLayout.BELOW, 10001);
        }
        return params;
    }

    /**
     * 设置图片布局
     */
    private RelativeLayout.LayoutParams twoPicLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(twoPicWidthPx, twoPicHeightPx);
        params.setMargins(f.a(context, twoPicLeftDp),
                f.a(context, twoPicTopDp),
                f.a(context, twoPicRightDp),
                f.a(context, twoPicBottomDp));
        params.addRule(RelativeLayout.RIGHT_OF, 10002);
        // The second and third pictures use the same anchor test as the first, so all three stay
        // in one row.
        if (isVertical()) {
            params.addRule(RelativeLayout.BELOW, 10000);
        } else {
            params.addRule(RelativeLayout.BELOW, 10001);
        }
        return params;
    }

    /**
     * 设置图片布局
     */
    private RelativeLayout.LayoutParams threePicLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(threePicWidthPx, threePicHeightPx);
        params.setMargins(f.a(context, threePicLeftDp),
                f.a(context, threePicTopDp),
                f.a(context, threePicRightDp),
                f.a(context, threePicBottomDp));
        params.addRule(RelativeLayout.RIGHT_OF, 10003);
        if (isVertical()) {
            params.addRule(RelativeLayout.BELOW, 10000);
        } else {
            params.addRule(RelativeLayout.BELOW, 10001);
        }
        logoMarginRightDp = threePicRightDp;
        return params;
    }

    /**
     * 调整自身大小
     */
    private void resizeSelf() {
        screenWidth = f.b(context);
        int maxPicHeight = Math.max(firstPicHeightPx, twoPicHeightPx);
        maxPicHeight = Math.max(maxPicHeight, threePicHeightPx);
        int textHeight = measureView(titleView)[1];
        // Text height includes its margins so it can be compared fairly with the icon block, which
        // also includes its margins.
        textHeight = f.a(context, titleTopDp + titleBottomDp) + textHeight;
        int headerHeight = f.a(context, iconTopDp + iconHeightDp + iconBottomDp);
        if (headerHeight < textHeight) { //取图标与文字中较高者
            headerHeight = textHeight;
        }
        // The margins of the tallest cell are added. On a tie, the first picture's margins are used.
        if (maxPicHeight == firstPicHeightPx) {
            totalHeight = headerHeight + firstPicHeightPx + f.a(context, firstPicTopDp + firstPicBottomDp);
        } else if (maxPicHeight == twoPicHeightPx) {
            totalHeight = headerHeight + twoPicHeightPx + f.a(context, twoPicTopDp + twoPicBottomDp);
        } else if (maxPicHeight == threePicHeightPx) {
            totalHeight = headerHeight + threePicHeightPx + f.a(context, threePicTopDp + threePicBottomDp);
        }
        setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, totalHeight));
    }

    private boolean isVertical() {     //是否垂直
        int textHeight = measureView(titleView)[1];
        textHeight += f.a(context, titleTopDp + titleBottomDp);
        int topHeight = f.a(context, this.iconHeightDp + iconTopDp + iconBottomDp);
        // On a tie, the icon block is treated as the taller one.
        return topHeight >= textHeight;
    }
}
