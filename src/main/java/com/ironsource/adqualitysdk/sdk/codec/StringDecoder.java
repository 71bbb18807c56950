/*
 * decode is an identity function: the same String reference comes back, null included.
 */
package com.ironsource.adqualitysdk.sdk.codec;

/** Decodes the config's values: they are plain text, so each is given as it stands. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
