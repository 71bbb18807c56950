package com.ironsource.adqualitysdk.sdk.codec;

import org.json.JSONObject;

/** Parses each entry of {@link AdConfig}'s overrides as an {@link ArgumentSpec} of the config's context. */
public final class AdConfig$ArgumentSpecParser implements JsonParser.Parser<ArgumentSpec> {
    private final String context;

    public AdConfig$ArgumentSpecParser(String context) {
        this.context = context;
    }

    @Override
    public ArgumentSpec parse(Object value) {
        return new ArgumentSpec(context, (JSONObject) value);
    }
}
