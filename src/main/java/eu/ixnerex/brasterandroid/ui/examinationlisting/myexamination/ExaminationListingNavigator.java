/*
 * Carries out the listing screen's navigation on the held Activity. It can open a details address
 * in another app, close the screen with a fade-in transition, or pass an unsent examination to the
 * sender and return its sending states as an Observable.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.sending.unsent.UnsentExaminationSender;
import eu.ixnerex.brasterandroid.sending.unsent.state.SendingState;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class ExaminationListingNavigator {
    private final Activity activity;
    private final UnsentExaminationSender unsentExaminationValidator;

    public ExaminationListingNavigator(Activity activity, UnsentExaminationSender unsentExaminationValidator) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(unsentExaminationValidator, "unsentExaminationValidator");
        this.activity = activity;
        this.unsentExaminationValidator = unsentExaminationValidator;
    }

    public final void openDetailsUrl(String detailsUrl) {
        Intrinsics.checkParameterIsNotNull(detailsUrl, "detailsUrl");
        // ACTION_VIEW with a parsed URI lets the system pick an app that can show the address; the
        // string is only checked for being non-null.
        Intent openDetails = new Intent(Intent.ACTION_VIEW, Uri.parse(detailsUrl));
        activity.startActivity(openDetails);
    }

    public final void finishWithTransition(int exitAnimation) {
        activity.finish();
        // Called right after finish() so the fade-in and the given exit animation replace the
        // default closing transition.
        activity.overridePendingTransition(R.anim.fade_in, exitAnimation);
    }

    public final Observable<SendingState> validateUnsentExamination(UnsentExamination unsentExamination) {
        Intrinsics.checkParameterIsNotNull(unsentExamination, "unsentExamination");
        // The sender's result is converted with toObservable so MyExaminationPresenter can chain
        // it as an Observable<SendingState>.
        return unsentExaminationValidator.sendExamination(unsentExamination).toObservable();
    }
}
