/*
 * String constants naming each payload field; the class holds no state, and its private
 * constructor blocks instances.
 */
package com.ironsource.adqualitysdk.sdk.codec;

/** The JSON keys of {@link JsonPayloadBridge}'s payload. */
public final class ParamKeys {
    /**
     * Each value is the literal key text in snake_case, so editing one changes the key that is
     * written, not just the constant.
     */
    public static final String APP_ID = "app_id";
    public static final String USER_ID = "user_id";
    public static final String SESSION_KEY = "session_key";
    public static final String DEVICE_ID = "device_id";
    public static final String REGION = "region";
    public static final String APP_VERSION = "app_version";
    public static final String PLATFORM = "platform";
    public static final String OS_VERSION = "os_version";
    public static final String LOCALE = "locale";
    public static final String CARRIER = "carrier";
    public static final String PUBLISHER = "publisher";

    private ParamKeys() {
    }
}
