// Stand-in for the outside ad SDK's screen helper.
package com.baidu.mobads.container.s;

import android.content.Context;

public class f {
    // dp to pixels by the display density, rounded.
    public static int a(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // Screen width in pixels.
    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
