/*
 * Three mutable static slots and a final lock, shared by every thread using this class.
 */
package com.ironsource.adqualitysdk.sdk.codec;

/** Shared state of {@code AdUnitInfo}'s string decoder. */
final class DecodeState {
    static final Object lock = new Object();
    static int index;
    static char value;
    static int shift;
}
