/*
 * Converts recursively between org.json values and plain Java maps and lists. A JSONObject becomes
 * a HashMap, a JSONArray becomes an ArrayList and JSONObject.NULL becomes null. In the reverse
 * direction, a Map becomes a JSONObject, any Iterable becomes a JSONArray and null becomes
 * JSONObject.NULL. The string entry points catch JSONException, pass it to
 * com.clevertap.android.sdk.r.u and return null instead of throwing.
 */
package unnamed;

import android.text.Editable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtils2 {
    /**
     * Null input gives null. Text that is not a JSON object makes the JSONObject constructor
     * throw, and this method then returns null.
     */
    public static Map toMap(String str) {
        if (str == null) {
            return null;
        }
        try {
            return toMap(new JSONObject(str));
        } catch (JSONException e) {
            com.clevertap.android.sdk.r.u("Error converting " + str + " from JSON", e);
            return null;
        }
    }

    /**
     * Keeps the order and size of the elements; for example, [1, null, {"b": 2}] becomes a list of
     * 1, null and a map of b to 2.
     */
    public static List toList(JSONArray jSONArray) {
        Object obj;
        if (jSONArray == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList(jSONArray.length());
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            Object opt = jSONArray.opt(i);
            // Both a Java null and JSONObject.NULL become null.
            if (opt == null || JSONObject.NULL == opt) {
                obj = null;
            } else if (opt instanceof JSONObject) {
                obj = toMap((JSONObject) opt);
            } else if (opt instanceof JSONArray) {
                obj = toList((JSONArray) opt);
            } else if (JSONObject.NULL.equals(opt)) {
                obj = null;
            } else {
                obj = opt;
            }
            arrayList.add(obj);
        }
        return (List) identity(arrayList);
    }

    /**
     * Null input returns null; put can throw JSONException, for example for a NaN or infinite
     * double.
     */
    public static JSONArray toJsonArray(Iterable iterable) throws JSONException {
        if (iterable == null) {
            return null;
        }
        JSONArray jSONArray = new JSONArray();
        for (Object item : iterable) {
            if (item instanceof Map) {
                item = toJsonObject((Map) identity(item));
            } else if (item instanceof Iterable) {
                item = toJsonArray((Iterable) item);
            } else if (item == null) {
                item = JSONObject.NULL;
            }
            jSONArray.put(item);
        }
        return jSONArray;
    }

    /**
     * Key order from the JSON text is lost because the result is a HashMap; nested objects and
     * arrays are converted depth first.
     */
    public static Map toMap(JSONObject jSONObject) {
        Object obj;
        if (jSONObject == null) {
            return null;
        }
        HashMap hashMap = new HashMap();
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            Object opt = jSONObject.opt(next);
            if (opt == null || JSONObject.NULL == opt) {
                obj = null;
            } else if (opt instanceof JSONObject) {
                obj = toMap((JSONObject) opt);
            } else if (opt instanceof JSONArray) {
                obj = toList((JSONArray) opt);
            } else if (JSONObject.NULL.equals(opt)) {
                obj = null;
            } else {
                obj = opt;
            }
            hashMap.put(next, identity(obj));
        }
        return hashMap;
    }

    /**
     * Each key is cast to String, so a map with non-String keys throws ClassCastException.
     */
    private static JSONObject toJsonObject(Map map) throws JSONException {
        if (map == null) {
            return null;
        }
        JSONObject jSONObject = new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Map) {
                value = toJsonObject((Map) identity(value));
            } else if (value instanceof Iterable) {
                value = toJsonArray((Iterable) value);
            } else if (!(value instanceof Editable)) {
                if (value == null) {
                    value = JSONObject.NULL;
                }
            } else {
                value = value.toString();
            }
            jSONObject.put(str, value);
        }
        return jSONObject;
    }

    /**
     * Returns null for null input, or when any nested value cannot be placed into JSON.
     */
    public static String toJsonString(Map map) {
        if (map == null) {
            return null;
        }
        try {
            return toJsonObject(map).toString();
        } catch (JSONException e) {
            com.clevertap.android.sdk.r.u("Error converting " + map + " to JSON", e);
            return null;
        }
    }

    /**
     * Returns its argument unchanged.
     */
    public static Object identity(Object obj) {
        return obj;
    }
}
