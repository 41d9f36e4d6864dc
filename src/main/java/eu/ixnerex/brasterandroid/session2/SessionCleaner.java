/*
 * Builds Completables that wipe examination state from the collaborators passed to the
 * constructor. Each step wraps one call and swallows its error with onErrorComplete, so a failing
 * step does not stop the steps after it, and the combined Completable completes even if every step
 * failed. Nothing runs until the returned Completable is subscribed. clearAll() then runs six
 * steps strictly one after another through andThen. Both public methods first invalidate the
 * examination ingredients and then run that shared sequence.
 */
package eu.ixnerex.brasterandroid.session2;

import eu.ixnerex.image.model.ImageFileWriter;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.matrix.CurrentlyAttachedMatrixHolder;
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestionsHolder;
import eu.ixnerex.brasterandroid.examination.touchdown.TouchdownRepository;
import eu.ixnerex.brasterandroid.examination2.ExaminationPackageRepository;
import eu.ixnerex.brasterandroid.cv.LibraryInitializer;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

/**
 * Clears the examination data kept by the repositories and holders it is given.
 * {@link #resetSession()} and {@link #resetSessionWithCache()} differ in how the examination
 * ingredients are invalidated; the latter also clears the patient data.
 */
public class SessionCleaner {

    private final ImageFileWriter imageFileWriter;
    private final PatientQuestionsHolder patientDataProvider;
    private final ExaminationIngredientsRepository examinationIngredientsRepository;
    private final TouchdownRepository examinationTouchdownRepository;
    private final eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository selectorTouchdownRepository;
    private final LibraryInitializer mobileCVLibraryInitializer;
    private final CurrentlyAttachedMatrixHolder currentlyAttachedMatrixHolder;
    private final ExaminationPackageRepository examinationPackageRepository;

    public SessionCleaner(
            ExaminationIngredientsRepository examinationIngredientsRepository,
            TouchdownRepository examinationTouchdownRepository,
            eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository selectorTouchdownRepository,
            ImageFileWriter imageFileWriter,
            PatientQuestionsHolder patientDataProvider,
            LibraryInitializer mobileCVLibraryInitializer,
            CurrentlyAttachedMatrixHolder currentlyAttachedMatrixHolder,
            ExaminationPackageRepository examinationPackageRepository) {

        this.examinationIngredientsRepository = examinationIngredientsRepository;
        this.examinationTouchdownRepository = examinationTouchdownRepository;
        this.selectorTouchdownRepository = selectorTouchdownRepository;
        this.imageFileWriter = imageFileWriter;
        this.patientDataProvider = patientDataProvider;
        this.mobileCVLibraryInitializer = mobileCVLibraryInitializer;
        this.currentlyAttachedMatrixHolder = currentlyAttachedMatrixHolder;
        this.examinationPackageRepository = examinationPackageRepository;
    }

    /**
     * Uses the repository's after-restore invalidation rather than the full invalidate() that
     * clearIngredientsCache() calls.
     */
    private Completable clearIngredients() {
        return Completable.fromAction(new Action() {
            @Override
            public final void run() {
                examinationIngredientsRepository.invalidateAfterRestoreBeforeMatrixSelection();
            }
        }).onErrorComplete();
    }

    private Completable clearExaminationPackages() {
        return Completable.fromAction(new Action() {
            @Override
            public final void run() {
                examinationPackageRepository.clear();
            }
        }).onErrorComplete();
    }

    private Completable clearSelectorTouchdowns() {
        // clearSelectedTouchdowns() itself is called when the chain is assembled, not at
        // subscription. ignoreElements keeps only the termination of its stream, so this step ends
        // when that stream ends.
        return selectorTouchdownRepository.clearSelectedTouchdowns().ignoreElements().onErrorComplete();
    }

    private Completable releaseCvLibrary() {
        return Completable.fromAction(new Action() {
            @Override
            public final void run() {
                mobileCVLibraryInitializer.reset();
            }
        }).onErrorComplete();
    }

    private Completable clearImages() {
        return Completable.fromAction(new Action() {
            @Override
            public final void run() {
                imageFileWriter.deleteAllImages();
            }
        }).onErrorComplete();
    }

    /**
     * A null breast and quadrant match every stored touchdown, so all are removed.
     */
    private Completable resetExaminationTouchdowns() {
        return Completable.fromAction(new Action() {
            @Override
            public final void run() {
                examinationTouchdownRepository.invalidate(null, null);
            }
        }).onErrorComplete();
    }

    private Completable clearPatientData() {
        // Not wrapped in fromAction, so clearPatientQuestions() is called while
        // resetSessionWithCache() assembles the chain. Only the returned Completable's work waits
        // for subscription.
        return patientDataProvider.clearPatientQuestions().onErrorComplete();
    }

    private Completable clearAll() {
        // Runs in this order: examination touchdowns, stored images, selector touchdowns, CV
        // library reset, attached matrix, examination packages. Each step starts only after the
        // previous one has completed or had its error swallowed.
        return this.resetExaminationTouchdowns().andThen(this.clearImages())
                .andThen(this.clearSelectorTouchdowns())
                .andThen(this.releaseCvLibrary())
                .andThen(this.clearAttachedMatrix())
                .andThen(this.clearExaminationPackages());
    }

    private Completable clearAttachedMatrix() {
        return Completable.fromAction(new Action() {
            @Override
            public final void run() {
                currentlyAttachedMatrixHolder.clearAttachedMatrix();
            }
        }).onErrorComplete();
    }

    private Completable clearIngredientsCache() {
        return Completable.fromAction(new Action() {
            @Override
            public final void run() {
                examinationIngredientsRepository.invalidate();
            }
        }).onErrorComplete();
    }

    public Completable resetSession() {
        // Leaves patient questions untouched.
        return clearIngredients().andThen(clearAll());
    }

    public Completable resetSessionWithCache() {
        // Clears patient questions before the shared steps run, and uses the full ingredient
        // invalidation instead of the after-restore variant.
        return clearIngredientsCache().andThen(clearPatientData()).andThen(clearAll());
    }

}
