/*
 * Starts the example activity under Robolectric at xhdpi and checks the two templates it builds.
 * Each test finds views by the ids the base template assigns and compares their pixel bounds with
 * positions worked out in dp. The helpers convert dp to pixels, read a view's frame, start the
 * activity, and show a freshly built template. Showing a template sets it as the content and
 * flushes the main looper, so layout has run before any bounds are read. Style objects are plain
 * classes whose getters tune sizes, fonts and backgrounds.
 */
package com.fenlatra.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobads.container.c.c;
import com.fenlatra.widget.banner.BannerLayout;
import com.fenlatra.widget.example.ExampleActivity;
import com.fenlatra.widget.template.IconTitleLargePicView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The jobs of the templates, run from the example as an app runs them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class TemplateTest {
    // 320 dp at 2 pixels a dp.
    private static final int SCREEN = 640;

    private static int dp(int value) {
        return value * 2;
    }

    /**
     * The view's frame in its parent's coordinates after layout, so a whole position can be
     * compared as one Rect.
     */
    private static Rect bounds(View view) {
        return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    private static ExampleActivity example() {
        // setup() drives the activity through create, start, resume and visible, so its templates
        // are laid out before this returns.
        return Robolectric.buildActivity(ExampleActivity.class).setup().get();
    }

    // Shows a template built as the example builds its own.
    private static void show(ExampleActivity activity, AdLayoutView view) {
        // Passing the view's own layout params keeps the ones the template carries; idling the
        // main looper then runs the pending layout pass so bounds are ready to read.
        activity.setContentView(view, view.getLayoutParams());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void largePictureGoesBelowTheTallerHeaderBlock() {
        ExampleActivity activity = example();
        IconTitleLargePicView view = activity.largePicView;
        View icon = view.findViewById(10000);
        View title = view.findViewById(10001);
        View pic = view.findViewById(10002);
        // Default header: a 48 dp icon 10 dp from the top-left, and a title starting 10 dp right
        // of the icon, 17 dp down, ending 10 dp short of the right edge.
        assertEquals(new Rect(dp(10), dp(10), dp(58), dp(58)), bounds(icon));
        assertEquals(new Rect(dp(68), dp(17), SCREEN - dp(10), title.getBottom()), bounds(title));
        // The picture spans the screen less 10 dp a side, 640 - 40 = 600 px; with the example's 16
        // by 9 ad it is 600 * 9 / 16 = 337 px tall, 10 dp below the icon.
        int width = SCREEN - dp(20);
        int top = dp(58 + 10);
        assertEquals(new Rect(dp(10), top, dp(10) + width, top + width * 9 / 16), bounds(pic));
        // The template ends 15 dp below its picture.
        assertEquals(pic.getBottom() + dp(15), view.getHeight());

        // Four lines make the title block the taller, so the picture goes below the title.
        view = new IconTitleLargePicView(activity, new c("Fresh\ncoffee\ndelivered\ndaily", null, 2, 1));
        view.onInflate();
        show(activity, view);
        title = view.findViewById(10001);
        pic = view.findViewById(10002);
        // The ad's 2 by 1 size makes the picture 600 / 2 = 300 px tall, starting 5 dp below the
        // title's bottom.
        top = title.getBottom() + dp(5);
        assertEquals(new Rect(dp(10), top, dp(10) + width, top + width / 2), bounds(pic));
        assertEquals(pic.getBottom() + dp(15), view.getHeight());
    }

    @Test
    public void bannerShowsThreeEqualPicturesInOneRow() {
        BannerLayout banner = example().bannerLayout;
        // Three pictures share the width less 10 dp a side and two 2 dp gaps: (640 - 48) / 3 = 197
        // px each, 197 * 3 / 4 = 147 px tall for the 4 by 3 ad; lefts step by 201 px, from 20 to
        // 221 to 422.
        int width = (SCREEN - dp(24)) / 3;
        int top = dp(58 + 10);
        int left = dp(10);
        for (int id = 10002; id <= 10004; id++) {
            assertEquals(new Rect(left, top, left + width, top + width * 3 / 4), bounds(banner.findViewById(id)));
            left += width + dp(2);
        }
        assertEquals(top + width * 3 / 4 + dp(15), banner.getHeight());
    }

    // A style as a caller writes one; a getter that is missing, throws or gives a negative keeps
    // the default.
    public static class LargeStyle {
        public int getIconWidthDp() {
            return 60;
        }

        public int getIconHeightDp() {
            // Negative, so the icon keeps its 48 dp height.
            return -1;
        }

        public int getIconTopDp() {
            // Throws, so the icon keeps its 10 dp top.
            throw new IllegalStateException();
        }

        public int getTitleFontSizeSp() {
            return 40;
        }

        public int getTitleFontColor() {
            return Color.RED;
        }

        public Typeface getTitleFontTypeFace() {
            return Typeface.MONOSPACE;
        }

        public int getFirstPicWidthDp() {
            return 200;
        }

        public int getImageBackgroundColor() {
            return Color.BLUE;
        }
    }

    @Test
    public void restyleTakesTheStyleAndLaysOutAgain() {
        ExampleActivity activity = example();
        IconTitleLargePicView view = new IconTitleLargePicView(activity, new c("Coffee", null, 16, 9));
        view.onInflate();
        view.bindData(new LargeStyle());
        // Binding null afterwards leaves the earlier style in place, as the asserts below show.
        view.bindData(null);
        show(activity, view);
        TextView title = view.findViewById(10001);
        View pic = view.findViewById(10002);
        // Only the icon's width takes the style, 60 dp; its height and top stay at 48 dp and 10
        // dp.
        assertEquals(new Rect(dp(10), dp(10), dp(70), dp(58)), bounds(view.findViewById(10000)));
        // 40 sp at the default font scale is 80 px here, the same as dp(40).
        assertEquals(dp(40), title.getTextSize(), 0);
        assertEquals(Color.RED, title.getCurrentTextColor());
        assertSame(Typeface.MONOSPACE, title.getTypeface());
        // The style's 200 dp width puts the right edge at 10 + 200 = 210 dp, so the height is read
        // back from the view.
        assertEquals(new Rect(dp(10), dp(68), dp(210), dp(68) + pic.getHeight()), bounds(pic));
        assertEquals(Color.BLUE, ((ColorDrawable) pic.getBackground()).getColor());
        // A background drawable wins over the colour.
        final Drawable background = new ColorDrawable(Color.GREEN);
        // Any class serves as a style; this one has a single getter, so only the background
        // changes.
        view.bindData(new Object() {
            public Drawable getImageBackground() {
                return background;
            }
        });
        assertSame(background, pic.getBackground());

        // Four lines make the title block the taller, so the row goes below the title.
        BannerLayout banner = new BannerLayout(activity, new c("Fresh\ncoffee\ndelivered\ndaily", null, 4, 3));
        banner.onInflate();
        banner.bindData(new Object() {
            public int getTitleFontSizeSp() {
                return 40;
            }

            public int getTwoPicLeftDp() {
                return 6;
            }
        });
        show(activity, banner);
        View first = banner.findViewById(10002);
        View two = banner.findViewById(10003);
        // The row starts 15 dp below the title's bottom, with every picture on the same top.
        assertEquals(banner.findViewById(10001).getBottom() + dp(5 + 10), two.getTop());
        assertEquals(first.getTop(), two.getTop());
        // getTwoPicLeftDp widens the gap before the second picture from 2 dp to 6 dp.
        assertEquals(first.getRight() + dp(6), two.getLeft());
        assertEquals(two.getBottom() + dp(15), banner.getHeight());
    }

    @Test
    public void logoSitsAtTheBottomRightWithTheLastPicturesMargin() {
        ExampleActivity activity = example();
        // The large template's last picture is its only one; the banner's is the third.
        assertLogo(activity.largePicView, 10002);
        assertLogo(activity.bannerLayout, 10004);
    }

    private static void assertLogo(AdLayoutView view, int lastPicId) {
        // The logo's right edge lines up with the last picture's: the view's width less that
        // picture's right margin.
        int right = view.getWidth() - ((ViewGroup.MarginLayoutParams) view.findViewById(lastPicId).getLayoutParams()).rightMargin;
        View logo = view.findViewById(10005);
        // The logo is 25 by 13 dp in the bottom-right corner; the view with id 10006 is 13 dp wide
        // just left of it, with the same top and bottom.
        assertEquals(new Rect(right - dp(25), view.getHeight() - dp(13), right, view.getHeight()), bounds(logo));
        assertEquals(new Rect(logo.getLeft() - dp(13), logo.getTop(), logo.getLeft(), logo.getBottom()), bounds(view.findViewById(10006)));
    }

    @Test
    public void imagesLoadFromTheAdsAddresses() throws Exception {
        // The example's ads point at file: URLs in this directory, so the images must exist before
        // the activity is built.
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(files, "icon.png"));
        ImageIO.write(new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB), "png", new File(files, "pic.png"));
        ExampleActivity activity = example();
        // The icon file is 4 px wide and the picture file 16 px, which tells the two loads apart.
        assertEquals(4, loaded(activity.largePicView.iconView).getWidth());
        assertEquals(16, loaded(activity.largePicView.firstPicView).getWidth());
        for (int id = 10002; id <= 10004; id++) {
            ImageView pic = activity.bannerLayout.findViewById(id);
            // The banner is not restyled, so its pictures keep the default background colour.
            assertEquals(AdLayoutView.defaultBackgroundColor, ((ColorDrawable) pic.getBackground()).getColor());
            assertEquals(16, loaded(pic).getWidth());
        }
    }

    /**
     * The loader decodes on its own thread and posts the bitmap to the main looper; this polls up
     * to 500 times 10 ms apart, about 5 s, idling the looper each time so the posted set runs.
     */
    private static Bitmap loaded(ImageView view) throws InterruptedException {
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
