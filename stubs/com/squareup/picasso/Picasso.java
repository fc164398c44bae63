// Stand-in for Picasso: loads images from resources or URLs (fetched and decoded on background threads) into ImageViews, keeping recent bitmaps in memory.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Picasso {
    private static Picasso instance;

    final LruCache<String, Bitmap> cache = new LruCache<>(64);
    final ExecutorService fetcher = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "picasso-fetch");
        t.setDaemon(true);
        return t;
    });
    final Handler main = new Handler(Looper.getMainLooper());
    /** The latest request per view: a late answer for an older request is dropped. */
    final Map<ImageView, RequestCreator> targets = new WeakHashMap<>();

    public static synchronized Picasso get() {
        if (instance == null) instance = new Picasso();
        return instance;
    }

    public RequestCreator load(String path) {
        return new RequestCreator(this, path, 0);
    }

    public RequestCreator load(int resourceId) {
        return new RequestCreator(this, null, resourceId);
    }
}
