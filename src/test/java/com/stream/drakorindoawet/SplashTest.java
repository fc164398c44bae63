package com.stream.drakorindoawet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.stream.drakorindoawet.activities.ActivitySplash;
import com.stream.drakorindoawet.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashTest extends AppTestBase {
    @Test
    public void splashStoresConfigAndOpensMainScreen() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        waitUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.baseUrl(), PreferenceManager.getDefaultSharedPreferences(splash)
                .getString("base_url_api", "") + "/");
    }
}
