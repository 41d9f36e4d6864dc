/*
 * Runs the matrix check for an examination as one reactive chain: show an indicator, read the
 * attached foil, compare it with the expected matrix, and ask the user through MatrixVerifierView
 * when the two differ. Detection results move to the main-thread scheduler before any dialog is
 * shown. Both branches that show an instruction end in a RetryException, after which retryWhen
 * with RetryErrorMapper restarts the chain from detection. Any other error ends the returned
 * Completable. The view must be set before verifyMatrixCorrectness is called and must stay set
 * while it runs.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier;

import eu.ixnerex.DirtLevel;
import eu.ixnerex.Foil;
import eu.ixnerex.FoilProperties;

import eu.ixnerex.brasterandroid.matrix.MatrixVerificationSource;
import eu.ixnerex.brasterandroid.r.rx.LogOnErrorWithThread;
import eu.ixnerex.brasterandroid.r.rx.LogOnSubscribeWithThread;
import eu.ixnerex.brasterandroid.r.rx.LogOnSuccess;
import eu.ixnerex.brasterandroid.r.rx.LogOnUnsubscribeWithThread;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.reactivestreams.Publisher;

public class MatrixVerifier {
    private final Scheduler mainThreadScheduler;
    /**
     * This field is not final and may be null, so set it through setView before verifying; every
     * helper that reads it throws a NullPointerException when it is missing.
     */
    private MatrixVerifierView view;
    private final MatrixVerificationSource matrix;

    public MatrixVerifierView getView() {
        return this.view;
    }

    /*
     * Set the view used to communicate with the user
     */
    public void setView(MatrixVerifierView view) {
        this.view = view;
    }

    public MatrixVerifier(Scheduler mainThreadScheduler, MatrixVerificationSource matrix) {
        Intrinsics.checkParameterIsNotNull(mainThreadScheduler, "mainThreadScheduler");
        Intrinsics.checkParameterIsNotNull(matrix, "matrix");
        this.mainThreadScheduler = mainThreadScheduler;
        this.matrix = matrix;
    }

    /**
     * Builds the detection step: it reads the attached matrix and pairs the resulting foil
     * properties with the expected foil in a MatrixVerificationResult.
     */
    private final Single<MatrixVerificationResult> detectAttachedMatrix(Foil virtualFoil) {
        Single<MatrixVerificationResult> verificationResult = getAttachedMatrix().map(new VerificationResultMapper(virtualFoil));

        Intrinsics.checkExpressionValueIsNotNull(verificationResult, "getAttachedMatrix()\n    \u2026ult(it, expectedMatrix) }");
        return verificationResult;
    }

    private final Single<FoilProperties> getAttachedMatrix() {
        // The view is read when the chain is assembled, so a missing view makes
        // verifyMatrixCorrectness throw at call time rather than on subscribe.
        MatrixVerifierView currentView = getView();
        if (currentView == null) {
            Intrinsics.throwNpe();
        }
        // The indicator Completable must finish before the matrix is read; if it errors,
        // verifyMatrix is never subscribed. On each retry both are subscribed again.
        Single<FoilProperties> attachedMatrix = currentView.showVerificationIndicator().andThen(matrix.verifyMatrix());
        Intrinsics.checkExpressionValueIsNotNull(attachedMatrix, "view!!.showVerificationI\u2026trix.getAttachedMatrix())");
        return attachedMatrix;
    }

    private final Completable showMountingInstruction() {
        MatrixVerifierView currentView = getView();
        if (currentView == null) {
            Intrinsics.throwNpe();
        }
        return currentView.showMountingInstruction();
    }

    /**
     * Chooses the mounting outcome: a match between the attached and the expected foil needs no
     * dialog, and otherwise the user's answer to the incorrect-mounting dialog decides. The dirt
     * level is carried along unchanged in both cases.
     */
    private final Single<MatrixMountingResult> askUserToConfirmMountingIfRequired(final MatrixVerificationResult verificationResult) {
        Single<MatrixMountingResult> mountingResult;
        if (verificationResult.isCorrectlyMounted()) {
            // Example: the attached foilCode is the same instance as the expected matrix, so the
            // result is CORRECT_MOUNTING_DETECTED and the status mapper later just completes.
            mountingResult = Single.just(new MatrixMountingResult(MountingResultType.CORRECT_MOUNTING_DETECTED, verificationResult.getDirtLevel()));
            Intrinsics.checkExpressionValueIsNotNull(mountingResult, "Single.just(MatrixMoutin\u2026icationResult.dirtLevel))");
        } else {
            MatrixVerifierView currentView = getView();
            if (currentView == null) {
                Intrinsics.throwNpe();
            }

            // This runs inside flatMap after observeOn, so the view is queried on the main-thread
            // scheduler each time this branch is reached.
            mountingResult = currentView.showMatrixIncorrectlyMounted().map(new Function<MountingDialogAnswer, MatrixMountingResult>() {
                @Override
                public final MatrixMountingResult apply(MountingDialogAnswer it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return MatrixVerifier.this.createMountingResult(it, verificationResult.getDirtLevel());
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(mountingResult, "view!!.showMatrixIncorre\u2026cationResult.dirtLevel) }");
        }

        return mountingResult;
    }

    private final Single<MatrixAttachedAnswer> askIfMatrixAttached(final Foil expectedMatrix) {
        MatrixVerifierView currentView = getView();
        if (currentView == null) {
            Intrinsics.throwNpe();
        }

        return currentView.askIfMatrixAttached(expectedMatrix);
    }

    /**
     * Returns a Completable that completes once the expected matrix is confirmed as mounted, and
     * restarts itself after each instruction shown to the user.
     */
    public Completable verifyMatrixCorrectness(final Foil expectedMatrix) {
        Intrinsics.checkParameterIsNotNull(expectedMatrix, "expectedMatrix");
        // Callable reference to askUserToConfirmMountingIfRequired, bound to this verifier as its
        // receiver; the name, owner and signature overrides describe that method for reflection.
        final class MountingConfirmationReference extends FunctionReference implements Function1 {
            @Override
            public final Single<MatrixMountingResult> invoke(Object p1) {
                Intrinsics.checkParameterIsNotNull(p1, "p1");
                // p1 must be a MatrixVerificationResult, as supplied by the detection Single;
                // anything else fails the cast.
                return ((MatrixVerifier) this.receiver).askUserToConfirmMountingIfRequired((MatrixVerificationResult) p1);
            }

            @Override
            public final String getName() {
                return "askUserToConfirmMountingIfRequired";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(MatrixVerifier.class);
            }

            @Override
            public final String getSignature() {
                return "askUserToConfirmMountingIfRequired(Leu/ixnerex/brasterandroid/ui/examination/selectmatrix/verifier/MatrixVerificationResult;)Lio/reactivex/Single;";
            }
            MountingConfirmationReference(MatrixVerifier owner) {
                super(1, owner);
            }
        }
        // Turns the mounting outcome into the final step: complete, ask a follow-up question, or
        // show an instruction and signal a retry.
        final class MountingConfirmationStatusMapper implements Function<MatrixMountingResult, CompletableSource> {
            @Override
            public final CompletableSource apply(MatrixMountingResult mountingResult) {
                Completable statusCompletable;
                Intrinsics.checkParameterIsNotNull(mountingResult, "MatrixMoutingResult");
                switch (mountingResult.getMountingResult()) {
                    // The foil matched the expected matrix, so verification ends successfully with
                    // no further dialogs.
                    case CORRECT_MOUNTING_DETECTED:
                        statusCompletable = Completable.complete();
                        break;
                    // The user says the matrix is mounted correctly although the foil differs, so
                    // they are asked whether the expected matrix is attached. The answer handler
                    // completes on YES, and on NO it retries after showing the change instruction.
                    case MOUNTED_CORRECTLY_UI_RESULT:
                        statusCompletable = askIfMatrixAttached(expectedMatrix).flatMapCompletable(new FunctionAdapter(createAnswerHandler(expectedMatrix)));
                        break;
                    case MOUNTED_INCORRECTLY_UI_RESULT:
                        // The instruction comes first and then the RetryException; retryWhen
                        // treats that exception as a restart signal, so detection runs again
                        // instead of the Completable failing.
                        statusCompletable = showMountingInstruction().andThen(Completable.error(new RetryException("Retrying matrix verification after instructToVeryfyMounting")));
                        break;
                    // Reached only for a MountingResultType constant that has no case above, and
                    // it throws.
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                return statusCompletable;
            }
        }
        // Detection results move to the main-thread scheduler so that the later dialog calls on
        // the view run there.
        Single<MatrixVerificationResult> verificationResultSingle = this.detectAttachedMatrix(expectedMatrix).observeOn(this.mainThreadScheduler);
        Intrinsics.checkExpressionValueIsNotNull(verificationResultSingle, "detectAttachedMatrix(exp\u2026veOn(mainThreadScheduler)");
        // These are logging hooks for success, dispose, subscribe and error only; they do not
        // change values or errors.
        Single loggedVerificationResult = verificationResultSingle.doOnSuccess(new LogOnSuccess("verifyMatrixCorrectness")).doOnDispose(new LogOnUnsubscribeWithThread("verifyMatrixCorrectness")).doOnSubscribe(new LogOnSubscribeWithThread("verifyMatrixCorrectness")).doOnError(new LogOnErrorWithThread("verifyMatrixCorrectness"));
        Intrinsics.checkExpressionValueIsNotNull(loggedVerificationResult, "this\n            .doOnSu\u2026currentThreadName()}]\") }");
        Single maybeMountingResultSingle = loggedVerificationResult.flatMap(new FunctionAdapter(new MountingConfirmationReference(this)));
        Intrinsics.checkExpressionValueIsNotNull(maybeMountingResultSingle, "detectAttachedMatrix(exp\u2026onfirmMountingIfRequired)");
        Single loggedMountingResult = maybeMountingResultSingle.doOnSuccess(new LogOnSuccess("askUserToConfirmMountingIfRequired")).doOnDispose(new LogOnUnsubscribeWithThread("askUserToConfirmMountingIfRequired")).doOnSubscribe(new LogOnSubscribeWithThread("askUserToConfirmMountingIfRequired")).doOnError(new LogOnErrorWithThread("askUserToConfirmMountingIfRequired"));
        Intrinsics.checkExpressionValueIsNotNull(loggedMountingResult, "this\n            .doOnSu\u2026currentThreadName()}]\") }");
        // Errors are logged before retryWhen. A RetryException resubscribes the whole chain from
        // detection, and any other error is emitted by the returned Completable. The last
        // observeOn delivers completion or error on the main-thread scheduler.
        Completable verification = loggedMountingResult.flatMapCompletable(new MountingConfirmationStatusMapper())
                .doOnError(VerificationErrorLogger.INSTANCE).retryWhen(this.getRetryErrorMapper()).observeOn(this.mainThreadScheduler);
        Intrinsics.checkExpressionValueIsNotNull(verification, "detectAttachedMatrix(exp\u2026veOn(mainThreadScheduler)");
        return verification;
    }

    /**
     * Builds the handler for the user's answer to whether the expected matrix is attached; it
     * captures the expected foil for the change instruction.
     */
    private final Function1<MatrixAttachedAnswer, Completable> createAnswerHandler(final Foil expectedMatrix) {
        final class AnswerHandler extends Lambda<Completable> implements Function1<MatrixAttachedAnswer, Completable> {
            @Override
            public final Completable invoke(MatrixAttachedAnswer isCorrectMatrixAttachedUiResponse) {
                Completable answerCompletable;
                Intrinsics.checkParameterIsNotNull(isCorrectMatrixAttachedUiResponse, "isCorrectMatrixAttachedUiResponse");
                switch (isCorrectMatrixAttachedUiResponse) {
                    case YES:
                        answerCompletable = Completable.complete();
                        Intrinsics.checkExpressionValueIsNotNull(answerCompletable, "complete()");
                        break;
                    case NO: {
                        // The view is read when the answer arrives, so it must still be set at
                        // that moment.
                        MatrixVerifierView currentView = getView();
                        if (currentView == null) {
                            Intrinsics.throwNpe();
                        }
                        // After the change instruction completes, the RetryException makes
                        // retryWhen restart detection, so the attached matrix is read again.
                        answerCompletable = currentView.showChangeMatrixInstruction(expectedMatrix).andThen(Completable.error(new RetryException("Retrying matrix verification after showChangeMatrixInstruction")));
                        Intrinsics.checkExpressionValueIsNotNull(answerCompletable, "view!!.showChangeMatrixI\u2026angeMatrixInstruction\")))");
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                return answerCompletable;
            }
            AnswerHandler() {
                super(1);
            }
        }
        AnswerHandler answerHandler = new AnswerHandler();
        return answerHandler;
    }

    /**
     * Returns the shared, stateless RetryErrorMapper, so every verification uses the same
     * instance.
     */
    private final Function<Flowable<Throwable>, Publisher<Boolean>> getRetryErrorMapper() {
        RetryErrorMapper retryErrorMapper = RetryErrorMapper.INSTANCE;
        return retryErrorMapper;
    }

    /**
     * Maps the dialog answer to an outcome that came from the UI: YES becomes
     * MOUNTED_CORRECTLY_UI_RESULT and NO becomes MOUNTED_INCORRECTLY_UI_RESULT, keeping the
     * detected dirt level.
     */
    private final MatrixMountingResult createMountingResult(MountingDialogAnswer mountingDialogAnswer, DirtLevel dirtLevel) {
        MatrixMountingResult mountingResult;
        switch (mountingDialogAnswer) {
            case YES:
                mountingResult = new MatrixMountingResult(MountingResultType.MOUNTED_CORRECTLY_UI_RESULT, dirtLevel);
                break;
            case NO:
                mountingResult = new MatrixMountingResult(MountingResultType.MOUNTED_INCORRECTLY_UI_RESULT, dirtLevel);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return mountingResult;
    }
}
