// Stand-in for the outside ad SDK's image loader.
package com.baidu.mobads.container.s.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.baidu.mobads.container.s.w;

import java.io.InputStream;
import java.net.URL;

public class a {
    private static final a instance = new a();

    public static a a() {
        return instance;
    }

    // Reads and decodes the image off the main thread, then sets it on the view on the main
    // thread. A failed load is logged and leaves the view as it is.
    public void a(final String url, final ImageView view) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
            } catch (Throwable e) {
                w.a().d(e);
            }
        }).start();
    }
}
