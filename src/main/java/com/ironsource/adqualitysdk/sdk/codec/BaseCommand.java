/*
 * Static helpers read positional arguments from a command's untyped list, checking types with
 * Class.cast and isInstance.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import java.util.ArrayList;
import java.util.List;

/** The base of script commands, with the helpers that read a command's arguments. */
public abstract class BaseCommand {

    /** Argument {@code index} as {@code type}; throws when it is missing or of another type. */
    public static <T> T getArg(List<Object> args, int index, Class<T> type) {
        // Class.cast lets null through, so a null argument returns null; an index past the end
        // throws from List.get.
        return type.cast(args.get(index));
    }

    /** Whether argument {@code index} is there and of {@code type}. */
    public static boolean hasArg(List<Object> args, int index, Class<?> type) {
        // Checking the size first makes a short list give false rather than throw; a null element
        // gives false too.
        return index < args.size() && type.isInstance(args.get(index));
    }

    /** Argument {@code index} as a list of strings. */
    public static List<String> getListArg(List<Object> args, int index) {
        List<String> strings = new ArrayList<>();
        for (Object item : getArg(args, index, List.class)) {
            // Each element is cast to String, so a list holding a number throws
            // ClassCastException.
            strings.add((String) item);
        }
        return strings;
    }
}
