/*
 * Holds one log record created by LogTree and renders it as a text line. The constructor stores
 * the priority, tag, message, optional throwable and optional Joda date pattern, and reads the
 * current time through a lazy CurrentTimeSupplier. format joins the formatted time, a one-letter
 * priority code, the tag, the message and the throwable into a line that ends in a newline.
 * equals, hashCode and toString cover the five constructor fields but not the time.
 */
package eu.ixnerex.log;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

import org.joda.time.DateTime;

public final class LogEntry {
    private final int priority;
    private final String tag;
    private final String message;
    private final Throwable throwable;
    private final String logDateFormat;
    /**
     * A lazy over CurrentTimeSupplier whose boxed value is the creation time in epoch
     * milliseconds, read back by currentTimeMillis.
     */
    private final Lazy clock;

    public LogEntry(int priority, String tag, String message, Throwable throwable, String logDateFormat) {
        this.priority = priority;
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
        this.logDateFormat = logDateFormat;

        // The timestamp is read once, when the entry is created
        this.clock = LazyKt.lazy(CurrentTimeSupplier.INSTANCE);
        this.clock.getValue();
    }

    /**
     * Searches Priority linearly for the stored level. For example, Log.WARN (5) gives "W", while
     * a level that matches no constant, such as 0, gives "-".
     */
    private final String priorityName() {
        LogEntry.Priority[] values = LogEntry.Priority.values();
        int length = values.length;

        LogEntry.Priority match = null;
        for (int i = 0; i < length; ++i) {
            LogEntry.Priority candidate = values[i];
            if (candidate.getLevel() == this.priority) {
                match = candidate;
                break;
            }
        }

        String result = match != null ? match.getCode() : null;
        return result != null ? result : "-";
    }

    /**
     * For example, priority Log.INFO, tag "Net", message "ok" and no throwable give the time + " I
     * Net ok\n". A null tag drops the tag and its leading space, a null message becomes empty, and
     * a throwable is appended by its toString after one more space.
     */
    public final String format() {
        DateTime time = new DateTime(currentTimeMillis());
        String space;
        if (tag != null) {
            space = ' ' + tag;
        } else {
            space = "";
        }

        String content = this.message;
        if (content == null) {
            content = "";
        }

        String stamp;
        if (throwable == null) {
            stamp = this.formatTime(time) + ' ' + this.priorityName() + space + ' ' + content + '\n';
        } else {
            stamp = this.formatTime(time) + ' ' + this.priorityName() + space + ' ' + content + ' ' + throwable + '\n';
        }

        return stamp;
    }

    private final String formatTime(DateTime time) {
        String result;
        StringBuilder builder;
        // With a pattern, Joda formats the time using it, and an invalid pattern throws
        // IllegalArgumentException. Without one, DateTime.toString gives ISO 8601 in the default
        // time zone.
        if (logDateFormat != null) {
            builder = new StringBuilder();
            String formatted = time.toString(logDateFormat);
            Intrinsics.checkExpressionValueIsNotNull(formatted, "toString(logDateFormat)");
            result = builder.append(formatted).toString();
        } else {
            builder = new StringBuilder();
            String formatted = time.toString();
            Intrinsics.checkExpressionValueIsNotNull(formatted, "toString()");
            result = builder.append(formatted).toString();
        }

        return result;
    }

    private final long currentTimeMillis() {
        // Unboxes the Long stored in the lazy; the value is the time read in the constructor.
        return ((Number) this.clock.getValue()).longValue();
    }

    /**
     * The timestamp is left out, so two entries with equal fields created at different times count
     * as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LogEntry) {
                LogEntry entry = (LogEntry) other;
                if (priority == entry.priority && Intrinsics.areEqual(tag, entry.tag) && Intrinsics.areEqual(message, entry.message) && Intrinsics.areEqual(throwable, entry.throwable) && Intrinsics.areEqual(logDateFormat, entry.logDateFormat)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order as equals, using 0 for each null,
        // so equal entries hash alike.
        int result = this.priority * 31;
        result = (result + (tag != null ? tag.hashCode() : 0)) * 31;
        result = (result + (message != null ? message.hashCode() : 0)) * 31;
        result = (result + (throwable != null ? throwable.hashCode() : 0)) * 31;
        return result + (logDateFormat != null ? logDateFormat.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The throwable is printed under the label t, and the timestamp is not shown.
        return "Log(priority=" + priority + ", tag=" + tag + ", message=" + message + ", t=" + throwable + ", logDateFormat=" + logDateFormat + ")";
    }

    /**
     * Maps Android Log level constants to the one-letter codes that format prints; ERROR maps to
     * "R".
     */
    private static enum Priority {
        VERBOSE(Log.VERBOSE, "V"),
        DEBUG(Log.DEBUG, "D"),
        INFO(Log.INFO, "I"),
        WARN(Log.WARN, "W"),
        ERROR(Log.ERROR, "R"),
        ASSERT(Log.ASSERT, "A");

        private final int level;
        private final String code;

        Priority(int level, String code) {
            this.level = level;
            this.code = code;
        }

        public final int getLevel() {
            return level;
        }

        public final String getCode() {
            return code;
        }
    }
}
