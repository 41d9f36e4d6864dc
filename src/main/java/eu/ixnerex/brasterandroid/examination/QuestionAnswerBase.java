/*
 * Common base for survey answer entries: it holds the non-null question id, which Gson writes
 * under the JSON key questionId for every subclass.
 */
package eu.ixnerex.brasterandroid.examination;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public abstract class QuestionAnswerBase {
    @SerializedName("questionId")
    private final String questionId;

    public QuestionAnswerBase(String questionId) {
        Intrinsics.checkParameterIsNotNull(questionId, "questionId");
        this.questionId = questionId;
    }

    public final String getQuestionId() {
        return this.questionId;
    }
}
