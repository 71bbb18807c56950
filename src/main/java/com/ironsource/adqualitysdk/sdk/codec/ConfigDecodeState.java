/*
 * Every field is static and shared process-wide; only lock is final, the rest are plain mutable
 * slots.
 */
package com.ironsource.adqualitysdk.sdk.codec;

/** Shared state of {@code AdConfig}'s pair decoder. */
final class ConfigDecodeState {
    static final Object lock = new Object();
    static int index;
    static char first;
    static char second;
    static int row1;
    static int col1;
    static int row2;
    static int col2;
}
