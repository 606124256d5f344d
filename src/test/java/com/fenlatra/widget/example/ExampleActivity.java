/*
 * Builds both templates in onCreate, inflating each right after it is created, and stacks them in
 * a vertical LinearLayout. Only the large-picture template is restyled, right after inflating. The
 * public fields let tests reach both templates once setup has run.
 */
package com.fenlatra.widget.example;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.baidu.mobads.container.c.c;
import com.fenlatra.widget.banner.BannerLayout;
import com.fenlatra.widget.template.IconTitleLargePicView;

/**
 * The library's example: a restyled large-picture template above a three-picture banner. The ads'
 * images are read from the app's files.
 */
public class ExampleActivity extends Activity {
    public IconTitleLargePicView largePicView;
    public BannerLayout bannerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The image addresses are file: URLs into the files directory, so icon.png and pic.png
        // must be written there before the activity is created.
        String files = "file:" + getFilesDir() + "/";
        largePicView = new IconTitleLargePicView(this,
                new c("Fresh coffee, delivered", files + "icon.png", 16, 9, files + "pic.png"));
        largePicView.onInflate();
        largePicView.bindData(new TitleStyle());
        bannerLayout = new BannerLayout(this, new c("Three new flavours", files + "icon.png", 4, 3,
                files + "pic.png", files + "pic.png", files + "pic.png"));
        bannerLayout.onInflate();

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(largePicView);
        layout.addView(bannerLayout);
        setContentView(layout);
    }

    // A style object: the templates read it through its getters.
    public static class TitleStyle {
        public int getTitleFontSizeSp() {
            return 16;
        }

        public int getTitleFontColor() {
            return Color.BLACK;
        }
    }
}
