// Stand-in for Picasso's RequestCreator: one image request (source, placeholder, size, crop) and its delivery into an ImageView.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class RequestCreator {
    private final Picasso picasso;
    private final String url;
    private final int resourceId;
    private int placeholderId;
    private int widthResId, heightResId;
    private boolean centerCrop;

    RequestCreator(Picasso picasso, String url, int resourceId) {
        this.picasso = picasso;
        this.url = url;
        this.resourceId = resourceId;
    }

    public RequestCreator placeholder(int placeholderResId) {
        placeholderId = placeholderResId;
        return this;
    }

    public RequestCreator resizeDimen(int targetWidthResId, int targetHeightResId) {
        widthResId = targetWidthResId;
        heightResId = targetHeightResId;
        return this;
    }

    public RequestCreator centerCrop() {
        centerCrop = true;
        return this;
    }

    public void into(ImageView target) {
        picasso.targets.put(target, this);
        // A resource image is set as is, so the placeholder, resizeDimen and centerCrop are
        // skipped, which real Picasso would apply.
        if (resourceId != 0) {
            target.setImageResource(resourceId);
            return;
        }
        int width = widthResId == 0 ? 0 : target.getResources().getDimensionPixelSize(widthResId);
        int height = heightResId == 0 ? 0 : target.getResources().getDimensionPixelSize(heightResId);
        String key = url + "|" + width + "x" + height + (centerCrop ? "|crop" : "");
        Bitmap cached = picasso.cache.get(key);
        if (cached != null) {
            target.setImageBitmap(cached);
            return;
        }
        if (placeholderId != 0) target.setImageResource(placeholderId);
        // A null or blank URL just leaves the placeholder, whereas real Picasso rejects an empty
        // path with an exception when it is loaded.
        if (url == null || url.trim().isEmpty()) return;
        picasso.fetcher.execute(() -> {
            Bitmap bitmap = transform(fetch(url), width, height);
            picasso.main.post(() -> {
                if (bitmap == null) return;
                picasso.cache.put(key, bitmap);
                if (picasso.targets.get(target) == this) target.setImageBitmap(bitmap);
            });
        });
    }

    /** Downloads and decodes the image; null when it fails. */
    private static Bitmap fetch(String url) {
        try {
            URLConnection connection = new URL(url.trim()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code < 200 || code > 299) return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** Scales to the requested size; with centerCrop the middle part of the right aspect is taken first. */
    private Bitmap transform(Bitmap source, int width, int height) {
        // Without a size, centerCrop is skipped silently, where real Picasso throws because
        // centerCrop needs a resize.
        if (source == null || width <= 0 || height <= 0) return source;
        int x = 0, y = 0, w = source.getWidth(), h = source.getHeight();
        if (centerCrop) {
            if (w * height > h * width) {
                int cropped = h * width / height;
                x = (w - cropped) / 2;
                w = cropped;
            } else {
                int cropped = w * height / width;
                y = (h - cropped) / 2;
                h = cropped;
            }
        }
        return Bitmap.createScaledBitmap(Bitmap.createBitmap(source, x, y, Math.max(1, w), Math.max(1, h)), width, height, true);
    }
}
