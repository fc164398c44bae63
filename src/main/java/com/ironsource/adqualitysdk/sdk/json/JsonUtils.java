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

    private static char key0 = '\u2a99';
    private static char key1 = '\ue81e';
    private static char key2 = '\u5cde';
    private static char key3 = '\u4172';
    private static int branchCounter;
    private static int branchSeed = 1;

    public interface JsonElementReader<T> {
        T readElement(JSONArray array, int index);
    }

    public interface JsonFieldReader<T> {
        T readField(JSONObject object, String key);
    }

    // Decodes an obfuscated string: 16 cipher rounds over each pair of characters.
    private static String decode(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (DecodeState.LOCK) {
            char[] result = new char[chars.length];
            DecodeState.position = 0;
            char[] pair = new char[2];
            while (true) {
                int position = DecodeState.position;
                if (position >= chars.length) {
                    return new String(result, 0, length);
                }
                pair[0] = chars[position];
                position++;
                pair[1] = chars[position];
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

    public static void sanitizeJson(JSONObject json, int fieldLimitSize, List<String> fieldNamesWhiteList) {
        int i = branchSeed + 13;
        branchCounter = i % 128;
        try {
            JSONArray names = json.names();
            if (names != null) {
                int seed = branchSeed;
                branchCounter = (seed + 13) % 128;
                branchCounter = (seed + 125) % 128;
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

    public static JSONObject copyJsonObject(JSONObject jSONObject) {
        int i = branchCounter + 63;
        branchSeed = i % 128;
        JSONObject copy = copyJsonObjectStripping(jSONObject, false);
        int i2 = branchSeed + 61;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return copy;
        }
        throw null;
    }

    public static JSONObject copyJsonObjectStripping(JSONObject jSONObject, boolean z) {
        int i = branchCounter + 27;
        branchSeed = i % 128;
        if (jSONObject != null) {
            JSONObject jSONObject2;
            try {
                jSONObject2 = new JSONObject(jSONObject.toString());
                if (z) {
                    int i2 = branchCounter + 55;
                    branchSeed = i2 % 128;
                    jSONObject2.remove(JsonKeys.STRIPPED_KEY);
                    if (i2 % 2 == 0) {
                        throw null;
                    }
                }
            } catch (JSONException unused) {
                return new JSONObject();
            }
            int i3 = branchCounter + 1;
            branchSeed = i3 % 128;
            if (i3 % 2 != 0) {
                return jSONObject2;
            }
            throw null;
        }
        return new JSONObject();
    }

    public static void mergeJsonObjects(JSONObject jSONObject, JSONObject jSONObject2) {
        int i = branchSeed + 25;
        branchCounter = i % 128;
        mergeJsonObjectsStripping(jSONObject, jSONObject2, false);
        int i2 = branchCounter + 3;
        branchSeed = i2 % 128;
    }

    public static List<String> optStringList(JSONObject jSONObject, String str, List<String> list) {
        int i = branchCounter + 111;
        branchSeed = i % 128;
        JSONArray optJSONArray = jSONObject.optJSONArray(str);
        if (optJSONArray != null) {
            return toStringList(optJSONArray);
        }
        int i2 = branchCounter + 81;
        branchSeed = i2 % 128;
        return list;
    }

    public static <T> List<T> readList(JSONArray jSONArray, JsonElementReader<T> jsonElementReader) {
        int counter = branchCounter;
        int i = counter + 7;
        branchSeed = i % 128;
        if (jSONArray != null) {
            List<T> list = new ArrayList<>();
            int index = 0;
            while (index < jSONArray.length()) {
                int i2 = branchSeed + 107;
                branchCounter = i2 % 128;
                if (i2 % 2 == 0) {
                    T readElement = jsonElementReader.readElement(jSONArray, index);
                    if (readElement != null) {
                        list.add(readElement);
                    }
                    index++;
                    continue;
                }
                jsonElementReader.readElement(jSONArray, index);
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

    public static void mergeJsonObjectsStripping(JSONObject jSONObject, JSONObject jSONObject2, boolean z) {
        int counter = branchCounter;
        int i = counter + 65;
        branchSeed = i % 128;
        if (jSONObject != null && jSONObject2 != null) {
            counter += 57;
            branchSeed = counter % 128;
            if (counter % 2 != 0) {
                Iterator<String> keys = jSONObject2.keys();
                int i2 = branchSeed + 13;
                branchCounter = i2 % 128;
                while (keys.hasNext()) {
                    String next = keys.next();
                    try {
                        jSONObject.put(next, jSONObject2.opt(next));
                    } catch (JSONException unused) {
                    }
                }
                if (z) {
                    jSONObject.remove(JsonKeys.STRIPPED_KEY);
                }
                return;
            }
            jSONObject2.keys();
            throw null;
        }
    }

    public static <T> List<T> toObjectList(JSONArray jSONArray) {
        List<T> readList = readList(jSONArray, new JsonElementReader<T>() {
            @Override
            public final T readElement(JSONArray array, int index) {
                return (T) array.opt(index);
            }
        });
        int i = branchSeed + 123;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            return readList;
        }
        throw null;
    }

    // Writes -1 for every field when thirdValue is negative.
    public static JSONObject buildEnvironmentJson(int firstValue, int secondValue, long thirdValue, long fourthValue) {
        JSONObject jSONObject = new JSONObject();
        try {
            if (thirdValue > -1L) {
                int i = branchCounter + 37;
                branchSeed = i % 128;
                jSONObject.put(decode("", Gravity.getAbsoluteGravity(0, 0) + 1).intern(), firstValue);
                jSONObject.put(decode("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern(), secondValue);
                jSONObject.put(decode("", 1 - Drawable.resolveOpacity(0, 0)).intern(), thirdValue);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                jSONObject.put(decode("", scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1).intern(),
                        fourthValue);
            } else {
                jSONObject.put(decode("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern(), -1);
                float maxVolume = AudioTrack.getMaxVolume();
                jSONObject.put(decode("", maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern(), -1);
                jSONObject.put(decode("", -TextUtils.lastIndexOf("", '0', 0, 0)).intern(), -1);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                jSONObject.put(decode("", elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1).intern(),
                        -1);
            }
        } catch (JSONException e) {
            ErrorLog.logException(decode("", View.resolveSizeAndState(0, 0, 0) + 9).intern(),
                    decode("", 29 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), e);
        }
        int i2 = branchSeed + 63;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return jSONObject;
        }
        throw null;
    }

    public static List<String> toStringList(JSONArray jSONArray) {
        int seed = branchSeed;
        int i = seed + 89;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            int crash = 59 / 0;
        }
        if (jSONArray == null) {
            seed += 61;
            branchCounter = seed % 128;
            if (seed % 2 != 0) {
                int crash = 7 / 0;
            }
            return null;
        }
        List<String> list = toObjectList(jSONArray);
        int i2 = branchCounter + 87;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            return list;
        }
        throw null;
    }

    public static Map<String, String> toStringMap(JSONObject jSONObject) {
        Map<String, String> map = toMap(jSONObject, new JsonFieldReader<String>() {
            @Override
            public final String readField(JSONObject object, String key) {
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

    public static <T> Map<String, T> toMap(JSONObject jSONObject, JsonFieldReader<T> jsonFieldReader) {
        if (jSONObject != null) {
            Map<String, T> hashMap = new HashMap<>();
            Iterator<String> it = jSONObject.keys();
            int i = branchSeed + 107;
            branchCounter = i % 128;
            while (it.hasNext()) {
                int i2 = branchCounter + 17;
                branchSeed = i2 % 128;
                String str = it.next();
                hashMap.put(str, jsonFieldReader.readField(jSONObject, str));
                if (i2 % 2 == 0) {
                    throw null;
                }
            }
            return hashMap;
        }
        return null;
    }

    // Replaces a sanitized string value; an empty result removes the field.
    private static void sanitizeField(JSONObject jSONObject, String str, int i) throws JSONException {
        int i2 = branchSeed + 65;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            String sanitizeValue = sanitizeValue(jSONObject.opt(str), i);
            if (sanitizeValue != null) {
                String newValue = null;
                if (!sanitizeValue.equals("")) {
                    newValue = sanitizeValue;
                } else {
                    int i3 = branchSeed + 59;
                    branchCounter = i3 % 128;
                }
                jSONObject.put(str, newValue);
            }
            return;
        }
        sanitizeValue(jSONObject.opt(str), i);
        throw null;
    }

    // Truncates strings longer than the limit; nested objects and arrays are sanitized in place and yield null.
    private static String sanitizeValue(Object obj, int i) throws JSONException {
        int i2 = branchSeed + 49;
        int counter = i2 % 128;
        branchCounter = counter;
        if (i2 % 2 == 0) {
            if (obj instanceof JSONObject) {
                sanitizeObject((JSONObject) obj, i);
            } else if (obj instanceof JSONArray) {
                sanitizeArray((JSONArray) obj, i);
            } else if (obj instanceof String) {
                counter += 75;
                branchSeed = counter % 128;
                if (counter % 2 != 0) {
                    String str = (String) obj;
                    if (str.length() > i) {
                        return str.substring(0, i) + decode("", -16777202 - Color.rgb(0, 0, 0)).intern();
                    }
                    int i3 = branchCounter + 101;
                    branchSeed = i3 % 128;
                    return str;
                }
                ((String) obj).length();
                throw null;
            }
            return null;
        }
        throw null;
    }

    private static void sanitizeObject(JSONObject jSONObject, int i) {
        int i2 = branchCounter + 123;
        branchSeed = i2 % 128;
        boolean even = i2 % 2 == 0;
        sanitizeJson(jSONObject, i, null);
        if (even) {
            int crash = 77 / 0;
        }
    }

    private static void sanitizeArray(JSONArray jSONArray, int i) throws JSONException {
        int i2 = branchCounter + 115;
        branchSeed = i2 % 128;
        int index = i2 % 2 == 0 ? 1 : 0;
        while (index < jSONArray.length()) {
            int i3 = branchCounter + 111;
            branchSeed = i3 % 128;
            if (i3 % 2 != 0) {
                sanitizeArrayItem(jSONArray, index, i);
                index++;
                continue;
            }
            sanitizeArrayItem(jSONArray, index, i);
            index += 124;
        }
        int i4 = branchSeed + 3;
        branchCounter = i4 % 128;
        if (i4 % 2 == 0) {
            return;
        }
        throw null;
    }

    private static void sanitizeArrayItem(JSONArray jSONArray, int i, int i2) throws JSONException {
        String sanitizeValue = sanitizeValue(jSONArray.opt(i), i2);
        if (sanitizeValue != null) {
            int i3 = branchSeed + 19;
            branchCounter = i3 % 128;
            boolean odd = i3 % 2 != 0;
            jSONArray.put(i, sanitizeValue);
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
