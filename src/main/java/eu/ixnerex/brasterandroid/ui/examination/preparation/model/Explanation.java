/*
 * Mutable value with an upper paragraph and an optional lower paragraph; equality, hash and text
 * form cover both.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Explanation {

    private String upperParagraph;

    private String lowerParagraph;

    public Explanation(@NotNull String upperParagraph, String lowerParagraph) {
        this.upperParagraph = upperParagraph;
        this.lowerParagraph = lowerParagraph;
    }

    public Explanation() {
        // Default: an upper paragraph from the empty literal and no lower paragraph.
        this("", null);
    }

    @NotNull
    public final String getUpperParagraph() {
        return upperParagraph;
    }

    public final void setUpperParagraph(@NotNull String upperParagraph) {
        this.upperParagraph = upperParagraph;
    }

    public final String getLowerParagraph() {
        return lowerParagraph;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof Explanation) {
            // Intrinsics.areEqual compares null-safely, so two null lower paragraphs count as
            // equal.
            return kotlin.jvm.internal.Intrinsics.areEqual(upperParagraph, ((Explanation) other).upperParagraph)
                    && kotlin.jvm.internal.Intrinsics.areEqual(lowerParagraph, ((Explanation) other).lowerParagraph);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is null-safe: a null paragraph adds 0, so a null upper paragraph passed despite
        // @NotNull does not throw here.
        String paragraph = upperParagraph;
        int lowerHash = 0;
        int upperHash;
        if (paragraph != null) {
            upperHash = paragraph.hashCode();
        } else {
            upperHash = 0;
        }

        paragraph = lowerParagraph;
        if (paragraph != null) {
            lowerHash = paragraph.hashCode();
        }

        // Example: if the upper paragraph hashes to 10 and the lower one is null, the result is
        // 10*31+0 = 310.
        return (upperHash * 31) + lowerHash;
    }

    @Override
    public String toString() {
        return "Explanation(upperParagraph=" + upperParagraph + ", lowerParagraph=" + lowerParagraph + ')';
    }
}
