package com.ironsource.adqualitysdk.sdk.codec;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdConfig
{
    private String     title;
    private String     description;
    private boolean    enabled;
    private List       tags;

    private List    items;
    private Map      mapping;
    private Map      overrides;

    private static char alphabetSize = '\u0004';
    private static int stateA;
    private static char[] alphabet = new char[0];
    private static int stateB = 1;

    private static Map nonNullMap(Map map) {
        int counter = (stateA + 37) % 128;
        stateB = counter;
        if (map != null) {
            counter += 57;
            stateA = counter % 128;
            return map;
        }
        return new HashMap();
    }

    public AdConfig(String ctx, String rawKey, JSONObject def)
    {
        this.title       = StringDecoder.decode(rawKey );
        this.description = StringDecoder.decode(def.optString(decodePair(ExpandableListView.getPackedPositionChild(0L) + 6, (byte) (76 - ExpandableListView.getPackedPositionChild(0L)), "").intern()));

        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        this.enabled     = def.optBoolean(decodePair(8 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), (byte) (View.getDefaultSize(0, 0) + 75), "").intern());

        float fraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        this.tags = nonNullList(JsonParser.parseArray(def.optJSONArray(decodePair((fraction1 > 0.0F ? 1 : fraction1 == 0.0F ? 0 : -1) + 7, (byte) (7 - TextUtils.indexOf("", "")), "").intern()), new StringParser()));

        this.items       = nonNullList(JsonParser.parseArray(def.optJSONArray(decodePair((ViewConfiguration.getScrollBarSize() >> 8) + 5, (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 106), "").intern()), new AdUnitParser()));
        this.mapping     = nonNullMap(JsonParser.parseMap(def.optJSONObject(decodePair((ViewConfiguration.getLongPressTimeout() >> 16) + 6, (byte) (44 - KeyEvent.getDeadChar(0, 0)), "").intern()), new RuleParser()));
        this.overrides   = nonNullMap(JsonParser.parseMap(def.optJSONObject(decodePair(7 - (ViewConfiguration.getTouchSlop() >> 8), (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 67), "").intern()),
                new ArgumentSpecParser(ctx)));
    }

    private static List nonNullList(List list) {
        int next = stateB + 43;
        int counter = next % 128;
        stateA = counter;
        if (next % 2 != 0) {
            throw null;
        }
        if (list != null) {
            counter += 23;
            stateB = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return list;
        }
        List created = new ArrayList();
        stateA = (stateB + 83) % 128;
        return created;
    }

    /** Декодирование строки попарной подстановкой по таблице алфавита. */
    private static String decodePair(int length,
                                     byte offset,
                                     String text)
    {
        char[] chars = (text != null) ? text.toCharArray() : null;
        char[] alphabet      = AdConfig.alphabet;
        char   alphaSize     = AdConfig.alphabetSize;

        synchronized (ConfigDecodeState.lock)
        {
            char[] out = new char[length];

            /* ---- случай нечётной длины ---- */
            if (length % 2 != 0)
            {
                length--;
                out[length] = (char) (chars[length] - offset);
            }

            /* ---- основной «Playfair‑style» цикл ---- */
            if (length > 1)
            {
                for (ConfigDecodeState.index = 0;
                     ConfigDecodeState.index < length;
                     ConfigDecodeState.index += 2)
                {

                    ConfigDecodeState.first  = chars[ConfigDecodeState.index];
                    ConfigDecodeState.second = chars[ConfigDecodeState.index + 1];

                    if (ConfigDecodeState.first == ConfigDecodeState.second)
                    {
                        out[ConfigDecodeState.index] =
                                (char) (ConfigDecodeState.first - offset);
                        out[ConfigDecodeState.index + 1] =
                                (char) (ConfigDecodeState.second - offset);
                        continue;
                    }

                    /* 1) координаты */
                    ConfigDecodeState.row1 = ConfigDecodeState.first  / alphaSize;
                    ConfigDecodeState.col1 = ConfigDecodeState.first  % alphaSize;
                    ConfigDecodeState.row2 = ConfigDecodeState.second / alphaSize;
                    ConfigDecodeState.col2 = ConfigDecodeState.second % alphaSize;

                    /* 2) правила Playfair: обратный сдвиг на одну позицию */
                    int decCode1;
                    int decCode2;
                    if (ConfigDecodeState.col1 == ConfigDecodeState.col2)
                    {                                 /* same column ↑  */
                        ConfigDecodeState.row1 =
                                (ConfigDecodeState.row1 + alphaSize - 1) % alphaSize;
                        ConfigDecodeState.row2 =
                                (ConfigDecodeState.row2 + alphaSize - 1) % alphaSize;
                        decCode1 = ConfigDecodeState.row1 * alphaSize + ConfigDecodeState.col1;
                        decCode2 = ConfigDecodeState.row2 * alphaSize + ConfigDecodeState.col2;
                    }
                    else if (ConfigDecodeState.row1 == ConfigDecodeState.row2)
                    {                                 /* same row ←   */
                        ConfigDecodeState.col1 =
                                (ConfigDecodeState.col1 + alphaSize - 1) % alphaSize;
                        ConfigDecodeState.col2 =
                                (ConfigDecodeState.col2 + alphaSize - 1) % alphaSize;
                        decCode1 = ConfigDecodeState.row1 * alphaSize + ConfigDecodeState.col1;
                        decCode2 = ConfigDecodeState.row2 * alphaSize + ConfigDecodeState.col2;
                    }
                    else                              /* rectangle      */
                    {
                        decCode1 = ConfigDecodeState.row1 * alphaSize + ConfigDecodeState.col2;
                        decCode2 = ConfigDecodeState.row2 * alphaSize + ConfigDecodeState.col1;
                    }

                    /* 3) новые коды + расшифровка */
                    out[ConfigDecodeState.index]     = alphabet[decCode1];
                    out[ConfigDecodeState.index + 1] = alphabet[decCode2];
                }
            }

            return new String(out);
        }
    }
    public final List<AdUnitInfo>    getItems()     {
        int counter = stateA;
        List value = this.items;
        stateB = (counter + 53) % 128;
        return value;
    }
    public final Map<String, AdRule> getMapping() {
        int next = stateB + 7;
        stateA = next % 128;
        if (next % 2 != 0) {
            Map value = this.mapping;
            int trap = 16 / 0;
            return value;
        } else {
            return this.mapping;
        }
    }
    public final String              getTitle()     {
        int counter = stateA = (stateB + 53) % 128;
        String value = this.title;
        stateB = (counter + 113) % 128;
        return value;
    }
    public final Map<String, ArgumentSpec> getOverrides() {
        int next = stateB + 41;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        } else {
            return this.overrides;
        }
    }
    public final String              getDescription(){
        int counter = stateA;
        String value = this.description;
        stateB = (counter + 31) % 128;
        return value;
    }
    public final boolean             isEnabled()   {
        int next = stateB + 43;
        stateA = next % 128;
        boolean value;
        if (next % 2 != 0) {
            value = this.enabled;
            int trap = 93 / 0;
        } else {
            value = this.enabled;
        }

        return value;
    }

    public final List<String>        getTags()      {
        int start = stateB;
        int next = start + 11;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        } else {
            List value = this.tags;
            start += 41;
            stateA = start % 128;
            if (start % 2 != 0) {
                throw null;
            } else {
                return value;
            }
        }
    }

    /** Parses each value of {@link AdConfig}'s tags as a string. */
    public static final class StringParser implements JsonParser.Parser<String> {
        @Override
        public String parse(Object value) {
            return String.valueOf(value);
        }
    }

    /** Parses each of {@link AdConfig}'s items as an {@link AdUnitInfo}. */
    public static final class AdUnitParser implements JsonParser.Parser<AdUnitInfo> {
        @Override
        public AdUnitInfo parse(Object value) {
            return new AdUnitInfo((JSONObject) value);
        }
    }

    /** Parses each entry of {@link AdConfig}'s mapping as an {@link AdRule}. */
    public static final class RuleParser implements JsonParser.Parser<AdRule> {
        @Override
        public AdRule parse(Object value) {
            return new AdRule((JSONObject) value);
        }
    }

    /** Parses each entry of {@link AdConfig}'s overrides as an {@link ArgumentSpec} of the config's context. */
    public static final class ArgumentSpecParser implements JsonParser.Parser<ArgumentSpec> {
        private final String context;

        public ArgumentSpecParser(String context) {
            this.context = context;
        }

        @Override
        public ArgumentSpec parse(Object value) {
            return new ArgumentSpec(context, (JSONObject) value);
        }
    }
}
