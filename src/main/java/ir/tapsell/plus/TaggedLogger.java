/*
 * Sends formatted messages to android.util.Log under the instance's tag, each method dropping its
 * message when the shared LogConfig.level is above that method's priority.
 */
package ir.tapsell.plus;

import android.util.Log;

public final class TaggedLogger {
    public String tag;

    public final void debug(String format, Object... args) {
        // A lower level lets more through: at level 5 only warn and error print, at level 2 every
        // method does.
        if (LogConfig.level <= 3) {
            Log.d(tag, LogConfig.format(format, args));
        }
    }

    public final void error(String format, Object... args) {
        if (LogConfig.level <= 6) {
            Log.e(tag, LogConfig.format(format, args));
        }
    }

    public final void info(String format, Object... args) {
        if (LogConfig.level <= 4) {
            Log.i(tag, LogConfig.format(format, args));
        }
    }

    public final void verbose(String format, Object... args) {
        if (LogConfig.level <= 2) {
            Log.v(tag, LogConfig.format(format, args));
        }
    }

    public final void warn(String format, Object... args) {
        if (LogConfig.level <= 5) {
            Log.w(tag, LogConfig.format(format, args));
        }
    }
}
