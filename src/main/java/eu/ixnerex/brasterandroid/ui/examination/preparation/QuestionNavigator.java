/*
 * Walks a cursor through a list of survey questions and keeps a progress count of the enabled
 * questions stepped onto. QuestionsLoader builds the list on first use, choosing a question set by
 * the product line read from the repository, and the list is cached from then on. Forward moves
 * skip questions already marked answered, and markAheadAndCheck marks a run of later questions
 * answered. moveBackAndReset walks back over answered questions, clearing their flags and lowering
 * the progress. currentIndex stays within the list bounds, and progress stays between zero and the
 * number of enabled questions.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation;

import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.PreconditionSurveyProvider;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.Question;
import eu.ixnerex.brasterandroid.profile.ProductLine;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class QuestionNavigator {

    /**
     * Position in the question list; it changes only through setCurrentIndex, which clamps it.
     */
    private int currentIndex;
    /**
     * Count of enabled questions stepped onto, held by setProgress between 0 and countCounted().
     */
    private int progress;
    private final ExaminationIngredientsRepository repository;

    /**
     * The loader runs only when getQuestions is first called, so the product line is read then,
     * not in the constructor.
     */
    private final Lazy<List<Question>> questions$delegate;

    // Chooses the question set matching the stored product line
    final class QuestionsLoader implements Function0<List<Question>> {

        final PreconditionSurveyProvider $questionFactory;

        QuestionsLoader(PreconditionSurveyProvider questionFactory) {
            this.$questionFactory = questionFactory;
        }

        @Override
        public final List<Question> invoke() {
            // A null product line makes the switch throw NullPointerException. A constant that is
            // not listed falls to the default branch and throws NoWhenBranchMatchedException.
            ProductLine productLine = QuestionNavigator.getRepository(QuestionNavigator.this).readProductLine();
            switch (productLine) {
                case CONSUMER:
                    return this.$questionFactory.getPreconditionQuestions();
                case PRO_BASIC:
                    return this.$questionFactory.getAllQuestions();
                case PRO_PREMIUM:
                    return this.$questionFactory.getVisibleQuestions();
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    public QuestionNavigator(PreconditionSurveyProvider questionFactory, ExaminationIngredientsRepository examinationIngredientsRepository) {
        this.repository = examinationIngredientsRepository;
        this.questions$delegate = LazyKt.lazy(new QuestionsLoader(questionFactory));
    }

    public static final ExaminationIngredientsRepository getRepository(QuestionNavigator $this) {
        return $this.repository;
    }

    // True when at least one question after the current one is not answered yet
    private final boolean hasUnansweredAhead() {
        // Covers every index after the cursor. At the last index the range is empty and the method
        // returns false. For example, with five questions and currentIndex 1 it checks indices 2,
        // 3 and 4.
        Iterable<Integer> range = new IntRange(this.currentIndex + 1, getQuestions().size() - 1);
        boolean allAnswered = true;
        if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
            Iterator<Integer> it = range.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (!((Question) getQuestions().get(((IntIterator) it).nextInt())).isAnswered()) {
                    allAnswered = false;
                    break;
                }
            }
        }
        return !allAnswered;
    }

    private final boolean isCurrentAnswered() {
        return ((Question) getQuestions().get(this.currentIndex)).isAnswered();
    }

    private final boolean isCurrentCounted() {
        return ((Question) getQuestions().get(this.currentIndex)).isEnabled();
    }

    public final void setCurrentIndex(int i) {
        // Clamps into 0..size-1. With five questions, 7 becomes 4 and -1 becomes 0; an empty list
        // also yields 0.
        this.currentIndex = Math.max(0, Math.min(getQuestions().size() - 1, i));
    }

    public final void setProgress(int i) {
        this.progress = Math.max(0, Math.min(countCounted(), i));
    }

    public final int getProgress() {
        return this.progress;
    }

    public final boolean hasNext() {
        return this.currentIndex < getQuestions().size() - 1;
    }

    public final boolean hasPrevious() {
        return this.currentIndex > 0;
    }

    public final void advanceProgressIfCounted() {
        if (isCurrentCounted()) {
            setProgress(this.progress + 1);
        }
    }

    public final boolean isFinished() {
        return !hasNext() && isCurrentAnswered();
    }

    /**
     * Always steps one forward, then keeps stepping while the current question is answered and is
     * not the last. For example, from index 0 with 1 and 2 answered, it stops at 3; if all three
     * are enabled, progress rises by 3.
     */
    public final void moveToNextUnanswered() {
        setCurrentIndex(this.currentIndex + 1);
        if (isCurrentCounted()) {
            setProgress(this.progress + 1);
        }
        while (hasNext() && isCurrentAnswered()) {
            setCurrentIndex(this.currentIndex + 1);
            if (isCurrentCounted()) {
                setProgress(this.progress + 1);
            }
        }
    }

    public final void moveBackAndReset() {
        // Undoes the current question's own progress step before leaving it.
        if (isCurrentCounted()) {
            setProgress(this.progress - 1);
        }
        setCurrentIndex(this.currentIndex - 1);

        // Stops on the first unanswered question or at index 0, and the question at index 0 keeps
        // its flag. For example, from 3 with 1 and 2 answered, the flags on 2 and 1 are cleared
        // and the cursor ends at 0.
        while (hasPrevious() && isCurrentAnswered()) {
            ((Question) getQuestions().get(this.currentIndex)).setAnswered(false);
            if (isCurrentCounted()) {
                setProgress(this.progress - 1);
            }
            setCurrentIndex(this.currentIndex - 1);
        }
    }

    public final int getCurrentIndex() {
        return this.currentIndex;
    }

    public final int countCounted() {
        Iterable q = getQuestions();
        Collection arrayList = new ArrayList();

        for (Object element : q) {

            if (((Question) element).isEnabled()) {
                arrayList.add(element);
            }
        }
        return ((List) arrayList).size();
    }

    public final Question getCurrentQuestion() {
        return (Question) getQuestions().get(this.currentIndex);
    }

    // Marks the next i questions as answered, then reports whether any later one is still open
    public final boolean markAheadAndCheck(int i) {
        // Offsets 1..i map to indices currentIndex+1..currentIndex+i. If i is below 1 the range is
        // empty and nothing is marked.
        markRange(new IntRange(1, i));
        return hasUnansweredAhead();
    }

    private final void markRange(IntRange range) {
        Iterator it = range.iterator();
        while (it.hasNext()) {
            int offset = ((IntIterator) it).nextInt();
            // Indices past the end are skipped, so i may exceed the number of remaining questions.
            if (this.currentIndex + offset < getQuestions().size()) {
                ((Question) getQuestions().get(this.currentIndex + offset)).setAnswered(true);
            }
        }
    }

    private final List<Question> getQuestions() {
        return this.questions$delegate.getValue();
    }
}
