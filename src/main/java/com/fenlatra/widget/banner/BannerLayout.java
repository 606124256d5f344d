package com.fenlatra.widget.banner;

import android.content.Context;
import android.widget.RelativeLayout;

import com.baidu.mobads.container.c.c;
import com.baidu.mobads.container.s.f;

/**
 * 三图水平样式
 */
public class BannerLayout extends BaseBannerLayout {

    public BannerLayout(Context context, c conf) {
        super(context, conf);
    }

    @Override
    public void setDefaults() {
        super.setDefaults();

        topWidth = 48;
        topHeight = 48;
        topMarginTop = 10;
        topMarginBottom = 0;
        topMarginLeft = 10;
        topMarginRight = 0;

        textMarginLeft = 10;
        textMarginRight = 10;
        textMarginTop = 17;
        textMarginBottom = 5;
        textSize = 14;

        imageMarginTop = 10;
        imageMarginBottom = 15;
        imageMarginLeft = 10;
        imageMarginRight = 0;

        panelMarginTop = 10;
        panelMarginBottom = 15;
        panelMarginLeft = 2;
        panelMarginRight = 0;

        footerMarginTop = 10;
        footerMarginBottom = 15;
        footerMarginLeft = 2;
        footerMarginRight = 10;
    }

    @Override
    public void buildLayout() {
        super.buildLayout();

        bannerWidth = f.b(context);
        int paddingSum = imageMarginLeft + imageMarginRight + panelMarginLeft + panelMarginRight +
                footerMarginLeft + footerMarginRight;
        paddingSum = f.a(context, paddingSum);
        // Six margins totalling 24 raw units are taken out before the remaining width is split
        // three ways. If f.a returns 72 for 24 and bannerWidth is 1080, each image is (1080 - 72)
        // / 3 = 336. Integer division can leave up to 2 pixels unused.
        imageWidth = (bannerWidth - paddingSum) / 3;
        // Multiplying before dividing keeps precision, and sizer.d() must not be zero.
        imageHeight = imageWidth * sizer.e() / sizer.d();    //按原始图片比例进行缩放

        // The panel and footer copy the image size so the three cells have equal width and height.
        panelWidth = imageWidth;
        panelHeight = imageHeight;

        footerWidth = imageWidth;
        footerHeight = imageHeight;

        // Views are added in this order because text params need bannerWidth from above, and the
        // lower three measure the text view through isVertical.
        addView(topView, buildTopParams());
        addView(textView, buildTextParams());
        addView(imageView, buildImageParams());
        addView(panelView, buildPanelParams());
        addView(footerView, buildFooterParams());
        resizeSelf();   //调整自身大小
    }

    @Override
    public void updateData(Object data) {
        super.updateData(data);
        topView.setLayoutParams(buildTopParams());
        measureView(topView);

        // This must run before the image, panel and footer params, because refreshTextView changes
        // the text that isVertical measures to choose their anchor.
        textView.setLayoutParams(buildTextParams());
        imageView.setLayoutParams(buildImageParams());
        measureView(imageView);

        panelView.setLayoutParams(buildPanelParams());
        measureView(panelView);

        footerView.setLayoutParams(buildFooterParams());
        measureView(footerView);
        resizeSelf();   //调整自身大小
    }

    /**
     * 设置图标布局
     */
    private RelativeLayout.LayoutParams buildTopParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                f.a(context, topWidth),
                f.a(context, topHeight));
        params.setMargins(f.a(context, topMarginLeft),
                f.a(context, topMarginTop),
                f.a(context, topMarginRight),
                f.a(context, topMarginBottom));
        return params;
    }

    /**
     * 设置文本布局
     */
    private RelativeLayout.LayoutParams buildTextParams() {
        // This needs bannerWidth to be set first. The text takes the full width minus the icon
        // column and both text margins.
        textWidth = bannerWidth - f.a(context, topWidth + topMarginLeft + topMarginRight + textMarginLeft + textMarginRight);
        refreshTextView();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(textWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(f.a(context, textMarginLeft),
                f.a(context, textMarginTop),
                f.a(context, textMarginRight),
                f.a(context, textMarginBottom));
        params.addRule(RelativeLayout.RIGHT_OF, 10000);   //图标视图
        return params;
    }

    /**
     * 设置图片布局
     */
    private RelativeLayout.LayoutParams buildImageParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        params.setMargins(f.a(context, imageMarginLeft),
                f.a(context, imageMarginTop),
                f.a(context, imageMarginRight),
                f.a(context, imageMarginBottom));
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
    private RelativeLayout.LayoutParams buildPanelParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
        params.setMargins(f.a(context, panelMarginLeft),
                f.a(context, panelMarginTop),
                f.a(context, panelMarginRight),
                f.a(context, panelMarginBottom));
        params.addRule(RelativeLayout.RIGHT_OF, 10002);
        // The panel and footer use the same anchor test as the image, so all three stay in one
        // row.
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
    private RelativeLayout.LayoutParams buildFooterParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(footerWidth, footerHeight);
        params.setMargins(f.a(context, footerMarginLeft),
                f.a(context, footerMarginTop),
                f.a(context, footerMarginRight),
                f.a(context, footerMarginBottom));
        params.addRule(RelativeLayout.RIGHT_OF, 10003);
        if (isVertical()) {
            params.addRule(RelativeLayout.BELOW, 10000);
        } else {
            params.addRule(RelativeLayout.BELOW, 10001);
        }
        rightMargin = footerMarginRight;
        return params;
    }

    /**
     * 调整自身大小
     */
    private void resizeSelf() {
        bannerWidth = f.b(context);
        int maxTop = Math.max(imageHeight, panelHeight);
        maxTop = Math.max(maxTop, footerHeight);
        int textHeight = measureView(textView)[1];
        // Text height includes its margins so it can be compared fairly with the icon block, which
        // also includes its margins.
        textHeight = f.a(context, textMarginTop + textMarginBottom) + textHeight;
        int headerHeight = f.a(context, topMarginTop + topHeight + topMarginBottom);
        if (headerHeight < textHeight) { //取图标与文字中较高者
            headerHeight = textHeight;
        }
        // The margins of the tallest cell are added. On a tie, the image's margins are used.
        if (maxTop == imageHeight) {
            bannerHeight = headerHeight + imageHeight + f.a(context, imageMarginTop + imageMarginBottom);
        } else if (maxTop == panelHeight) {
            bannerHeight = headerHeight + panelHeight + f.a(context, panelMarginTop + panelMarginBottom);
        } else if (maxTop == footerHeight) {
            bannerHeight = headerHeight + footerHeight + f.a(context, footerMarginTop + footerMarginBottom);
        }
        setLayoutParams(new RelativeLayout.LayoutParams(bannerWidth, bannerHeight));
    }

    private boolean isVertical() {     //是否垂直
        int textHeight = measureView(textView)[1];
        textHeight += f.a(context, textMarginTop + textMarginBottom);
        int topHeight = f.a(context, this.topHeight + topMarginTop + topMarginBottom);
        // On a tie, the icon block is treated as the taller one.
        return topHeight >= textHeight;
    }
}
