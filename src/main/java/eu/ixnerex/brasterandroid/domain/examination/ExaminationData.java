/*
 * Tracks which page of a patient's examinations to request, with the page size and sort order
 * fixed at construction. The page counter can change: nextPage advances it, resetPage and
 * setPatientId set it back to 0, and copyAndAdvance returns a new object one page ahead without
 * changing this one. Equality and hashing cover all four fields, so an instance's hash changes as
 * its page moves.
 */
package eu.ixnerex.brasterandroid.domain.examination;

import eu.ixnerex.brasterandroid.Settings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
Model containing pagination metadata used as parameter
 */
public final class ExaminationData {
    private Integer patientId;
    private int page;
    private final int size;
    private final String sort;

    public final int getPage() {
        return this.page;
    }

    @Nullable
    public final Integer getPatientId() {
        return this.patientId;
    }

    public final int getSize() {
        return this.size;
    }

    @NotNull
    public final String getSort() {
        return this.sort;
    }

    /**
     * A plain increment with no upper bound; callers decide when the last page has been reached.
     */
    public final void nextPage() {
        ++this.page;
    }

    @NotNull
    public final ExaminationData copyAndAdvance() {
        // The copy keeps the same patientId, size and sort; for example, if this object is on page
        // 2, it stays on 2 while the copy holds 3.
        ExaminationData copy = new ExaminationData(this.patientId, this.page, this.size, this.sort);
        copy.nextPage();
        return copy;
    }

    public final void resetPage() {
        this.page = 0;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public ExaminationData(Integer patientId, int page, int size, String sort, int mask, DefaultConstructorMarker marker) {
        // For example, the no-argument constructor passes mask 15 (binary 1111), so every argument
        // is replaced: patientId becomes null, page 0, size comes from
        // Settings.expression.page_size, and sort becomes "examinationDate,desc".
        this((mask & 1) != 0 ? (Integer)null : patientId, (mask & 2) != 0 ? 0 : page, (mask & 4) != 0 ? Settings.expression.page_size : size, (mask & 8) != 0 ? "examinationDate,desc" : sort);
    }

    public final void setPatientId(@Nullable Integer patientId) {
        this.patientId = patientId;
        // Changing the patient restarts paging at 0, so results for the new patient begin at the
        // first page.
        this.page = 0;
    }

    public ExaminationData(@Nullable Integer patientId, int page, int size, @NotNull String sort) {
        super();
        this.patientId = patientId;
        this.page = page;
        this.size = size;
        this.sort = sort;
    }

    public ExaminationData() {
        this((Integer)null, 0, 0, (String)null, 15, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if(this != other) {
            if(other instanceof ExaminationData) {
                ExaminationData data = (ExaminationData)other;
                if(Intrinsics.areEqual(this.patientId, data.patientId) && this.page == data.page && this.size == data.size && Intrinsics.areEqual(this.sort, data.sort)) {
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
        Integer patientId = this.patientId;
        int result = (((patientId != null?patientId.hashCode():0) * 31 + this.page) * 31 + this.size) * 31;
        String sort = this.sort;
        return result + (sort != null?sort.hashCode():0);
    }

    @NotNull
    @Override
    public String toString() {
        return "ExaminationData(patientId=" + this.patientId + ", page=" + this.page + ", size=" + this.size + ", sort=" + this.sort + ")";
    }

}
