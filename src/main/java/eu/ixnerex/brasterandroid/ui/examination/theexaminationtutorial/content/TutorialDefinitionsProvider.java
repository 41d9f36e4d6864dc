/*
 * Supplies the tutorial pages for the current patient. On the first getDefinitions call it takes
 * one patient from the repository stream, passes that patient's breast size to the content factory
 * and keeps the resulting list. Every later call, including getLastIndex, returns that same cached
 * list.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.content;

import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestions;

import io.reactivex.functions.Function;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * Provides tutorial page definitions, built lazily from the breast size
 * of the {@link PatientQuestions}.
 */
public class TutorialDefinitionsProvider {
    private final TutorialContentFactory tutorialContentFactory;
    private final ExaminationIngredientsRepository examinationIngredientsRepository;

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls build the list only once.
     * The list is fixed from that point and does not follow later patient changes.
     */
    private final Lazy definitions$delegate = LazyKt.lazy(
        new Function0<List<TutorialDefinition>>() {
            @Override
            public final List<TutorialDefinition> invoke() {
                // blockingSingle blocks the calling thread until the patient stream completes. It
                // throws if the stream emits no patient or more than one, so the first
                // getDefinitions call should not run on the main thread if the stream can be slow.
                return TutorialDefinitionsProvider.this.examinationIngredientsRepository
                        .observePatient()
                        .map(new Function<PatientQuestions, List<TutorialDefinition>>() {
                            @Override
                            public List<TutorialDefinition> apply(PatientQuestions it) {
                                return TutorialDefinitionsProvider.this.tutorialContentFactory.getTutorialPages(it.getBreastSize());
                            }
                        })
                        .blockingSingle();
            }
        }
    );

    public List<TutorialDefinition> getDefinitions() {
        Lazy delegate = this.definitions$delegate;
        List definitions = (List)delegate.getValue();
        return definitions;
    }

    public TutorialDefinitionsProvider(TutorialContentFactory tutorialContentFactory, ExaminationIngredientsRepository examinationIngredientsRepository) {
        this.tutorialContentFactory = tutorialContentFactory;
        this.examinationIngredientsRepository = examinationIngredientsRepository;
    }

    /**
     * With the factory's seven pages this returns 6. It triggers the lazy build, and therefore the
     * blocking read, if nothing has called getDefinitions yet.
     */
    public final int getLastIndex() {
        return this.getDefinitions().size() - 1;
    }
}
