/*
 * Sends a client error to Android's log under the given source tag, choosing Log.wtf or Log.e by
 * the fatal flag.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.util.Log;

/** Reports an error that a client raised; a fatal one is logged as a failure that should never happen. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String source, String message, Throwable thrown, boolean fatal) {
        if (fatal) {
            Log.wtf(source, message, thrown);
        } else {
            Log.e(source, message, thrown);
        }
    }
}
