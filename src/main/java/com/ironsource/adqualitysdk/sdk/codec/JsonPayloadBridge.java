/*
 * Holds string fields that describe an app, user, session and device, and exposes them through
 * callMethod, which maps a command name to a setter, a getter or a JSON snapshot. callMethod first
 * narrows the name by its hash code, then checks equality against a string produced by
 * getRealString or decodeKey, and records the choice in the selector c. A second switch on c then
 * calls the matching private accessor. Setters take their value from the first argument, and
 * getters return the stored field. Each accessor also updates the static counters sStep and
 * sCounter, which every instance shares and which stay in 0 to 127 through modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPayloadBridge extends BaseCommand implements JsCallbackB {

    /**
     * Subtracted from every table entry that decodeKey looks up, so the output char is the table
     * value minus this offset.
     */
    private static int sKeyOffset = 280;
    /**
     * Consulted by decodeKey only when sUseByteMode is false; it chooses between the char input
     * and the int array input.
     */
    private static boolean sUseCharArrayMode = true;
    /**
     * When true, decodeKey reads its byteSource argument and ignores the other two inputs.
     */
    private static boolean sUseByteMode = true;
    // Rolling counters driving the obfuscated control flow.
    private static int sCounter;
    private static int sStep = 1;
    /**
     * Lookup table for decodeKey, indexed by each input code after it is shifted.
     */
    private static char[] sKeyTable = {};
    /**
     * Used by getRealString twice: as the seed passed to SeededDecodeState.transform and as the
     * multiplier in the per-char XOR.
     */
    private static long sSeed = 6757866249858676587L;

    /**
     * Each of these instance fields is written by exactly one setter and read by one getter or by
     * toJson; until its setter runs, a field holds null.
     */
    private String appId;
    private String userId;
    private String sessionKey;
    private String token;
    private String deviceId;
    private String region;
    private String appVersion;
    private String platform;
    private String osVersion;
    private String locale;
    private String carrier;
    private String publisher;

    /**
     * Builds a fresh object on each call. putOpt skips null values, so fields that were never set
     * are left out rather than stored as JSON null. The token field is not written here and can
     * only be read through its getter.
     */
    private JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            result.putOpt(ParamKeys.APP_ID, appId);
            result.putOpt(ParamKeys.USER_ID, userId);
            result.putOpt(ParamKeys.SESSION_KEY, sessionKey);
            result.putOpt(ParamKeys.DEVICE_ID, deviceId);
            result.putOpt(ParamKeys.REGION, region);
            result.putOpt(ParamKeys.APP_VERSION, appVersion);
            result.putOpt(ParamKeys.PLATFORM, platform);
            result.putOpt(ParamKeys.OS_VERSION, osVersion);
            result.putOpt(ParamKeys.LOCALE, locale);
            result.putOpt(ParamKeys.CARRIER, carrier);
            result.putOpt(ParamKeys.PUBLISHER, publisher);
        } catch (JSONException ignored) {
            // If a put fails, the partly filled object is returned and the counter update below is
            // skipped.
            return result;
        }
        sCounter = (sStep + 49) % 128;
        return result;
    }

    /**
     * The field is assigned before either parity check, so the value is stored on every path.
     * Worked trace: with sStep at 1, the sum is 56, so sCounter becomes 56; then 56 + 73 = 129
     * sets sStep back to 1.
     */
    private void setPublisher(String str) {
        int sum = sStep + 55;
        int state = sum % 128;
        sCounter = state;
        int parity = sum % 2;
        this.publisher = str;
        if (parity != 0) {
            throw null;
        }
        state += 73;
        sStep = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
    }

    /**
     * Both writes to sCounter come from the same sStep snapshot, and the second overwrites the
     * first. Net effect: sCounter ends as (sStep + 97) % 128, and sStep is unchanged, so sStep 1
     * gives sCounter 98.
     */
    private Object getPublisher() {
        int step = sStep;
        int sum = step + 15;
        sCounter = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        String value = this.publisher;
        step += 97;
        sCounter = step % 128;
        return value;
    }

    /**
     * Stores the value, then sets sCounter from sStep; with sStep at 1, sCounter becomes 4.
     */
    private void setCarrier(String str) {
        int step = sStep;
        this.carrier = str;
        sCounter = (step + 3) % 128;
    }

    /**
     * Both branches read the same field, so the returned value does not depend on the parity of
     * the sum.
     */
    private Object getCarrier() {
        int sum = sStep + 121;
        sCounter = sum % 128;
        String value;
        if (sum % 2 != 0) {
            value = this.carrier;
            // Deliberate division by zero on this branch.
            int fault = 50 / 0;
        } else {
            value = this.carrier;
        }
        return value;
    }

    /**
     * Uses the same offset of 31 as getLocale. If nothing touches sStep between the two calls,
     * both compute the same sum and the same parity.
     */
    private void setLocale(String str) {
        int sum = sStep + 31;
        sCounter = sum % 128;
        int parity = sum % 2;
        this.locale = str;
        if (parity != 0) {
            throw null;
        }
    }

    private String getLocale() {
        int sum = sStep + 31;
        sCounter = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return locale;
    }

    /**
     * Unlike most setters, this one derives sStep from sCounter instead of sCounter from sStep.
     */
    private void setRegion(String str) {
        int sum = sCounter + 27;
        sStep = sum % 128;
        int parity = sum % 2;
        this.region = str;
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Chains the two counters: sStep comes from sCounter, then sCounter from the new sStep. With
     * sCounter at 0, sStep becomes 77 and sCounter becomes 90.
     */
    private String getOsVersion() {
        int state = sStep = (sCounter + 77) % 128;
        sCounter = (state + 13) % 128;
        return this.osVersion;
    }

    private void setPlatform(String str) {
        int sum = sStep + 25;
        sCounter = sum % 128;
        int parity = sum % 2;
        this.platform = str;
        if (parity != 0) {
            int fault = 31 / 0;
        }
    }

    /**
     * Same chaining as getOsVersion with offsets 45 and 81: sCounter 0 gives sStep 45, then
     * sCounter 126.
     */
    private String getAppVersion() {
        int state = sStep = (sCounter + 45) % 128;
        sCounter = (state + 81) % 128;
        return this.appVersion;
    }

    /**
     * The field is assigned before the parity check on state + 23, so the value is kept whichever
     * branch follows.
     */
    private void setAppVersion(String str) {
        int state = sStep = (sCounter + 73) % 128;
        this.appVersion = str;
        int sum = state + 23;
        sCounter = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
    }

    /**
     * Chained update: sCounter 0 gives sStep 93 and then sCounter 108.
     */
    private void setOsVersion(String str) {
        int state = sStep = (sCounter + 93) % 128;
        this.osVersion = str;
        sCounter = (state + 15) % 128;
    }

    /**
     * Advances sStep from sCounter only; sCounter itself is left as it was.
     */
    private String getDeviceId() {
        int sum = sCounter + 83;
        sStep = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return deviceId;
    }

    /**
     * Turns a source string and an integer key into a result string. It first runs
     * SeededDecodeState.transform with sSeed. It then XORs every char from index 4 onward with one
     * of the first four chars, cycling by position modulo 4, and with a position-dependent
     * multiple of sSeed. The first four chars serve only as that repeating key and are dropped
     * from the returned string.
     */
    private static String getRealString(String source, int key) {
        char[] chars = source != null ? source.toCharArray() : null;
        // SeededDecodeState keeps offset and pos as static shared fields, so the whole loop runs
        // under its lock to stop concurrent calls from interleaving those indices.
        synchronized (SeededDecodeState.lock) {
            chars = SeededDecodeState.transform(sSeed, chars, key);
            SeededDecodeState.offset = 4;
            while (SeededDecodeState.offset < chars.length) {
                SeededDecodeState.pos = SeededDecodeState.offset - 4;
                int position = SeededDecodeState.offset;
                // Example: at position 5, pos is 1, so the char is XORed with chars[1] and with 1
                // * sSeed. The long result is cast to char, so only its low 16 bits take effect.
                chars[position] = (char) ((chars[position] ^ chars[position % 4]) ^ (SeededDecodeState.pos * sSeed));
                SeededDecodeState.offset++;
            }
            return new String(chars, 4, chars.length - 4);
        }
    }

    /**
     * sCounter is derived from sStep and then sStep from the new sCounter; sStep 1 gives sCounter
     * 62 and sStep 35.
     */
    private Object getToken() {
        int state = sCounter = (sStep + 61) % 128;
        sStep = (state + 101) % 128;
        return this.token;
    }

    /**
     * Stores the value before the parity branch. Trace: sStep 1 gives sum 88, so sCounter is 88;
     * then 88 + 71 = 159 sets sStep to 31.
     */
    private void setDeviceId(String str) {
        int sum = sStep + 87;
        int state = sum % 128;
        sCounter = state;
        int parity = sum % 2;
        this.deviceId = str;
        if (parity != 0) {
            int fault = 94 / 0;
        }
        state += 71;
        sStep = state % 128;
    }

    /**
     * The field is read into a local before the counter update, so the returned value is the one
     * present on entry.
     */
    private String getUserId() {
        int counter = sCounter;
        String value = this.userId;
        int sum = counter + 115;
        sStep = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Maps a sequence of codes through sKeyTable in reverse order, producing one char per code.
     * The first mode that applies picks the input: bytes from byteSource, else chars from
     * charSource, else the codes array. Byte mode adds shift to each code, while the other two
     * modes subtract it; every result then has sKeyOffset removed.
     */
    private static String decodeKey(String charSource, int[] codes, int shift, String byteSource) {
        try {
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            // DecodeLock.length and DecodeLock.index are static and shared, so all three loops run
            // under the lock.
            synchronized (DecodeLock.lock) {
                if (sUseByteMode) {
                    DecodeLock.length = bytes.length;
                    char[] out = new char[DecodeLock.length];
                    DecodeLock.index = 0;
                    while (DecodeLock.index < DecodeLock.length) {
                        // Output index i reads input index length - 1 - i. For three bytes, out[0]
                        // comes from bytes[2] and out[2] from bytes[0]. A negative byte is offset
                        // by shift before it indexes the table, so with shift 127 a byte of -1
                        // reads entry 126.
                        out[DecodeLock.index] = (char) (sKeyTable[bytes[(DecodeLock.length - 1) - DecodeLock.index] + shift] - sKeyOffset);
                        DecodeLock.index++;
                    }
                    return new String(out);
                } else if (sUseCharArrayMode) {
                    DecodeLock.length = chars.length;
                    char[] out = new char[DecodeLock.length];
                    DecodeLock.index = 0;
                    while (DecodeLock.index < DecodeLock.length) {
                        out[DecodeLock.index] = (char) (sKeyTable[chars[(DecodeLock.length - 1) - DecodeLock.index] - shift] - sKeyOffset);
                        DecodeLock.index++;
                    }
                    return new String(out);
                } else {
                    DecodeLock.length = codes.length;
                    char[] out = new char[DecodeLock.length];
                    DecodeLock.index = 0;
                    while (DecodeLock.index < DecodeLock.length) {
                        out[DecodeLock.index] = (char) (sKeyTable[codes[(DecodeLock.length - 1) - DecodeLock.index] - shift] - sKeyOffset);
                        DecodeLock.index++;
                    }
                    return new String(out);
                }
            }
        } catch (Throwable th) {
            // Any failure, including a checked exception from getBytes, is passed on unwrapped
            // through rethrow.
            throw rethrow(th);
        }
    }

    /**
     * Chained update: sCounter 0 gives sStep 47 and then sCounter 52.
     */
    private void setAppId(String str) {
        int state = sStep = (sCounter + 47) % 128;
        this.appId = str;
        sCounter = (state + 5) % 128;
    }

    /**
     * As in getCarrier, both branches read the same field, so parity affects only the counter, not
     * the result.
     */
    private String getRegion() {
        int sum = sCounter + 47;
        sStep = sum % 128;
        String value;
        if (sum % 2 == 0) {
            value = this.region;
            int fault = 4 / 0;
        } else {
            value = this.region;
        }
        return value;
    }

    /**
     * The field is captured before sStep changes, and the parity of counter + 5 does not alter the
     * returned value.
     */
    private String getPlatform() {
        int counter = sCounter;
        String value = this.platform;
        int sum = counter + 5;
        sStep = sum % 128;
        if (sum % 2 == 0) {
            int fault = 57 / 0;
        }
        return value;
    }

    /**
     * The value is stored before the final parity test. Trace: sStep 1 gives sCounter 72, and 72 +
     * 55 = 127 sets sStep to 127.
     */
    private void setToken(String str) {
        int state = sCounter = (sStep + 71) % 128;
        this.token = str;
        int sum = state + 55;
        sStep = sum % 128;
        if (sum % 2 == 0) {
            int fault = 60 / 0;
        }
    }

    /**
     * Takes sCounter from a local snapshot, stores the value, then sets sStep; sCounter 0 gives
     * sStep 79.
     */
    private void setSessionKey(String str) {
        int counter = sCounter;
        this.sessionKey = str;
        sStep = (counter + 79) % 128;
    }

    /**
     * Trace: sStep 1 gives sum 118, so sCounter is 118; then 118 + 67 = 185 sets sStep to 57.
     */
    private String getAppId() {
        int sum = sStep + 117;
        int state = sum % 128;
        sCounter = state;
        if (sum % 2 != 0) {
            throw null;
        }
        String value = this.appId;
        state += 67;
        sStep = state % 128;
        return value;
    }

    /**
     * As in getPublisher, the second write overwrites sCounter. Net effect: sCounter becomes
     * (sStep + 61) % 128, and sStep is left unchanged.
     */
    private String getSessionKey() {
        int step = sStep;
        int sum = step + 89;
        sCounter = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        String value = this.sessionKey;
        step += 61;
        sCounter = step % 128;
        return value;
    }

    /**
     * Stores the value, then sets sCounter to (sStep + 111) % 128; sStep 1 gives 112.
     */
    private void setUserId(String str) {
        int sum = sStep + 111;
        sCounter = sum % 128;
        int parity = sum % 2;
        this.userId = str;
        if (parity != 0) {
            throw null;
        }
    }

    @Override
    public final Object callMethod(String str, List<Object> list, CallbackContext callbackContext) {
        // The initial value 3 matters: the case for hash -1616003519 leaves c unchanged on a
        // match, which routes that name to getSessionKey.
        int c = 3;
        // The hash switch picks one candidate name, and the equals check confirms it. A different
        // string that shares the hash still ends with c = -1.
        switch (str.hashCode()) {
            case -2118395364:
                if (str.equals(decodeKey(null, null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, "").intern())) {
                    // Besides selecting getUserId, this match also advances sStep from sCounter.
                    sStep = (sCounter + 93) % 128;
                    c = 7;
                    break;
                }
                c = -1;
                break;
            case -2061646392:
                if (str.equals(decodeKey(null, null, KeyEvent.normalizeMetaState(0) + 127, "").intern())) {
                    c = 12;
                    break;
                }
                c = -1;
                break;
            case -1670022962: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeKey(null, null,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127, "").intern())) {
                    c = 20;
                    break;
                }
                c = -1;
                break;
            }
            case -1616003519:
                if (str.equals(getRealString("", Gravity.getAbsoluteGravity(0, 0) + 1).intern())) {
                    break;
                }
                c = -1;
                break;
            case -1585083924:
                if (str.equals(decodeKey(null, null, (ViewConfiguration.getLongPressTimeout() >> 16) + 127, "").intern())) {
                    // Both parity branches select 4 (setToken); the sum only updates sStep.
                    int sum = sCounter + 71;
                    sStep = sum % 128;
                    if (sum % 2 == 0) {
                        c = 4;
                        break;
                    }
                    c = 4;
                    break;
                }
                c = -1;
                break;
            case -1581443134: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decodeKey(null, null,
                        128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), "").intern())) {
                    c = 21;
                    break;
                }
                c = -1;
                break;
            }
            case -1448564938:
                if (str.equals(decodeKey(null, null, 127 - View.resolveSizeAndState(0, 0, 0), "").intern())) {
                    c = 19;
                    break;
                }
                c = -1;
                break;
            case -1295434132:
                if (str.equals(decodeKey(null, null, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, "").intern())) {
                    c = 22;
                    break;
                }
                c = -1;
                break;
            case -1207642840:
                if (str.equals(getRealString("", 1 - TextUtils.indexOf("", "", 0)).intern())) {
                    // Advances sStep before selecting setUserId.
                    sStep = (sCounter + 123) % 128;
                    c = 6;
                    break;
                }
                c = -1;
                break;
            case -1027873480:
                if (str.equals(getRealString("", View.MeasureSpec.getMode(0) + 1).intern())) {
                    // Advances sCounter before selecting setRegion.
                    sCounter = (sStep + 69) % 128;
                    c = 10;
                    break;
                }
                c = -1;
                break;
            case -869156349:
                if (str.equals(decodeKey(null, null, 126 - TextUtils.lastIndexOf("", '0', 0, 0), "").intern())) {
                    c = 24;
                    break;
                }
                c = -1;
                break;
            case -841872307:
                if (str.equals(getRealString("", 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    c = 2;
                    break;
                }
                c = -1;
                break;
            case -587837303:
                if (str.equals(decodeKey(null, null, ExpandableListView.getPackedPositionGroup(0L) + 127, "").intern())) {
                    c = 16;
                    break;
                }
                c = -1;
                break;
            case -75693804:
                if (str.equals(getRealString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1).intern())) {
                    // Both parity branches select 1 (getAppId); the sum only updates sStep.
                    int sum = sCounter + 97;
                    sStep = sum % 128;
                    if (sum % 2 == 0) {
                        c = 1;
                        break;
                    }
                    c = 1;
                    break;
                }
                c = -1;
                break;
            case 476302072:
                if (str.equals(getRealString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 1).intern())) {
                    c = 23;
                    break;
                }
                c = -1;
                break;
            case 684328276:
                if (str.equals(getRealString("", KeyEvent.normalizeMetaState(0) + 1).intern())) {
                    c = 13;
                    break;
                }
                c = -1;
                break;
            case 1014959530:
                if (str.equals(decodeKey(null, null, 127 - TextUtils.indexOf("", "", 0, 0), "").intern())) {
                    // Advances sStep before selecting setLocale.
                    sStep = (sCounter + 43) % 128;
                    c = 18;
                    break;
                }
                c = -1;
                break;
            case 1076166944:
                if (str.equals(getRealString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 1).intern())) {
                    c = 9;
                    break;
                }
                c = -1;
                break;
            case 1243605525:
                if (str.equals(getRealString("", (ViewConfiguration.getScrollBarSize() >> 8) + 1).intern())) {
                    c = 17;
                    break;
                }
                c = -1;
                break;
            case 1330288580:
                if (str.equals(decodeKey(null, null, 127 - TextUtils.getTrimmedLength(""), "").intern())) {
                    // Advances sCounter before selecting getRegion.
                    sCounter = (sStep + 123) % 128;
                    c = 11;
                    break;
                }
                c = -1;
                break;
            case 1390601082:
                if (!str.equals(getRealString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern())) {
                    c = -1;
                    break;
                }
                c = 14;
                break;
            case 1799130848:
                if (str.equals(decodeKey(null, null, 127 - View.resolveSize(0, 0), "").intern())) {
                    c = 5;
                    break;
                }
                c = -1;
                break;
            case 1850298156:
                if (!str.equals(decodeKey(null, null, Color.argb(0, 0, 0, 0) + 127, "").intern())) {
                    c = -1;
                    break;
                }
                c = 8;
                break;
            case 1951713542:
                if (str.equals(getRealString("", TextUtils.getTrimmedLength("") + 1).intern())) {
                    c = 15;
                    break;
                }
                c = -1;
                break;
            case 1984415776:
                if (str.equals(decodeKey(null, null, (byte) KeyEvent.getModifierMetaStateMask() + 128, "").intern())) {
                    c = 0;
                    break;
                }
                c = -1;
                break;
            default:
                c = -1;
                break;
        }
        // Selectors come in pairs: each even value from 0 to 22 calls a setter, and the next odd
        // value calls the matching getter; 24 returns the snapshot.
        switch (c) {
            case 0:
                // The first list element, read as a String through BaseCommand.getArg, is what
                // setAppId stores.
                setAppId(BaseCommand.getArg(list, 0, String.class));
                break;

            case 1:
                return getAppId();

            case 2:
                setSessionKey(BaseCommand.getArg(list, 0, String.class));
                break;

            case 3:
                return getSessionKey();

            case 4:
                setToken(BaseCommand.getArg(list, 0, String.class));
                break;

            case 5:
                return getToken();

            case 6:
                setUserId(BaseCommand.getArg(list, 0, String.class));
                break;

            case 7:
                return getUserId();

            case 8:
                setDeviceId(BaseCommand.getArg(list, 0, String.class));
                break;

            case 9:
                return getDeviceId();

            case 10:
                setRegion(BaseCommand.getArg(list, 0, String.class));
                break;

            case 11: {
                // The region getter is the only dispatch followed by an extra counter step here,
                // which sets sStep from sCounter before returning.
                String value = getRegion();
                sStep = (sCounter + 37) % 128;
                return value;
            }

            case 12:
                setAppVersion(BaseCommand.getArg(list, 0, String.class));
                break;

            case 13:
                return getAppVersion();

            case 14:
                setPlatform(BaseCommand.getArg(list, 0, String.class));
                break;

            case 15:
                return getPlatform();

            case 16:
                setOsVersion(BaseCommand.getArg(list, 0, String.class));
                break;

            case 17:
                return getOsVersion();

            case 18:
                setLocale(BaseCommand.getArg(list, 0, String.class));
                break;

            case 19:
                return getLocale();

            case 20:
                setCarrier(BaseCommand.getArg(list, 0, String.class));
                break;

            case 21:
                return getCarrier();

            case 22:
                setPublisher(BaseCommand.getArg(list, 0, String.class));
                break;

            case 23:
                return getPublisher();

            case 24:
                // Returns a newly built object, so changes the caller makes to it do not reach the
                // stored fields.
                return toJson();

            default:
                break;
        }
        // Reached after every setter and for c = -1, so callers get null both for a successful set
        // and for an unknown name.
        return null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type exists only so callers can write throw rethrow(th) and
        // satisfy definite-return rules.
        throw (T) thrown;
    }
}
