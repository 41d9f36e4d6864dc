/*
 * Picks the next graph state for the matrix-change step of an examination and recovers from its
 * errors, returning each decision as an Observable from GraphStateController. transitionFor reads
 * the failure cause of the process's current step and, together with the controller's current
 * state, chooses one of three moves. onError handles an EmptyTouchdownException by clearing the
 * stored touchdowns, moving to INFO and resetting the examination process. It sends every other
 * error to the error state. The three collaborators are set once in the constructor and never
 * reassigned.
 */
package eu.ixnerex.brasterandroid.matrix.transition;

import eu.ixnerex.brasterandroid.di.state.flow.Failure;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateController;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcess;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessState;
import eu.ixnerex.brasterandroid.examination.transition.Transition;
import eu.ixnerex.brasterandroid.matrix.invalidation.MatrixSelectionResult;
import eu.ixnerex.brasterandroid.processing.matrix.EmptyTouchdownException;
import eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class ChangeMatrixStateHandler implements Transition {
   private final ExaminationProcess examinationProcess;
   private final GraphStateController graph;
   private final TouchdownRepository touchdownRepository;
   
   /**
    * Static accessor that returns the private examinationProcess field to code outside the class;
    * it reads the field and does nothing else.
    */
   public static final ExaminationProcess access$getExaminationProcess$p(ChangeMatrixStateHandler handler) {
      return handler.examinationProcess;
   }
   
   public static final GraphStateController access$getGraph$p(ChangeMatrixStateHandler handler) {
      return handler.graph;
   }
   
   // The default implementations never return normally.
   @Override
   public Observable<GraphState> onComplete() {
      Transition.TransitionDefaults.onComplete(this);
      throw null;
   }
   
   @Override
   public Observable<GraphState> finish() {
      Transition.TransitionDefaults.finish(this);
      throw null;
   }
   
   @Override
   public Observable<GraphState> transitionFor(ExaminationProcessState state) {
      Observable<GraphState> next;
      // Order matters: this check runs first, so a cause equal to CHANGE_MATRIX_BEFORE_SUMMARY
      // while the graph is in VERIFICATION never reaches the success or error branches. Example:
      // in VERIFICATION with that cause the graph moves to CHANGE_MATRIX_BEFORE_SUMMARY; with the
      // same cause in SUMMARY it falls through to the isSuccessful test.
      if(this.isChangeMatrixBeforeSummary(state.getCurrentStep().getGraphState().getCause())) {
         next = this.observeChangeMatrixBeforeSummary();
      } else if(state.getCurrentStep().getGraphState().getCause().isSuccessful()) {
         next = this.observeSummaryState();
      } else {
         next = this.observeDefaultState();
      }
      
      return next;
   }
   
   /**
    * True only when both hold: the controller is in VERIFICATION now, and the failure is that
    * exact MatrixSelectionResult constant, compared by reference rather than with equals.
    */
   private final boolean isChangeMatrixBeforeSummary(Failure failure) {
      return this.graph.getCurrentState() == GraphState.VERIFICATION && failure == MatrixSelectionResult.CHANGE_MATRIX_BEFORE_SUMMARY;
   }
   
   private final Observable<GraphState> observeDefaultState() {
      return this.graph.moveToError();
   }
   
   private final Observable<GraphState> observeChangeMatrixBeforeSummary() {
      return this.graph.updateState(GraphState.CHANGE_MATRIX_BEFORE_SUMMARY);
   }
   
   private final Observable<GraphState> observeSummaryState() {
      return this.graph.moveToSuccess();
   }
   
   @Override
   public Observable<GraphState> onError(Throwable error) {
      Observable<GraphState> next;
      // An empty touchdown pair is recovered from. The clear must emit before the graph is moved
      // to INFO. The process is reset on each state the INFO update emits. Nothing is cleared or
      // reset until the returned Observable is subscribed.
      if(error instanceof EmptyTouchdownException) {
         next = this.touchdownRepository.clearSelectedTouchdowns().flatMap(new Function<Boolean, Observable<GraphState>>() {
            @Override
            public Observable<GraphState> apply(Boolean it) {
               return ChangeMatrixStateHandler.this.graph.updateState(GraphState.INFO);
            }
         }).doOnNext(new Consumer<GraphState>() {
            @Override
            public final void accept(GraphState graphState) {
               ChangeMatrixStateHandler.this.examinationProcess.reset();
            }
         });
      } else {
         // Any other Throwable moves the graph to its error state and leaves the stored touchdowns
         // untouched.
         next = this.graph.moveToError();
      }
      
      return next;
   }
   
   /**
    * Parameter order (graph, repository, process) differs from the field order;
    * ChangeMatrixStateHandlerFactory.newInstance passes arguments in this order.
    */
   public ChangeMatrixStateHandler(GraphStateController graph, TouchdownRepository touchdownRepository, ExaminationProcess examinationProcess) {
      super();
      this.graph = graph;
      this.touchdownRepository = touchdownRepository;
      this.examinationProcess = examinationProcess;
   }
}
