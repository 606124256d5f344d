/*
 * A template that places an icon at the top left, the title to its right, and one picture below
 * them, as wide as the screen minus the picture's side margins. initDefaults supplies the defaults
 * and buildViews sizes the picture and adds the three children. bindData rebuilds every child's
 * params from the style. Both buildViews and bindData end with updateLayout, which sizes this view
 * itself. The icon, title and picture views must exist before buildViews runs.
 */
package com.fenlatra.widget.template;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.container.c.c;
import com.baidu.mobads.container.s.f;

public class IconTitleLargePicView extends BaseTemplateView {
    public IconTitleLargePicView(Context context, c adData) {
        super(context, adData);
    }

    @Override
    public void initDefaults() {
        super.initDefaults();
        iconWidthDp = 48;
        iconHeightDp = 48;
        iconTopDp = 10;
        iconBottomDp = 10;
        iconLeftDp = 10;
        iconRightDp = 0;
        titleLeftDp = 10;
        titleRightDp = 10;
        titleTopDp = 17;
        titleBottomDp = 5;
        titleFontSizeSp = 14;
        firstPicTopDp = 0;
        firstPicBottomDp = 15;
        firstPicLeftDp = 10;
        firstPicRightDp = 10;
    }

    @Override
    public void buildViews() {
        super.buildViews();
        screenWidth = f.b(context);
        // Example: with screenWidth 1080 and f.a giving 60 for the 10 + 10 side margins, the width
        // is 1020. With e() at 9 and d() at 16, the height is 1020 * 9 / 16 = 573, rounded down.
        // Multiplying first keeps precision, and a d() of 0 throws.
        firstPicWidthPx = screenWidth - f.a(context, firstPicLeftDp + firstPicRightDp);
        firstPicHeightPx = (firstPicWidthPx * adData.e()) / adData.d();
        addView(iconView, iconLayoutParams());
        // The title must be added before the picture, because firstPicLayoutParams measures the
        // title at the width set here.
        addView(titleView, titleLayoutParams());
        addView(firstPicView, firstPicLayoutParams());
        updateLayout();
    }

    @Override
    public void bindData(Object styleObject) {
        // The picture size keeps buildViews's values unless the style supplies its own. buildViews
        // must run first, or titleWidth is computed from a screenWidth of 0.
        super.bindData(styleObject);
        iconView.setLayoutParams(iconLayoutParams());
        applyBackground(iconView);
        titleView.setLayoutParams(titleLayoutParams());
        firstPicView.setLayoutParams(firstPicLayoutParams());
        applyBackground(firstPicView);
        updateLayout();
    }

    private LayoutParams iconLayoutParams() {
        LayoutParams layoutParams =
                new LayoutParams(f.a(context, iconWidthDp), f.a(context, iconHeightDp));
        layoutParams
                .setMargins(f.a(context, iconLeftDp), f.a(context, iconTopDp),
                            f.a(context, iconRightDp), f.a(context, iconBottomDp));
        return layoutParams;
    }

    private LayoutParams titleLayoutParams() {
        // Styling first lets later title measurements reflect the font size. It also reapplies the
        // style each time params are built.
        applyTitleStyle();
        // With the defaults, the subtracted sum is 48 + 10 + 0 + 10 + 10 = 78.
        titleWidth = screenWidth
                     - f.a(context, iconWidthDp + iconLeftDp + iconRightDp + titleLeftDp +
                                    titleRightDp);
        LayoutParams layoutParams = new LayoutParams(titleWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams
                .setMargins(f.a(context, titleLeftDp), f.a(context, titleTopDp),
                            f.a(context, titleRightDp), f.a(context, titleBottomDp));
        layoutParams.addRule(RelativeLayout.RIGHT_OF, 10000);
        return layoutParams;
    }

    private LayoutParams firstPicLayoutParams() {
        LayoutParams layoutParams = new LayoutParams(firstPicWidthPx, firstPicHeightPx);
        layoutParams
                .setMargins(f.a(context, firstPicLeftDp), f.a(context, firstPicTopDp),
                            f.a(context, firstPicRightDp), f.a(context, firstPicBottomDp));
        // Below view 10000 when the icon block is at least as tall as the title block, else below view 10001.
        if (isCompactLayout()) {
            layoutParams.addRule(RelativeLayout.BELOW, 10000);
        } else {
            layoutParams.addRule(RelativeLayout.BELOW, 10001);
        }
        // addLogo reads this later, so the logo's right margin matches the picture's.
        logoMarginRightDp = firstPicRightDp;
        return layoutParams;
    }

    private void updateLayout() {
        screenWidth = f.b(this.context);
        // The taller of the icon block (10 + 48 + 10 = 68 with defaults) and the title block
        // (measured height plus 17 + 5) is added to the picture height and its 0 + 15 vertical
        // margins.
        int iconTotalHeight =
                f.a(this.context, iconTopDp + iconHeightDp + iconBottomDp);
        int titleTotalHeight = measureView(this.titleView)[1] +
                               f.a(this.context, titleBottomDp + titleTopDp);
        totalHeight =
                (iconTotalHeight < titleTotalHeight
                 ? titleTotalHeight
                 : iconTotalHeight) +
                (firstPicHeightPx + f.a(this.context, firstPicTopDp + firstPicBottomDp));
        setLayoutParams(new LayoutParams(screenWidth, totalHeight));
    }

    private boolean isCompactLayout() {
        int titleTotalHeight =
                measureView(this.titleView)[1] +
                f.a(this.context, titleTopDp + titleBottomDp);
        int iconTotalHeight =
                f.a(this.context, iconTopDp + iconHeightDp + iconBottomDp);
        // A tie counts as compact, which matches updateLayout: on a tie it uses the icon block's
        // height.
        return iconTotalHeight >= titleTotalHeight;
    }
}
