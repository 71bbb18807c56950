/*
 * Calls arrive by member name, with positional arguments and the caller's callback context.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import java.util.List;

/** An object whose members a script calls by name. */
public interface JsCallable {
    Object call(String name, List<Object> args, CallbackContext context);
}
