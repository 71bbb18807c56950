/*
 * Static helpers turn each playback command into a fixed name plus a long value and forward it to
 * a CommandResult.
 */
package com.ironsource.adqualitysdk.sdk.codec;

/** Hands a script's commands to the task they name; a null task is passed over. */
public final class JsBridge {

    /** An object that scripts reach through the bridge. */
    public interface Handler {
    }

    private JsBridge() {
    }

    public static void stop(CommandResult task) {
        // Commands without a value, which are stop, resume, release and flush, always send 0L.
        send(task, "stop", 0L);
    }

    public static void pause(CommandResult task, long value) {
        send(task, "pause", value);
    }

    public static void resume(CommandResult task) {
        send(task, "resume", 0L);
    }

    public static void seek(CommandResult task, long value) {
        // Seek and pause pass the caller's value through unchanged; for example, seek(task, 1500)
        // calls onCommand("seek", 1500).
        send(task, "seek", value);
    }

    public static void release(CommandResult task) {
        send(task, "release", 0L);
    }

    public static void flush(CommandResult task) {
        send(task, "flush", 0L);
    }

    private static void send(CommandResult task, String command, long value) {
        if (task != null) {
            task.onCommand(command, value);
        }
    }
}
