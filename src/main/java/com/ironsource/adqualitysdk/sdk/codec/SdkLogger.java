/*
 * Writes an exception to Android's error log with Log.e under the caller's tag.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.util.Log;

/** The SDK's log. */
public final class SdkLogger {
    private SdkLogger() {
    }

    public static void logException(String tag, String message, Throwable thrown) {
        Log.e(tag, message, thrown);
    }
}
