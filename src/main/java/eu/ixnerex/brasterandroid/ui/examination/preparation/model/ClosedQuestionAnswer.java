/*
 * Mutable value for one answer option: an id, a string resource for its text, and whether picking
 * it disqualifies. Equality and hash use all three fields, so changing a field through a setter
 * after using the answer as a hash key leaves it stored under the old hash.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.model;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public final class ClosedQuestionAnswer {

    private int answerId;

    private @StringRes int textId;

    private boolean isDisqualifying;

    public ClosedQuestionAnswer(int answerId, int textId, boolean isDisqualifying) {
        this.answerId = answerId;
        this.textId = textId;
        this.isDisqualifying = isDisqualifying;
    }

    public ClosedQuestionAnswer() {
        // Default values: id and text resource -1, not disqualifying.
        this(-1, -1, false);
    }

    public final int getAnswerId() {
        return answerId;
    }

    public final void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public final @StringRes int getTextId() {
        return textId;
    }

    public final void setTextId(@StringRes int textId) {
        this.textId = textId;
    }

    public final boolean isDisqualifying() {
        return isDisqualifying;
    }

    public final void setDisqualifying(boolean disqualifying) {
        isDisqualifying = disqualifying;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ClosedQuestionAnswer) {
            // Two answers are equal only when the id, the text resource and the disqualifying flag
            // all match.
            return answerId == ((ClosedQuestionAnswer) other).answerId
                    && textId == ((ClosedQuestionAnswer) other).textId
                    && isDisqualifying == ((ClosedQuestionAnswer) other).isDisqualifying;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Example: id 2, text 7 and disqualifying true give (2*31+7)*31+1 = 2140.
        return ((answerId * 31) + textId) * 31 + (isDisqualifying ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ClosedQuestionAnswer(answerId=" + answerId + ", textId=" + textId + ", isDisqualifying=" + isDisqualifying + ')';
    }
}
