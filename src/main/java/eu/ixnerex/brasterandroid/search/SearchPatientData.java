/*
 * Mutable search form state plus a paging position, read by PatientSearchService. update replaces
 * every filter from raw input, turns the dates into UTC timestamp strings, and sets page back to
 * 0. nextPage returns a copy one page further and leaves the receiver unchanged. The default
 * constructor leaves every filter null, sets page to 0 and takes size from
 * Settings.expression.page_size. equals and hashCode cover all eight fields, page and size
 * included.
 */
package eu.ixnerex.brasterandroid.search;

import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.brasterandroid.patientfeatures.PatientFeature;
import eu.ixnerex.brasterandroid.service.CalendarExtensionsKt;
import eu.ixnerex.brasterandroid.service.DateUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTimeZone;

public final class SearchPatientData {
    private String externalPatientId;
    private String deviceId;
    private String dateOfBirth;
    private String dateOfLastExaminationFrom;
    private String dateOfLastExaminationTo;
    /**
     * Holds PatientFeature objects, not ids; PatientSearchService reads getId from each one.
     */
    private List<? extends PatientFeature> searchPatientFeaturesIds;
    /**
     * Starts at 0 from the default constructor and after update, and goes up by one with
     * incrementPage.
     */
    private int page;
    private int size;

    public final String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public final String getDateOfLastExaminationFrom() {
        return this.dateOfLastExaminationFrom;
    }

    public final String getDateOfLastExaminationTo() {
        return this.dateOfLastExaminationTo;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getExternalPatientId() {
        return this.externalPatientId;
    }

    public final int getPage() {
        return this.page;
    }

    public final List<PatientFeature> getSearchPatientFeaturesIds() {
        return (List) this.searchPatientFeaturesIds;
    }

    public final int getSize() {
        return this.size;
    }

    /**
     * Changes this object in place. nextPage calls it only on a fresh copy, so the source keeps
     * its page.
     */
    public final void incrementPage() {
        ++this.page;
    }

    public final SearchPatientData nextPage() {
        // The copy holds the same feature list reference, because the constructor assigns the list
        // directly.
        SearchPatientData next = new SearchPatientData(this.externalPatientId, this.deviceId, this.dateOfBirth, this.dateOfLastExaminationFrom, this.dateOfLastExaminationTo, this.searchPatientFeaturesIds, this.page, this.size);
        next.incrementPage();
        return next;
    }

    public final void update(String externalPatientId, String deviceId, String dateOfBirth, String dateOfLastExaminationFrom, String dateOfLastExaminationTo, List<? extends PatientFeature> searchPatientFeaturesIds) {
        // Resetting the page makes a new set of filters start again from the first page.
        this.page = 0;
        this.externalPatientId = externalPatientId;
        this.deviceId = deviceId;
        // Only the date of birth keeps its time of day; the examination bounds below are moved to
        // the start and end of the day.
        this.dateOfBirth = this.formatDate(dateOfBirth);
        this.dateOfLastExaminationFrom = this.startOfDay(dateOfLastExaminationFrom);
        this.dateOfLastExaminationTo = this.endOfDay(dateOfLastExaminationTo);
        this.searchPatientFeaturesIds = searchPatientFeaturesIds;
    }

    /**
     * Null gives null. The $default masks leave the parse's second argument and the zone argument
     * to formatWithPattern at their defaults.
     */
    private final String formatDate(String date) {
        return date != null ? DateUtils.formatWithPattern$default(DateUtils.parseDate$default(date, null, 2, null).getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", (DateTimeZone) null, 4, null) : null;
    }

    private final String startOfDay(String date) {
        // Midnight with 0 ms gives an inclusive lower bound for the day.
        return this.formatDateTime(date, 0, 0, 0, 0);
    }

    private final String endOfDay(String date) {
        // 23:59:59.999 is the last millisecond of the day, which gives an inclusive upper bound
        // paired with startOfDay.
        return this.formatDateTime(date, 23, 59, 59, 999);
    }

    private final String formatDateTime(String startDate, int h, int m, int s, int ms) {
        String result = null;
        if (startDate != null) {
            // Calendar.getInstance uses the device's default time zone, so the time of day is set
            // in local time. The millis are then printed in UTC, so the printed hour is moved by
            // the zone offset.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.parseDate$default(startDate, null, 2, null));
            CalendarExtensionsKt.setTime(calendar, h, m, s, ms);
            // The pattern writes a literal 'Z', which is accurate only because the zone passed
            // here is UTC.
            result = DateUtils.formatWithPattern(calendar.getTimeInMillis(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeZone.UTC);
        }

        return result;
    }

    public SearchPatientData(String externalPatientId, String deviceId, String dateOfBirth, String dateOfLastExaminationFrom, String dateOfLastExaminationTo, List<? extends PatientFeature> searchPatientFeaturesIds, int page, int size) {
        super();
        this.externalPatientId = externalPatientId;
        this.deviceId = deviceId;
        this.dateOfBirth = dateOfBirth;
        this.dateOfLastExaminationFrom = dateOfLastExaminationFrom;
        this.dateOfLastExaminationTo = dateOfLastExaminationTo;
        this.searchPatientFeaturesIds = searchPatientFeaturesIds;
        this.page = page;
        this.size = size;
    }

    public SearchPatientData() {
        // Mask 255 sets all eight bits, so every argument is replaced: all filters null, page 0,
        // and size from Settings.expression.page_size.
        this((String) null, (String) null, (String) null, (String) null, (String) null, (List) null, 0, 0, 255, (DefaultConstructorMarker) null);
    }

    // Each set bit in the mask replaces the matching argument with its default; the size defaults to the configured page size.
    public SearchPatientData(String externalPatientId, String deviceId, String dateOfBirth, String dateOfLastExaminationFrom, String dateOfLastExaminationTo, List searchPatientFeaturesIds, int page, int size, int mask, DefaultConstructorMarker marker) {
        // Example: mask 128 keeps every argument given except size, which is replaced by the
        // configured page size.
        this((mask & 1) != 0 ? null : externalPatientId,
                (mask & 2) != 0 ? null : deviceId,
                (mask & 4) != 0 ? null : dateOfBirth,
                (mask & 8) != 0 ? null : dateOfLastExaminationFrom,
                (mask & 16) != 0 ? null : dateOfLastExaminationTo,
                (mask & 32) != 0 ? null : searchPatientFeaturesIds,
                (mask & 64) != 0 ? 0 : page,
                (mask & 128) != 0 ? Settings.expression.page_size : size);
    }

    @Override
    public String toString() {
        return "SearchPatientData(externalPatientId=" + this.externalPatientId + ", deviceId=" + this.deviceId + ", dateOfBirth=" + this.dateOfBirth + ", dateOfLastExaminationFrom=" + this.dateOfLastExaminationFrom + ", dateOfLastExaminationTo=" + this.dateOfLastExaminationTo + ", searchPatientFeaturesIds=" + this.searchPatientFeaturesIds + ", page=" + this.page + ", size=" + this.size + ")";
    }

    @Override
    public int hashCode() {
        // Fields are combined with a multiplier of 31 in declaration order, and a null field adds
        // 0, which keeps the hash in step with equals.
        String value = this.externalPatientId;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.deviceId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.dateOfBirth;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.dateOfLastExaminationFrom;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.dateOfLastExaminationTo;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        List features = (List) this.searchPatientFeaturesIds;
        result = (result + (features != null ? features.hashCode() : 0)) * 31;
        result = (result + Integer.hashCode(this.page)) * 31;
        return result + Integer.hashCode(this.size);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SearchPatientData) {
                SearchPatientData that = (SearchPatientData) other;
                // Page and size are part of equality, so a nextPage copy is never equal to its
                // source.
                if (Intrinsics.areEqual((Object) this.externalPatientId, (Object) that.externalPatientId) && Intrinsics.areEqual((Object) this.deviceId, (Object) that.deviceId) && Intrinsics.areEqual((Object) this.dateOfBirth, (Object) that.dateOfBirth) && Intrinsics.areEqual((Object) this.dateOfLastExaminationFrom, (Object) that.dateOfLastExaminationFrom) && Intrinsics.areEqual((Object) this.dateOfLastExaminationTo, (Object) that.dateOfLastExaminationTo) && Intrinsics.areEqual(this.searchPatientFeaturesIds, that.searchPatientFeaturesIds)) {
                    if (this.page == that.page) {
                        if (this.size == that.size) {
                            return true;
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
