/*
 * Turns a URL or file path into a Drawable and returns it inside an Outcome, so callers get
 * failures as values instead of exceptions. HTTPS strings are opened through the injected stream
 * factory, which is the URL-opening singleton by default, and decoded from that stream. Any other
 * string is treated as a local file path that must exist. An exception, or a decoder that returns
 * null, becomes a failed Outcome.
 */
package com.ironsource.sdk.utils.a;

import android.graphics.drawable.Drawable;
import android.webkit.URLUtil;

import java.io.File;
import java.io.InputStream;

import unnamed.Closeables;
import unnamed.Failures;
import unnamed.NullChecks;
import unnamed.Outcome;

/**
 * Loads images to Drawable
 */
public final class c implements d {

    private final a connectionFactory;

    private c(a connectionFactory) {
        NullChecks.checkParameter(connectionFactory, "connectionFactory");
        this.connectionFactory = connectionFactory;
    }

    /**
     * default constructor
     */
    public c() {
        this(b.INSTANCE);
    }

    @Override
    public final Object a(String url) {
        NullChecks.checkParameter(url, "url");
        try {
            if (URLUtil.isHttpsUrl(url)) {
                InputStream stream = connectionFactory.a(url);
                Drawable drawable;

                try {
                    File file = new File(url);
                    drawable = Drawable.createFromStream(stream, file.getName());
                } catch (Throwable th) {
                    Closeables.closeFinally(stream, th);
                    throw th;

                }
                Closeables.closeFinally(stream, null);
                return drawable == null ? Outcome.of(Failures.create(new Exception("failed to create a drawable"))) : Outcome.of(drawable);
            }

            File file = new File(url);
            if (!file.exists()) {
                return Outcome.of(Failures.create(new Exception("file does not exists")));
            }

            Drawable drawable = Drawable.createFromPath(file.getPath());
            return drawable == null ? Outcome.of(Failures.create(new Exception("failed to create a drawable"))) : Outcome.of(drawable);

        } catch (Exception exception) {
            return Outcome.of(Failures.create(exception));

        }
    }
}
