/*
 * Builds an examination process on a graph controller and a transition selector fed with three
 * transition providers, then steps it with inferNextStep until it reaches verification, recording
 * each touchdown's side and quadrant. The recorded order must follow the default touchdown layout
 * for BreastSize(5)'s cup size, right breast first, with isLast set only on each breast's final
 * touchdown, and the step after verification must finish.
 */
package eu.ixnerex.brasterandroid.examination.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateController;
import eu.ixnerex.brasterandroid.di.state.flow.process.ProcessStateMachine;
import eu.ixnerex.brasterandroid.examination.BreastSize;
import eu.ixnerex.brasterandroid.examination.transition.EmptyTransition;
import eu.ixnerex.brasterandroid.examination.transition.ExaminationTransition;
import eu.ixnerex.brasterandroid.examination.transition.StandardTransition;
import eu.ixnerex.brasterandroid.examination.transition.TransitionSelector;
import eu.ixnerex.brasterandroid.examination.transition.TransitionSelectorInjector;
import eu.ixnerex.brasterandroid.examination.verification.transitions.TransitionTable;
import eu.ixnerex.brasterandroid.touchdown.impl.DefaultTouchdownLayoutProvider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The examination process walks the touchdown layout of the breast size, breast by breast. */
public class TouchdownOrderTest {

    @Test
    public void bigBreastIsExaminedRightThenLeftInTheLayoutsOrderAndThenVerified() {
        // The transition table is initialised before any transition is built or the process is
        // stepped.
        TransitionTable.initialize();
        GraphStateController graph = new GraphStateController();
        TransitionSelector selector = new TransitionSelector();
        // Each provider lambda builds a new transition on the same graph controller, so all three
        // kinds move one shared graph state.
        TransitionSelectorInjector.injectStandardTransitionProvider(selector, () -> new StandardTransition(graph));
        TransitionSelectorInjector.injectAfterTouchdownTransitionProvider(selector, () -> new ExaminationTransition(graph, new ProcessStateMachine()));
        TransitionSelectorInjector.injectEmptyTransitionProvider(selector, () -> new EmptyTransition(graph));
        ExaminationProcess process = new ExaminationProcess(graph, new TouchdownQueue());
        process.init(new DefaultTouchdownLayoutProvider().layoutFor(new BreastSize(5).toCupSize()), selector);

        List<String> touchdowns = new ArrayList<>();
        List<String> lastOfBreast = new ArrayList<>();
        ExaminationProcessStep step = process.getState().get();
        // The 100-step bound stops the loop if verification is never reached, so the assertion
        // below fails instead of the test hanging.
        for (int i = 0; i < 100 && step.getGraphState() != GraphState.VERIFICATION; i++) {
            step = process.inferNextStep().blockingSingle();
            if (step.getGraphState() == GraphState.TOUCHDOWN) {
                // Keys read like "RIGHT CENTRAL": the body side, a space, then the quadrant of the
                // step's touchdown definition.
                String touchdown = step.getBodySide() + " " + step.getTouchdownDefinition().getQuadrant();
                touchdowns.add(touchdown);
                if (step.isLast()) {
                    lastOfBreast.add(touchdown);
                }
            }
        }

        assertEquals(GraphState.VERIFICATION, step.getGraphState());
        assertEquals(Arrays.asList(
                "RIGHT CENTRAL", "RIGHT BOT_EXT", "RIGHT TOP_EXT", "RIGHT TOP_INT", "RIGHT BOT_INT",
                "LEFT CENTRAL", "LEFT BOT_EXT", "LEFT TOP_EXT", "LEFT TOP_INT", "LEFT BOT_INT"), touchdowns);
        assertEquals(Arrays.asList("RIGHT BOT_INT", "LEFT BOT_INT"), lastOfBreast);
        // Verification is not the last step: the one inferred after it is expected to be FINISH.
        assertTrue(process.inferNextStep().blockingSingle().getGraphState() == GraphState.FINISH);
    }
}
