/*
 * Static mutable slots guarded by a final lock, plus a transform step.
 */
package com.ironsource.adqualitysdk.sdk.codec;

/** Shared state of {@code JsonPayloadBridge}'s string decoder. */
final class SeededDecodeState {
    static final Object lock = new Object();
    static int offset;
    static int pos;

    /** A step of the seeded decoder: it decodes nothing and hands the characters back as given. */
    static char[] transform(long seed, char[] chars, int key) {
        // The same array comes back, so later changes to it show in the caller's array.
        return chars;
    }
}
