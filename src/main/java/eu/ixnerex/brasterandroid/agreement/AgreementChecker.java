/*
 * Reads the user profile from the examiner context and exposes two Maybe streams. One checks
 * agreement and the other reports the send-logs flag, and each logs its result.
 */
package eu.ixnerex.brasterandroid.agreement;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;

import io.reactivex.Maybe;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementChecker {
    private final ExaminerInteractor examinerContext;

    public AgreementChecker(ExaminerInteractor examinerContext) {
        Intrinsics.checkParameterIsNotNull(examinerContext, "examinerContext");
        this.examinerContext = examinerContext;
    }

    public final Maybe<Boolean> observeAgreed() {
        // If the profile Maybe is empty, the result completes empty. A profile without agreement
        // ends in NotAgreedException, and the logger runs only on true.
        Maybe<Boolean> agreed = this.examinerContext.getUserProfile().flatMap(AgreedCheck.INSTANCE).doOnSuccess(AgreedLogger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(agreed, "examinerContext.userProf\u2026 Timber.d(\"Agreed $it\") }");
        return agreed;
    }

    public final Maybe<Boolean> observeSendLogs() {
        // Unlike observeAgreed, the check itself never fails here: false is emitted as an ordinary
        // value.
        Maybe<Boolean> sendLogs = this.examinerContext.getUserProfile().map(SendLogsCheck.INSTANCE).doOnSuccess(SendLogsLogger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(sendLogs, "examinerContext.userProf\u2026\"Should send logs $it\") }");
        return sendLogs;
    }
}
