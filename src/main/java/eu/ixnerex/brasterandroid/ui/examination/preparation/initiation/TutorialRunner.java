/*
 * Holds the tutorial pages built once by the content factory and lets a caller attach the final
 * action to the last page.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.initiation;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class TutorialRunner {
    private final List<TutorialDefinition> tutorialDefinitions;

    public TutorialRunner(TutorialContentFactory tutorialContentFactory) {
        Intrinsics.checkParameterIsNotNull(tutorialContentFactory, "tutorialContentFactory");
        // Built once here, so actions applied later stay on the same definitions that
        // getTutorialDefinitions returns.
        this.tutorialDefinitions = tutorialContentFactory.createTutorials();
    }

    // The action is attached to the button of the last tutorial page
    public void applyAction(Function0<Unit> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        // last throws on an empty list; the factory supplies one or five pages. A second call
        // replaces the earlier action.
        CollectionsKt.last(getTutorialDefinitions()).setOnButtonClickedListener(action);
    }

    public List<TutorialDefinition> getTutorialDefinitions() {
        return this.tutorialDefinitions;
    }
}
