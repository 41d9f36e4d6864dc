package eu.ixnerex.brasterandroid.service;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

/**
 * Date parsing and formatting between the server's ISO strings and the dates the screens show.
 */
public final class DateUtils {
    public static final String ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String DISPLAY_PATTERN = "dd-MM-yyyy";
    public static final TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");

    private DateUtils() {
    }

    private static SimpleDateFormat format(String pattern, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(zone != null ? zone : TimeZone.getDefault());
        return format;
    }

    public static Date parseDate(String date, String pattern, TimeZone zone) {
        try {
            return format(pattern, zone).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Date parseDate(String date, TimeZone zone) {
        return parseDate(date, DISPLAY_PATTERN, zone);
    }

    public static Date parseDate$default(String date, TimeZone zone, int mask, Object marker) {
        return parseDate(date, (mask & 2) != 0 ? null : zone);
    }

    public static long parseIsoMillis(String isoDate) {
        return parseDate(isoDate, ISO_PATTERN, utcTimeZone).getTime();
    }

    public static String reformatDate(String date, String fromPattern, String toPattern) {
        return format(toPattern, utcTimeZone).format(parseDate(date, fromPattern, utcTimeZone));
    }

    public static String formatWithPattern(long millis, String pattern, DateTimeZone zone) {
        return format(pattern, zone != null ? zone.toTimeZone() : null).format(new Date(millis));
    }

    public static String formatWithPattern$default(long millis, String pattern, DateTimeZone zone, int mask, Object marker) {
        return formatWithPattern(millis, pattern, (mask & 4) != 0 ? null : zone);
    }

    public static String formatDate$default(long millis, String pattern, DateTimeZone zone, int mask, Object marker) {
        return formatWithPattern$default(millis, pattern, zone, mask, marker);
    }

    public static String formatMillis(long millis) {
        return formatWithPattern(millis, DISPLAY_PATTERN, null);
    }

    public static String formatIsoDate(String isoDate) {
        return reformatDate(isoDate, ISO_PATTERN, DISPLAY_PATTERN);
    }

    /** A missing date (a patient never examined) shows as an empty text. */
    public static String formatIsoDateTime(String isoDate) {
        return isoDate == null ? "" : format(DISPLAY_PATTERN + " HH:mm", null).format(new Date(parseIsoMillis(isoDate)));
    }
}
