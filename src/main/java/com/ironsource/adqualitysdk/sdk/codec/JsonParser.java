/*
 * Converts org.json arrays and objects into Java lists and maps, handing each element to a
 * caller's Parser, and appends an array's strings to an existing list.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Turns JSON arrays and objects into lists and maps, each value through a {@link Parser}. */
public final class JsonParser {

    /** Makes one value of the result from one JSON value. */
    public interface Parser<T> {
        T parse(Object value);
    }

    private JsonParser() {
    }

    public static <T> List<T> parseArray(JSONArray array, Parser<T> parser) {
        if (array == null) {
            // A null input yields null rather than an empty list, so callers must tell absent from
            // empty.
            return null;
        }
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // opt reads without throwing; a JSON null element reaches the parser as
            // JSONObject.NULL, not as Java null.
            list.add(parser.parse(array.opt(i)));
        }
        return list;
    }

    public static <T> Map<String, T> parseMap(JSONObject json, Parser<T> parser) {
        if (json == null) {
            return null;
        }
        // HashMap keeps no key order, so the JSON key order is lost.
        Map<String, T> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, parser.parse(json.opt(key)));
        }
        return map;
    }

    /** Adds the strings of the array at {@code key} to {@code list}, and returns it. */
    public static List<String> parseStringList(JSONObject json, String key, List<String> list) {
        // A missing key or a non-array value makes optJSONArray return null and leaves the list
        // untouched; json itself must not be null.
        JSONArray array = json.optJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // optString turns non-string elements into their text, so 1 becomes "1".
                list.add(array.optString(i));
            }
        }
        return list;
    }
}
