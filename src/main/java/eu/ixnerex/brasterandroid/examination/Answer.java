/*
 * Holds one closed-survey answer: a question id paired with the chosen answer id, which Gson
 * writes under the JSON key answerId beside the inherited questionId.
 */
package eu.ixnerex.brasterandroid.examination;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

final class Answer extends QuestionAnswerBase {
    @SerializedName("answerId")
    private final String answer;

    public Answer(String questionId, String answer) {
        super(questionId);
        Intrinsics.checkParameterIsNotNull(questionId, "questionId");
        Intrinsics.checkParameterIsNotNull(answer, "answer");
        this.answer = answer;
    }

    public final String getAnswer() {
        return this.answer;
    }
}
