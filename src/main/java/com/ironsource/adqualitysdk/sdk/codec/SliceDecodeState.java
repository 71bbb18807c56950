/*
 * One final lock and one mutable static index, shared by all callers.
 */
package com.ironsource.adqualitysdk.sdk.codec;

/** Shared state of {@code DelegatingWebViewClient}'s slice decoder. */
final class SliceDecodeState {
    static final Object lock = new Object();
    static int index;
}
