/*
 * Holds one final lock object and two mutable static ints shared by all callers.
 */
package com.ironsource.adqualitysdk.sdk.codec;

/** Shared state of the key-table string decoders. */
final class DecodeLock {
    static final Object lock = new Object();
    static int length;
    static int index;
}
