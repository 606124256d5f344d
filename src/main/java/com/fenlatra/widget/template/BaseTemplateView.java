package com.fenlatra.widget.template;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobads.container.c.c;
import com.fenlatra.widget.AdLayoutView;

/**
 * Base of the templates: creates the icon, title and three picture views from the ad, and runs
 * the steps in order. A picture the ad lacks still gets its id and stays empty.
 */
public class BaseTemplateView extends AdLayoutView {

    public BaseTemplateView(Context context, c adData) {
        super(context, adData);
    }

    // addLogo runs last, because the templates set logoMarginRightDp while laying out.
    @Override
    public void onInflate() {
        initDefaults();
        buildViews();
        addLogo();
    }

    @Override
    public void buildViews() {
        iconView = new ImageView(context);
        loadImage(iconView, 10000, adData.getIconUrl());
        titleView = new TextView(context);
        titleView.setId(10001);
        titleView.setText(adData.getTitle());
        firstPicView = new ImageView(context);
        loadImage(firstPicView, 10002, adData.getImageUrl(0));
        twoPicView = new ImageView(context);
        loadImage(twoPicView, 10003, adData.getImageUrl(1));
        threePicView = new ImageView(context);
        loadImage(threePicView, 10004, adData.getImageUrl(2));
    }
}
