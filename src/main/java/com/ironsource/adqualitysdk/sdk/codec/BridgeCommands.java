/*
 * Maps media-style script commands (stop, pause, resume, seek, release, flush) onto the matching
 * JsBridge calls. Each handler first calls createTask to turn the script arguments into a
 * CommandResult. pause and seek also pass a number taken from the arguments by readNumericArg.
 * createTask either reuses a CommandResult that is already the first argument, or wraps an
 * ArgumentSpec and a list of names in a Task that forwards each command to the callback. The
 * static counters callIndex and callCounter are updated by every handler without locking.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.media.AudioTrack;

import java.util.List;

public final class BridgeCommands extends BaseCommand {
    /**
     * Subtracted from each keyTable entry in decodeString to get the output character.
     */
    private static int keyOffset = 15;
    /**
     * Checked only when useByteMode is false. Nothing shown changes either flag, so the byte
     * branch of decodeString is the one that runs.
     */
    private static boolean useCharArrayMode = true;
    private static boolean useByteMode = true;
    private static int callCounter, callIndex = 1;
    /**
     * Lookup table indexed by decodeString; every index it computes must fall inside this array.
     */
    private static char[] keyTable = new char[0];

    /**
     * Returns the Integer at index 1 when there is one. Otherwise it returns the Integer at index
     * 2 if the list has more than two items, or 0. For example, [spec, 500, names] gives 500, and
     * [spec, names] gives 0. The first size check needs more than 0 or more than 1 items,
     * depending on the counter's parity.
     */
    private static long readNumericArg(List<Object> args) {
        firstArg: {
            int next = callCounter + 99;
            int counter = next % 128;
            callIndex = counter;
            if (next % 2 == 0) {
                if (args.size() <= 0) {
                    break firstArg;
                }
            } else if (args.size() <= 1) {
                break firstArg;
            }

            callCounter = (counter + 27) % 128;
            if (hasArg(args, 1, Integer.class)) {
                return getArg(args, 1, Integer.class);
            }
        }

        // Reached when index 1 is missing or is not an Integer; getArg with Integer.class is
        // widened to long.
        if (args.size() > 2) {
            callCounter = (callIndex + 19) % 128;
            return getArg(args, 2, Integer.class);
        } else {
            return 0L;
        }
    }

    /** Декодирование строки по таблице ключа (из байтов, символов или кодов). */
    private static String decodeString(
            String charSource, int[] codes, int shift, String byteSource) {

        // Any failure, including the checked exception that String.getBytes(String) declares, is
        // passed to rethrow and leaves this method unchanged.
        try {
                /* 1) Преобразование входов (null остаётся null) ------------------ */
                byte[] bytes = (byteSource != null) ? byteSource.getBytes("")
                        : null;

                char[] chars = (charSource != null) ? charSource.toCharArray()
                        : null;

                /* 2) Критическая секция -------------------------------------------- */
                synchronized (DecodeLock.lock) {

                    /* ======================================================= byte[] */
                    if (useByteMode) {

                        // DecodeLock's length and index are static, which is why all three
                        // branches run inside the synchronized block.
                        DecodeLock.length  = bytes.length;
                        char[] out = new char[DecodeLock.length];

                        for (DecodeLock.index = 0;
                             DecodeLock.index < DecodeLock.length;
                             DecodeLock.index++) {

                            // Reads the input from the last byte backward, so the output is in
                            // reverse order. Bytes are signed, so shift moves them into a
                            // non-negative index: byte -3 with shift 128 reads keyTable[125].
                            int byteVal = bytes[DecodeLock.length - 1 - DecodeLock.index];

                            out[DecodeLock.index] =
                                    (char) (keyTable[byteVal + shift] - keyOffset);
                        }
                        return new String(out);
                    }

                    /* ========================================================= char[] */
                    if (useCharArrayMode) {

                        DecodeLock.length  = chars.length;
                        char[] out = new char[DecodeLock.length];

                        for (DecodeLock.index = 0;
                             DecodeLock.index < DecodeLock.length;
                             DecodeLock.index++) {

                            // Same reverse walk as the byte branch, but the shift is subtracted,
                            // so a char c uses keyTable[c - shift].
                            char ch = chars[DecodeLock.length - 1 - DecodeLock.index];

                            out[DecodeLock.index] =
                                    (char) (keyTable[ch - shift] - keyOffset);
                        }
                        return new String(out);
                    }

                    /* ======================================================== int[] */
                    else {

                        DecodeLock.length  = codes.length;
                        char[] out = new char[DecodeLock.length];

                        for (DecodeLock.index = 0;
                             DecodeLock.index < DecodeLock.length;
                             DecodeLock.index++) {

                            int ch = codes[DecodeLock.length - 1 - DecodeLock.index];

                            out[DecodeLock.index] =
                                    (char) (keyTable[ch - shift] - keyOffset);
                        }
                        return new String(out);
                    } }
        } catch (Throwable thrown) {
            // Uses the generic cast in rethrow to throw the original Throwable, checked or not,
            // without wrapping it.
            throw rethrow(thrown);
        }
    }




    /**
     * The same task object goes to JsBridge. A null from createTask, which means its exception was
     * logged, is passed through as is.
     */
    public final Object handleStop(ScriptContext context, List<Object> args, CommandCallback callback) {
        int next = callIndex + 117;
        callCounter = next % 128;
        if (next % 2 != 0) {
            JsBridge.stop(this.createTask(context, args, callback));
            throw null;
        } else {
            JsBridge.stop(this.createTask(context, args, callback));
            callIndex = (callCounter + 61) % 128;
            return null;
        }
    }
    /**
     * readNumericArg runs after createTask, on the same argument list that createTask read.
     */
    public final Object handlePause(ScriptContext context, List<Object> args, CommandCallback callback) {
        int next = callCounter + 111;
        callIndex = next % 128;
        if (next % 2 == 0) {
            JsBridge.pause(this.createTask(context, args, callback), readNumericArg(args));
            throw null;
        } else {
            JsBridge.pause(this.createTask(context, args, callback), readNumericArg(args));
            callIndex = (callCounter + 19) % 128;
            return null;
        }
    }
    public final Object handleResume(ScriptContext context, List<Object> args, CommandCallback callback) {
        int next = callIndex + 47;
        callCounter = next % 128;
        if (next % 2 != 0) {
            JsBridge.resume(this.createTask(context, args, callback));
            throw null;
        } else {
            JsBridge.resume(this.createTask(context, args, callback));
            callIndex = (callCounter + 93) % 128;
            return null;
        }
    }
    /**
     * args[0] decides the path. If it is a CommandResult, it is returned unchanged. Otherwise
     * args[0] must be an ArgumentSpec, and a new Task is built with it.
     */
    public final CommandResult createTask(ScriptContext context,
                                           List<Object> args,
                                           CommandCallback callback) {

                /* определяем ArgumentSpec + список имён */
                ArgumentSpec spec;
                List<String> names;

                try {
                    if (!hasArg(args, 0, CommandResult.class)) {

                        spec = getArg(args, 0, ArgumentSpec.class);

                        // With three or more arguments, index 1 is left for the number that
                        // readNumericArg reads, so the names move to index 2. With fewer
                        // arguments, the names sit at index 1.
                        if (args.size() > 2) {
                            names = getListArg(args, 2);
                            callCounter = (callIndex + 67) % 128;
                        } else {
                            names = getListArg(args, 1);
                        }

                        return new Task(names, spec, callback, context);
                    }

                    int next = callCounter + 89;
                    callIndex = next % 128;
                    if (next % 2 != 0) {
                        // Both parity branches return the same argument; only the counter update
                        // differs.
                        return getArg(args, 0, CommandResult.class);
                    }
                    return getArg(args, 0, CommandResult.class);
                } catch (Exception e) {
                    String tag = context.getTag();
                    float maxVolume = AudioTrack.getMaxVolume();
                    // The log message comes from decodeString, with a shift of 128 minus the sign
                    // of AudioTrack.getMaxVolume().
                    SdkLogger.logException(tag,
                            decodeString(null, null, 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            "")
                            .intern(), e);
                    // Callers do not check for null, so after a logged failure the handlers pass
                    // null on to JsBridge.
                    return null;
                }
            } 
    /**
     * Seek reads its position the same way pause reads its value, through readNumericArg.
     */
    public final Object handleSeek(ScriptContext context, List<Object> args, CommandCallback callback) {
        callCounter = (callIndex + 19) % 128;
        JsBridge.seek(createTask(context, args, callback), readNumericArg(args));
        callIndex = (callCounter + 121) % 128;
        return null;
    }
    public final Object handleRelease(ScriptContext context, List<Object> args, CommandCallback callback) {
        callIndex = (callCounter + 51) % 128;
        JsBridge.release(this.createTask(context, args, callback));
        int next = callIndex + 31;
        callCounter = next % 128;
        if (next % 2 == 0) {
            return null;
        } else {
            throw null;
        }
    }
    public final Object handleFlush(ScriptContext context, List<Object> args, CommandCallback callback) {
        callIndex = (callCounter + 117) % 128;
        JsBridge.flush(this.createTask(context, args, callback));
        int next = callCounter + 39;
        callIndex = next % 128;
        if (next % 2 != 0) {
            return null;
        } else {
            int trap = 52 / 0;
            return null;
        }
    }

    // Пробрасывает проверяемое исключение без объявления в throws
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure, the cast to T is not checked at run time, so any Throwable is
        // thrown as is. The declared RuntimeException return type only lets callers write "throw
        // rethrow(...)".
        throw (T) thrown;
    }

    /** The task that {@link BridgeCommands#createTask} makes: it tells its callback each command. */
    public static final class Task implements CommandResult {
        /**
         * All four fields are set once in the constructor and handed unchanged to the callback on
         * each command.
         */
        private final List<String> names;
        private final ArgumentSpec spec;
        private final CommandCallback callback;
        private final ScriptContext context;

        public Task(List<String> names, ArgumentSpec spec, CommandCallback callback, ScriptContext context) {
            this.names = names;
            this.spec = spec;
            this.callback = callback;
            this.context = context;
        }

        @Override
        public void onCommand(String command, long value) {
            // Adds the stored context, spec and names to each command and value before passing
            // them to the callback.
            callback.onCommand(context, command, value, spec, names);
        }
    }
}
