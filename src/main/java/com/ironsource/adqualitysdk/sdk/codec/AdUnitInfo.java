/*
 * Builds one ad unit's settings from a JSONObject: ad id, ad type, extras, a list of URL strings,
 * click URL and package name. Each JSON key is built at run time by decodeText from the numeric
 * arguments written at each call site. Decoded string values then pass through
 * StringDecoder.decode. Once built, the instance is only read through its getters. The getters
 * also advance two static counters that all instances share.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdUnitInfo
{
    /**
     * Filled by JsonParser.parseStringList in the constructor and returned by getUrls as a
     * List<String>.
     */
    private List urls;

    private String clickUrl;
    private String packageName;

    /**
     * Kept only when the decoded ad type string is null or empty; the constructor overwrites it
     * otherwise.
     */
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    private JSONObject extras;
    /**
     * Static, so one value is shared by every instance; getters change it modulo 128 without
     * locking.
     */
    private static int callIndex = 1;
    private String adId;

    /**
     * Subtracted from every character in decodeText's first pass, after offset has been added.
     */
    private static int shiftKey = 104;
    private static int callCounter;

    /**
     * Takes the first length characters of text, so text must hold at least that many. A positive
     * rotation must not exceed length, or System.arraycopy throws IndexOutOfBoundsException.
     */
    private static String decodeText(
            boolean reverse,
            String text,
            int offset,
            int length,
            int rotation)
    {

        char[] chars = (text != null) ? text.toCharArray() : null;

        // DecodeState's index, value and shift are static fields, so the lock keeps concurrent
        // calls from overwriting each other's loop state.
        synchronized (DecodeState.lock)
        {
            /* 1‑й проход: сдвиг кодов на ключ */
            char[] out = new char[length];

            for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++)
            {
                DecodeState.value  = chars[DecodeState.index];
                out[DecodeState.index] = (char) (DecodeState.value + offset);
                // The char compound subtraction wraps modulo 65536. For example, value 100 with
                // offset 10 and shiftKey 104 gives 6.
                out[DecodeState.index] -= shiftKey;
            }

            /* 2‑й проход: циклический сдвиг влево */
            if (rotation > 0)
            {
                DecodeState.shift = rotation;
                char[] buf = new char[length];

                System.arraycopy(out, 0, buf, 0, length);
                // With length 5 and rotation 2, [a,b,c,d,e] becomes [c,d,e,a,b]: this copy puts
                // a,b at the end and the next copy moves c,d,e to the front.
                System.arraycopy(buf, 0, out, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(buf, DecodeState.shift, out, 0, length - DecodeState.shift);
            }

            /* 3‑й проход: реверс */
            if (reverse)
            {
                char[] buf = new char[length];

                // Continuing the example, reversal turns [c,d,e,a,b] into [b,a,e,d,c].
                for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++)
                {
                    buf[DecodeState.index] = out[length - DecodeState.index - 1];
                }
                out = buf;                                         // готово
            }

            return new String(out);
        }
    }


    public AdUnitInfo(JSONObject json)
    {
        // The constructor reads fields in this order, and each key comes from decodeText plus
        // intern().
        adId        = StringDecoder.decode(json.optString(decodeText(true,  "", (ViewConfiguration.getEdgeSlop() >> 16) + 216, 4 - TextUtils.indexOf("", "", 0, 0), Color.red(0) + 3).intern()));
        int base = 206 - KeyEvent.keyCodeFromString("");
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        long packedPosition1 = ExpandableListView.getPackedPositionForChild(0, 0);

        String adTypeValue = StringDecoder.decode(json.optString(decodeText(false,  "", base,
                5 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                -(packedPosition1 < 0L ? -1 : packedPosition1 == 0L ? 0 : 1)).intern()));
        // TextUtils.isEmpty is true for both null and "", so adType keeps its UNKNOWN default in
        // either case.
        if (!TextUtils.isEmpty(adTypeValue)) {
            // Integer.parseInt throws NumberFormatException on non-numeric text, and that
            // exception leaves the constructor.
            adType = ISAdQualityAdType.fromInt(Integer.parseInt(adTypeValue));
        }

        base = 211 - View.getDefaultSize(0, 0);
        int length = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // optJSONObject returns null when the key is absent or does not hold an object, so
        // getExtras can return null.
        extras      = json.optJSONObject(decodeText(true,  "",  base, length, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 4).intern());
        urls        = JsonParser.parseStringList(json,  decodeText(true, "", View.resolveSize(0, 0) + 211, TextUtils.getOffsetBefore("", 0) + 10, (ViewConfiguration.getWindowTouchSlop() >> 8) + 7).intern(), new ArrayList());

        clickUrl    = StringDecoder.decode(json.optString(decodeText(true,  "",  209 - KeyEvent.getDeadChar(0, 0),  10 - Gravity.getAbsoluteGravity(0, 0), (ViewConfiguration.getPressedStateDuration() >> 16) + 5).intern()));
        long packedPosition2 = ExpandableListView.getPackedPositionForChild(0, 0);
        // The first decodeText argument here is 209 plus the sign (-1, 0 or 1) of a packed list
        // position.
        packageName = StringDecoder.decode(json.optString(decodeText(true,  "",  (packedPosition2 < 0L ? -1 : packedPosition2 == 0L ? 0 : 1) + 209, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 14, KeyEvent.keyCodeFromString("") + 11).intern()));
    }

    /* -------------------------------------------------- геттеры  ------------------------------------*/
    public final String getPackageName() {
        int next = callIndex + 81;
        callCounter = next % 128;
        String value;
        if (next % 2 != 0) {
            value = this.packageName;
            int trap = 24 / 0;
        } else {
            value = this.packageName;
        }

        return value;
    }
    public final String  getClickUrl() {
        int next = callIndex + 39;
        callCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        } else {
            return this.clickUrl;
        }
    }

    public final List<String>  getUrls()
    {
        int next = callIndex + 23;
        callCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        } else {
            List value = this.urls;
            callIndex = (callCounter + 63) % 128;
            return value;
        }
    }

     public final ISAdQualityAdType  getAdType()
    {
        int next = callCounter + 57;
        callIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        } else {
            return this.adType;
        }
    }

    public final JSONObject  getExtras()
    {
        // Unlike most getters here, this one has no branch: it advances both counters and returns
        // the stored extras.
        int counter = callIndex = (callCounter + 71) % 128;
        JSONObject value = this.extras;
        callCounter = (counter + 11) % 128;
        return value;
    }

    public final String     getAdId()
    {
        int start = callIndex;
        int next = start + 107;
        callCounter = next % 128;
        String value;
        if (next % 2 == 0) {
            value = this.adId;
            next = start + 57;
            callCounter = next % 128;
            if (next % 2 == 0) {
                return value;
            } else {
                throw null;
            }
        } else {
            value = this.adId;
            int trap = 69 / 0;
            return value;
        }
    }
}
