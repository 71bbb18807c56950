/*
 * Exercises JsonParser's three entry points with AdConfig's parsers: null inputs, element
 * conversion, and appending strings to a caller's list.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

    @Test
    public void parsesArraysMapsAndStringLists() throws Exception {
        // Null JSON gives null, not an empty collection.
        assertNull(JsonParser.parseArray(null, new AdConfig.StringParser()));
        assertNull(JsonParser.parseMap(null, new AdConfig.RuleParser()));

        // The number 1 comes out as the string "1" through StringParser's conversion.
        assertEquals(Arrays.asList("a", "1"),
                JsonParser.parseArray(new JSONArray("[\"a\", 1]"), new AdConfig.StringParser()));

        Map<String, String> expected = new HashMap<>();
        expected.put("x", "1");
        expected.put("y", "b");
        // Map comparison ignores order, which matches parseMap's HashMap.
        assertEquals(expected, JsonParser.parseMap(new JSONObject("{\"x\": 1, \"y\": \"b\"}"), new AdConfig.StringParser()));

        List<String> urls = new ArrayList<>(Arrays.asList("first"));
        JSONObject json = new JSONObject("{\"urls\": [\"a\", \"b\"]}");
        // The same list instance is returned, with the new strings appended after the existing
        // ones.
        assertSame(urls, JsonParser.parseStringList(json, "urls", urls));
        assertEquals(Arrays.asList("first", "a", "b"), urls);
        // A missing key leaves the list at its three entries.
        assertSame(urls, JsonParser.parseStringList(json, "none", urls));
        assertEquals(3, urls.size());
    }
}
