/*
 * Survey answer that adds the answer text to the question id held by QuestionAnswerBase; Gson
 * writes the text under the JSON name "answer".
 */
package eu.ixnerex.brasterandroid.examination;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

final class QuestionAnswer extends QuestionAnswerBase {
    @SerializedName("answer")
    private final String answer;

    public final String getAnswer() {
        return this.answer;
    }

    public QuestionAnswer(String questionId, String answer) {
        super(questionId);
        Intrinsics.checkParameterIsNotNull(questionId, "questionId");
        Intrinsics.checkParameterIsNotNull(answer, "answer");
        this.answer = answer;
    }
}
