package com.ironsource.adqualitysdk.sdk.codec;

/** Parses each value of {@link AdConfig}'s tags as a string. */
public final class AdConfig$StringParser implements JsonParser.Parser<String> {
    @Override
    public String parse(Object value) {
        return String.valueOf(value);
    }
}
