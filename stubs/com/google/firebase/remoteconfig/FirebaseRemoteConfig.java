// Stand-in for Firebase Remote Config: values fetched as a JSON object from the URL in the system property drakor.remoteconfig.url, over local defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.ConfigSettings;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    // None of the settings applies here: every fetch goes to the server.
    public void setConfigSettingsAsync(ConfigSettings settings) {
    }

    // The defaults are used for keys the fetched values lack.
    public synchronized void setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
    }

    public Task fetchAndActivate() {
        Task task = new Task();
        // The values come from an HTTP GET of a JSON object at the URL in this system property,
        // with no minimum fetch interval. If the property is unset, the URL cannot be built, so
        // the task fails. The real SDK fetches from the Firebase backend instead.
        String url = System.getProperty("drakor.remoteconfig.url");
        new Thread(() -> {
            try {
                JSONObject json = new JSONObject(get(url));
                Map<String, String> fetched = new HashMap<>();
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    fetched.put(key, String.valueOf(json.get(key)));
                }
                synchronized (this) {
                    active.clear();
                    active.putAll(fetched);
                }
                task.finish(null);
            } catch (Exception e) {
                task.finish(e);
            }
        }, "remote-config-fetch").start();
        return task;
    }

    private static String get(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("remote config answered HTTP " + conn.getResponseCode());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim();
        // Only "true" in any case, or "1", reads as true here. Firebase also accepts words such as
        // yes and on.
        return value.equalsIgnoreCase("true") || value.equals("1");
    }

    /**
     * An active value that does not parse gives 0 here without trying the default.
     */
    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
