/*
 * Chooses between moving the graph to success and sending it to the CLEAN_MATRIX state, based on
 * the dirt level reported by ExaminationIngredientsRepository. transitionFor maps each dirt-level
 * emission to a Boolean through DirtLevelCleanMapper. It then flatMaps that Boolean onto a
 * GraphStateController call, so every emission produces its own state change. onError, onComplete
 * and finish defer to the Transition defaults.
 */
package eu.ixnerex.brasterandroid.matrix.transition;

import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateController;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessState;
import eu.ixnerex.brasterandroid.examination.transition.Transition;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class CleanMatrixStateHandler implements Transition {
   private final ExaminationIngredientsRepository examinationIngredientsRepository;
   private final GraphStateController graph;
   
   /**
    * Static accessors that call the private state-change methods for code outside the class; each
    * returns whatever its matching private method returns.
    */
   public static final Observable access$currentStateObservable(CleanMatrixStateHandler handler) {
      return handler.currentState();
   }
   
   public static final Observable access$cleanMatrixObservable(CleanMatrixStateHandler handler) {
      return handler.cleanMatrixState();
   }
   
   /**
    * Despite the method name, true here means the level is clean, and transitionFor treats true as
    * no cleaning needed.
    */
   private final Observable<Boolean> shouldCleanMatrix() {
      Observable<Boolean> isClean = this.examinationIngredientsRepository.observeDirtLevel().map(DirtLevelCleanMapper.INSTANCE);
      return isClean;
   }
   
   private final Observable<GraphState> cleanMatrixState() {
      return this.graph.updateState(GraphState.CLEAN_MATRIX);
   }
   
   private final Observable<GraphState> currentState() {
      return this.graph.moveToSuccess();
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
   public Observable<GraphState> onError(Throwable error) {
      Transition.TransitionDefaults.onError(this, error);
      throw null;
   }
   
   @Override
   public Observable<GraphState> transitionFor(ExaminationProcessState state) {
      // flatMap subscribes to every inner Observable, so if observeDirtLevel emits more than once,
      // the resulting state changes can interleave. Example: a clean level calls moveToSuccess,
      // and a dirty one requests CLEAN_MATRIX.
      Observable<GraphState> nextState = this.shouldCleanMatrix().flatMap(new Function<Boolean, Observable<GraphState>>() {
         @Override
         public Observable<GraphState> apply(Boolean it) {
            Observable<GraphState> next;
            if(it.booleanValue()) {
               next = CleanMatrixStateHandler.this.currentState();
            } else {
               next = CleanMatrixStateHandler.this.cleanMatrixState();
            }
            
            return next;
         }
      });
      return nextState;
   }
   
   /**
    * Parameter order (graph first) matches CleanMatrixStateHandlerFactory.newInstance.
    */
   public CleanMatrixStateHandler(GraphStateController graph, ExaminationIngredientsRepository examinationIngredientsRepository) {
      super();
      this.graph = graph;
      this.examinationIngredientsRepository = examinationIngredientsRepository;
   }
}
