/*
 * Converts between org.json values and Java lists and maps, copies and merges JSONObjects, builds
 * a four-field JSON record, and sanitizes JSON trees by truncating long strings. Sanitizing runs
 * from sanitizeJson through sanitizeField and sanitizeValue, which recurses into nested objects
 * via sanitizeObject and into arrays via sanitizeArray and sanitizeArrayItem, editing the tree in
 * place. List and map conversion goes through the generic readList and toMap with small reader
 * callbacks. Key names and log text are produced at run time by decode, whose shared cursor is
 * guarded by a lock. Two static counters are advanced on most calls, and their parity picks which
 * branch a method follows.
 */
package com.ironsource.adqualitysdk.sdk.json;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    /**
     * Four key characters mixed into every round of decode; no method here reassigns them.
     */
    private static char key0 = '\u2a99';
    private static char key1 = '\ue81e';
    private static char key2 = '\u5cde';
    private static char key3 = '\u4172';
    /**
     * Together with branchSeed, holds a value in 0..127 because every update is a sum taken modulo
     * 128; methods read one counter, add a constant, store the remainder and test its parity.
     */
    private static int branchCounter;
    private static int branchSeed = 1;

    /**
     * Callback that readList calls once per index; returning null drops that element from the
     * result.
     */
    public interface JsonElementReader<T> {
        T readElement(JSONArray array, int index);
    }

    /**
     * Callback that toMap calls once per key; its result, null included, becomes that key's map
     * value.
     */
    public interface JsonFieldReader<T> {
        T readField(JSONObject object, String key);
    }

    // Decodes an obfuscated string: 16 cipher rounds over each pair of characters.
    private static String decode(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The lock is needed because the read cursor lives in the static DecodeState.position and
        // is reset to 0 here, so two concurrent decodes would corrupt each other's progress.
        synchronized (DecodeState.LOCK) {
            char[] result = new char[chars.length];
            DecodeState.position = 0;
            char[] pair = new char[2];
            while (true) {
                int position = DecodeState.position;
                if (position >= chars.length) {
                    // The decoded text is cut to the caller's length, so block characters past it
                    // are discarded.
                    return new String(result, 0, length);
                }
                pair[0] = chars[position];
                position++;
                pair[1] = chars[position];
                // Each round updates the second character from the first, then the first from the
                // new second, using all four keys and a running sum that drops by 40503 per round.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + key2 ^ (first >>> 5) + key3));
                    pair[1] = newSecond;
                    int mixed = newSecond + sum ^ (newSecond << 4) + key0;
                    pair[0] = (char) (first - ((newSecond >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                int current = DecodeState.position;
                result[current] = pair[0];
                result[current + 1] = pair[1];
                DecodeState.position = current + 2;
            }
        }
    }

    /**
     * Whitelisted names are skipped with all their nested content, while a null whitelist means
     * every top-level field is sanitized.
     */
    public static void sanitizeJson(JSONObject json, int fieldLimitSize, List<String> fieldNamesWhiteList) {
        int i = branchSeed + 13;
        branchCounter = i % 128;
        try {
            JSONArray names = json.names();
            // names() is null for an object with no fields, so an empty object passes through
            // unchanged.
            if (names != null) {
                int seed = branchSeed;
                branchCounter = (seed + 13) % 128;
                branchCounter = (seed + 125) % 128;
                // names() is a snapshot taken before any edit, so removing a field inside the loop
                // does not shift later indexes.
                for (int index = 0; index < names.length(); index++) {
                    String name = names.optString(index);
                    if (fieldNamesWhiteList != null) {
                        int i3 = branchSeed + 41;
                        branchCounter = i3 % 128;
                        if (i3 % 2 != 0) {
                            fieldNamesWhiteList.contains(name);
                            throw null;
                        }
                        if (fieldNamesWhiteList.contains(name)) {
                            continue;
                        }
                    }
                    sanitizeField(json, name, fieldLimitSize);
                }
            }
        } catch (JSONException e) {
            // A JSONException from any field ends the walk, so fields after the failing one stay
            // unsanitized; the error is logged and not rethrown.
            ErrorLog.logException(decode("", KeyEvent.getDeadChar(0, 0) + 9).intern(),
                    decode("", TextUtils.indexOf("", "", 0) + 21).intern(), e);
            return;
        }
        int i4 = branchSeed + 19;
        branchCounter = i4 % 128;
        if (i4 % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Same as copyJsonObjectStripping with strip false, so the stripped key is kept.
     */
    public static JSONObject copyJsonObject(JSONObject json) {
        int i = branchCounter + 63;
        branchSeed = i % 128;
        JSONObject copy = copyJsonObjectStripping(json, false);
        int i2 = branchSeed + 61;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return copy;
        }
        throw null;
    }

    public static JSONObject copyJsonObjectStripping(JSONObject json, boolean strip) {
        int i = branchCounter + 27;
        branchSeed = i % 128;
        if (json != null) {
            JSONObject copy;
            try {
                // Round-tripping through toString yields a deep copy, so later edits to nested
                // objects in the copy never reach the original.
                copy = new JSONObject(json.toString());
                if (strip) {
                    int i2 = branchCounter + 55;
                    branchSeed = i2 % 128;
                    // Removal applies to the top level only; a nested object holding the same key
                    // keeps it.
                    copy.remove(JsonKeys.STRIPPED_KEY);
                    if (i2 % 2 == 0) {
                        throw null;
                    }
                }
            } catch (JSONException unused) {
                // Unparseable input, like null input below, gives an empty object rather than
                // null, so callers need no null check.
                return new JSONObject();
            }
            int i3 = branchCounter + 1;
            branchSeed = i3 % 128;
            if (i3 % 2 != 0) {
                return copy;
            }
            throw null;
        }
        return new JSONObject();
    }

    /**
     * Shallow merge: nested objects and arrays from source are put into target by reference, so
     * editing them later through either object affects both.
     */
    public static void mergeJsonObjects(JSONObject target, JSONObject source) {
        int i = branchSeed + 25;
        branchCounter = i % 128;
        mergeJsonObjectsStripping(target, source, false);
        int i2 = branchCounter + 3;
        branchSeed = i2 % 128;
    }

    /**
     * Returns fallback both when the key is missing and when its value is not an array; a present
     * array goes through toStringList.
     */
    public static List<String> optStringList(JSONObject json, String key, List<String> fallback) {
        int i = branchCounter + 111;
        branchSeed = i % 128;
        JSONArray array = json.optJSONArray(key);
        if (array != null) {
            return toStringList(array);
        }
        int i2 = branchCounter + 81;
        branchSeed = i2 % 128;
        return fallback;
    }

    /**
     * A null array gives null rather than an empty list; with three indexes where the reader
     * returns null for one, the list has two items.
     */
    public static <T> List<T> readList(JSONArray array, JsonElementReader<T> reader) {
        int counter = branchCounter;
        int i = counter + 7;
        branchSeed = i % 128;
        if (array != null) {
            List<T> list = new ArrayList<>();
            int index = 0;
            while (index < array.length()) {
                int i2 = branchSeed + 107;
                branchCounter = i2 % 128;
                if (i2 % 2 == 0) {
                    T element = reader.readElement(array, index);
                    if (element != null) {
                        list.add(element);
                    }
                    index++;
                    continue;
                }
                reader.readElement(array, index);
                throw null;
            }
            return list;
        }
        counter += 79;
        branchSeed = counter % 128;
        if (counter % 2 != 0) {
            return null;
        }
        throw null;
    }

    public static void mergeJsonObjectsStripping(JSONObject target, JSONObject source, boolean strip) {
        int counter = branchCounter;
        int i = counter + 65;
        branchSeed = i % 128;
        if (target != null && source != null) {
            counter += 57;
            branchSeed = counter % 128;
            if (counter % 2 != 0) {
                Iterator<String> keys = source.keys();
                int i2 = branchSeed + 13;
                branchCounter = i2 % 128;
                while (keys.hasNext()) {
                    String key = keys.next();
                    try {
                        // A target key with the same name is overwritten; a put that throws leaves
                        // that key as it was and the merge continues with the next key.
                        target.put(key, source.opt(key));
                    } catch (JSONException unused) {
                    }
                }
                if (strip) {
                    // Removal runs after copying, so the key is gone even if target held it before
                    // the merge.
                    target.remove(JsonKeys.STRIPPED_KEY);
                }
                return;
            }
            source.keys();
            throw null;
        }
    }

    /**
     * Elements are cast, not converted: the list holds the array's own objects, with nested arrays
     * and objects shared rather than copied.
     */
    public static <T> List<T> toObjectList(JSONArray array) {
        List<T> list = readList(array, new JsonElementReader<T>() {
            @Override
            public final T readElement(JSONArray array, int index) {
                return (T) array.opt(index);
            }
        });
        int i = branchSeed + 123;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            return list;
        }
        throw null;
    }

    // Writes -1 for every field when thirdValue is negative.
    public static JSONObject buildEnvironmentJson(int firstValue, int secondValue, long thirdValue, long fourthValue) {
        JSONObject json = new JSONObject();
        try {
            // The test is thirdValue > -1, so zero counts as valid: (3, 4, 0, 9) writes those four
            // numbers, while (3, 4, -1, 9) writes four -1 values.
            if (thirdValue > -1L) {
                int i = branchCounter + 37;
                branchSeed = i % 128;
                json.put(decode("", Gravity.getAbsoluteGravity(0, 0) + 1).intern(), firstValue);
                json.put(decode("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern(), secondValue);
                json.put(decode("", 1 - Drawable.resolveOpacity(0, 0)).intern(), thirdValue);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                json.put(decode("", scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1).intern(),
                        fourthValue);
            } else {
                json.put(decode("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern(), -1);
                float maxVolume = AudioTrack.getMaxVolume();
                json.put(decode("", maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern(), -1);
                json.put(decode("", -TextUtils.lastIndexOf("", '0', 0, 0)).intern(), -1);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                json.put(decode("", elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1).intern(),
                        -1);
            }
        } catch (JSONException e) {
            // A failed put is logged and swallowed; the fields put before it remain in the object.
            ErrorLog.logException(decode("", View.resolveSizeAndState(0, 0, 0) + 9).intern(),
                    decode("", 29 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), e);
        }
        int i2 = branchSeed + 63;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return json;
        }
        throw null;
    }

    /**
     * Precondition: the array should hold only strings, because elements are cast rather than
     * converted and a numeric element would remain a Number inside the returned list.
     */
    public static List<String> toStringList(JSONArray array) {
        int seed = branchSeed;
        int i = seed + 89;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            int crash = 59 / 0;
        }
        if (array == null) {
            seed += 61;
            branchCounter = seed % 128;
            if (seed % 2 != 0) {
                int crash = 7 / 0;
            }
            return null;
        }
        List<String> list = toObjectList(array);
        int i2 = branchCounter + 87;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            return list;
        }
        throw null;
    }

    /**
     * optString turns non-string values into their text form, so a field holding 5 maps to "5".
     */
    public static Map<String, String> toStringMap(JSONObject json) {
        Map<String, String> map = toMap(json, new JsonFieldReader<String>() {
            @Override
            public final String readField(JSONObject object, String key) {
                // The null fallback covers missing keys, but toMap only passes keys the object
                // has.
                return object.optString(key, null);
            }
        });
        int i = branchCounter + 91;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            int crash = 82 / 0;
            return map;
        }
        return map;
    }

    /**
     * A null object gives null; keys go into a HashMap, so the object's key order is not kept.
     */
    public static <T> Map<String, T> toMap(JSONObject json, JsonFieldReader<T> reader) {
        if (json != null) {
            Map<String, T> map = new HashMap<>();
            Iterator<String> it = json.keys();
            int i = branchSeed + 107;
            branchCounter = i % 128;
            while (it.hasNext()) {
                int i2 = branchCounter + 17;
                branchSeed = i2 % 128;
                String key = it.next();
                map.put(key, reader.readField(json, key));
                if (i2 % 2 == 0) {
                    throw null;
                }
            }
            return map;
        }
        return null;
    }

    // Replaces a sanitized string value; an empty result removes the field.
    private static void sanitizeField(JSONObject json, String key, int limit) throws JSONException {
        int i2 = branchSeed + 65;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            String sanitized = sanitizeValue(json.opt(key), limit);
            if (sanitized != null) {
                String newValue = null;
                if (!sanitized.equals("")) {
                    newValue = sanitized;
                } else {
                    int i3 = branchSeed + 59;
                    branchCounter = i3 % 128;
                }
                json.put(key, newValue);
            }
            return;
        }
        sanitizeValue(json.opt(key), limit);
        throw null;
    }

    // Truncates strings longer than the limit; nested objects and arrays are sanitized in place and yield null.
    private static String sanitizeValue(Object value, int limit) throws JSONException {
        int i2 = branchSeed + 49;
        int counter = i2 % 128;
        branchCounter = counter;
        if (i2 % 2 == 0) {
            if (value instanceof JSONObject) {
                sanitizeObject((JSONObject) value, limit);
            } else if (value instanceof JSONArray) {
                sanitizeArray((JSONArray) value, limit);
            } else if (value instanceof String) {
                counter += 75;
                branchSeed = counter % 128;
                if (counter % 2 != 0) {
                    String text = (String) value;
                    if (text.length() > limit) {
                        // The suffix is appended after truncation, so "abcd" with limit 3 becomes
                        // "abc" followed by the decoded suffix.
                        return text.substring(0, limit) + decode("", -16777202 - Color.rgb(0, 0, 0)).intern();
                    }
                    int i3 = branchCounter + 101;
                    branchSeed = i3 % 128;
                    return text;
                }
                ((String) value).length();
                throw null;
            }
            return null;
        }
        throw null;
    }

    /**
     * Recurses with a null whitelist, so names exempted at the top level get no exemption inside
     * nested objects.
     */
    private static void sanitizeObject(JSONObject json, int limit) {
        int i2 = branchCounter + 123;
        branchSeed = i2 % 128;
        boolean even = i2 % 2 == 0;
        sanitizeJson(json, limit, null);
        if (even) {
            int crash = 77 / 0;
        }
    }

    /**
     * Visits elements in index order; strings are replaced in their slot and nested containers are
     * sanitized in place, so the array keeps its length.
     */
    private static void sanitizeArray(JSONArray array, int limit) throws JSONException {
        int i2 = branchCounter + 115;
        branchSeed = i2 % 128;
        int index = i2 % 2 == 0 ? 1 : 0;
        while (index < array.length()) {
            int i3 = branchCounter + 111;
            branchSeed = i3 % 128;
            if (i3 % 2 != 0) {
                sanitizeArrayItem(array, index, limit);
                index++;
                continue;
            }
            sanitizeArrayItem(array, index, limit);
            index += 124;
        }
        int i4 = branchSeed + 3;
        branchCounter = i4 % 128;
        if (i4 % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Unlike sanitizeField, an empty-string result is written back as "" rather than removed,
     * because JSONArray.put(index, value) replaces the slot in place.
     */
    private static void sanitizeArrayItem(JSONArray array, int index, int limit) throws JSONException {
        String sanitized = sanitizeValue(array.opt(index), limit);
        if (sanitized != null) {
            int i3 = branchSeed + 19;
            branchCounter = i3 % 128;
            boolean odd = i3 % 2 != 0;
            array.put(index, sanitized);
            if (odd) {
                int crash = 31 / 0;
            }
        }
        int i4 = branchCounter + 71;
        branchSeed = i4 % 128;
        if (i4 % 2 != 0) {
            return;
        }
        throw null;
    }
}
