/*
 * Instances come either from an ExaminationPage through the Companion factory or as the shared
 * EMPTY value. Two instances are equal when their content list and last-page flag match.
 */
package eu.ixnerex.brasterandroid.domain.examination;

import eu.ixnerex.brasterandroid.model.Examination;
import eu.ixnerex.brasterandroid.model.ExaminationPage;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/*
Aggregation model storing basic result data (pagination metadata + list of result)
 */
public final class ExaminationResultData {
    @NotNull
    private final List<Examination> content;
    private final boolean isLast;
    @NotNull
    public static final ExaminationResultData.ExaminationResultFactory Companion = new ExaminationResultData.ExaminationResultFactory((DefaultConstructorMarker)null);
    /**
     * Shared instance created once in the static block, with an empty immutable list and isLast
     * false; empty() always returns this same object.
     */
    private static final ExaminationResultData EMPTY;

    @NotNull
    public final List<Examination> getContent() {
        return this.content;
    }

    public final boolean isLast() {
        return this.isLast;
    }

    public ExaminationResultData(@NotNull List<Examination> content, boolean isLast) {
        super();
        // The list is stored as given, without a copy, so later changes to it show through
        // getContent.
        this.content = content;
        this.isLast = isLast;
    }

    static {
        List<Examination> emptyContent = CollectionsKt.emptyList();
        EMPTY = new ExaminationResultData(emptyContent, false);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if(this != other) {
            if(other instanceof ExaminationResultData) {
                ExaminationResultData data = (ExaminationResultData)other;
                // List equality compares elements in order, so equal items in the same order with
                // the same flag make two results equal.
                if(Intrinsics.areEqual(this.content, data.content) && this.isLast == data.isLast) {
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
        List<Examination> content = this.content;
        int result = (content != null?content.hashCode():0) * 31;
        // For example, an empty list (hash 1) with isLast true gives 1 * 31 + 1 = 32.
        return result + (this.isLast?1:0);
    }

    @NotNull
    @Override
    public String toString() {
        return "ExaminationResultData(content=" + this.content + ", isLast=" + this.isLast + ")";
    }


    public static final class ExaminationResultFactory {
        @NotNull
        public final ExaminationResultData empty() {
            return ExaminationResultData.EMPTY;
        }

        @NotNull
        public final ExaminationResultData fromResult(@NotNull ExaminationPage examinationResult) {
            Intrinsics.checkParameterIsNotNull(examinationResult, "examinationResult");
            return new ExaminationResultData(examinationResult.getContent(), examinationResult.getLast());
        }

        /**
         * The private constructor leaves the Companion field as the only instance; the public
         * overload taking the marker ignores it and delegates here.
         */
        private ExaminationResultFactory() {
        }

        public ExaminationResultFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
