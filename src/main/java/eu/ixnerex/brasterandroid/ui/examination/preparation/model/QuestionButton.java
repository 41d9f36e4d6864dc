/*
 * Mutable value naming the string resource for a button's text; equality and hash depend on that
 * one id.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.model;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public final class QuestionButton {

    private @StringRes int textId;

    public QuestionButton(@StringRes int textRes) {
        this.textId = textRes;
    }

    public QuestionButton() {
        // The default text id is -1 until setTextId is called.
        this(-1);
    }

    public final @StringRes int getTextId() {
        return textId;
    }

    public final void setTextId(@StringRes int textId) {
        this.textId = textId;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof QuestionButton ? textId == ((QuestionButton) other).textId : false;
        }
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, which stays consistent with equals comparing only the id.
        return textId;
    }

    @Override
    public String toString() {
        return "QuestionButton(textId=" + textId + ')';
    }

}
