// Stand-in for the outside ad SDK's logger.
package com.baidu.mobads.container.s;

import android.util.Log;

public class w {
    private static final w instance = new w();

    public static w a() {
        return instance;
    }

    public void d(Throwable e) {
        Log.d("AdSdk", e.toString(), e);
    }
}
