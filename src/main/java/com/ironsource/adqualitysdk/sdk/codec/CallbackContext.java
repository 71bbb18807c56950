package com.ironsource.adqualitysdk.sdk.codec;

/** The script's callback for a call. */
public interface CallbackContext {
}
