// Stand-in for Play services Task: completes once, successfully or with an exception; listeners hear of it on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /** The listener is skipped when the activity is gone by the time the task completes. */
    public synchronized Task addOnCompleteListener(Activity activity, OnCompleteListener listener) {
        Runnable r = () -> {
            if (!activity.isDestroyed()) listener.onComplete(this);
        };
        if (complete) main.post(r);
        else pending.add(r);
        return this;
    }

    /** Completes the task: successfully when e is null. */
    public synchronized void finish(Exception e) {
        complete = true;
        exception = e;
        for (Runnable r : pending) main.post(r);
        pending.clear();
    }
}
