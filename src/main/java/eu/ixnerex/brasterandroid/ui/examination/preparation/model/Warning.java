/*
 * Holds one non-null paragraph of warning text with value equality: two warnings are equal exactly
 * when their paragraphs are equal.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Warning {
    private String paragraph;

    public final String getParagraph() {
        return this.paragraph;
    }

    /**
     * A null argument makes the Kotlin intrinsic throw before the field changes.
     */
    public final void setParagraph(String paragraph) {
        Intrinsics.checkParameterIsNotNull(paragraph, "<set-?>");
        this.paragraph = paragraph;
    }

    @Override
    public String toString() {
        return "Warning(paragraph=" + this.paragraph + ")";
    }

    @Override
    public int hashCode() {
        String paragraph = this.paragraph;
        // The null branch yields 0, though the constructors and setter shown here all reject null.
        return paragraph != null ? paragraph.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Warning) {
                Warning warning = (Warning)other;
                if (Intrinsics.areEqual((Object)this.paragraph, (Object)warning.paragraph)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public Warning(String paragraph) {
        Intrinsics.checkParameterIsNotNull(paragraph, "paragraph");
        this.paragraph = paragraph;
    }

    public Warning(String paragraph, int defaultsMask, DefaultConstructorMarker marker) {
        // When bit 1 of defaultsMask is set the paragraph argument is ignored and the default
        // literal is used; the no-argument constructor passes mask 1 and a null paragraph to take
        // that path.
        this((defaultsMask & 1) != 0 ? "" : paragraph);
    }

    public Warning() {
        this((String)null, 1, (DefaultConstructorMarker)null);
    }
}
