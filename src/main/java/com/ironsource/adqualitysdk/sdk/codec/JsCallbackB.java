/*
 * Same shape as JsCallable: a method name, positional arguments and a callback context go in, and
 * an Object comes out.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import java.util.List;

/** An object whose methods a script calls by name. */
public interface JsCallbackB {
    Object callMethod(String name, List<Object> args, CallbackContext context);
}
