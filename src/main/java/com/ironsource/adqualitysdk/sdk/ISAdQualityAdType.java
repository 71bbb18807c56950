/*
 * Pairs each ad format with a fixed int code; fromInt turns a code back into its format by a
 * linear scan of values().
 */
package com.ironsource.adqualitysdk.sdk;

/** The ad formats, each with its int code. */
public enum ISAdQualityAdType {
    UNKNOWN(0),
    BANNER(1),
    INTERSTITIAL(2),
    REWARDED_VIDEO(3),
    NATIVE(4);

    private final int code;

    ISAdQualityAdType(int code) {
        this.code = code;
    }

    /** The format of {@code code}, or {@link #UNKNOWN} for any other. */
    public static ISAdQualityAdType fromInt(int code) {
        for (ISAdQualityAdType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        // An unmatched code such as 7 yields UNKNOWN, never null.
        return UNKNOWN;
    }
}
