/*
 * Pairs a context string with one JSONObject; both are stored by reference as the constructor
 * receives them, and neither field is reassigned afterwards.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import org.json.JSONObject;

/** One entry of the config's overrides, kept as given. */
public final class ArgumentSpec {
    private final String context;
    private final JSONObject json;

    public ArgumentSpec(String context, JSONObject json) {
        this.context = context;
        this.json = json;
    }
}
