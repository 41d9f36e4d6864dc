/*
 * Maps each GraphState ordinal to a case number that switch statements can branch on. Any state
 * not assigned below keeps Java's default array value of 0.
 */
package eu.ixnerex.brasterandroid.matrix.transition;

import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;

// Ordinal lookup tables for switches over GraphState.
public final class ExaminationStateSwitchMap {
   /**
    * Sized from values().length so that every GraphState ordinal is a valid index.
    */
   public static final int[] graphStateSwitchMap = new int[GraphState.values().length];
   public static final int[] verificationSwitchMap;
   
   static {
      graphStateSwitchMap[GraphState.PREPARE.ordinal()] = 1;
      graphStateSwitchMap[GraphState.VERIFICATION.ordinal()] = 2;
      graphStateSwitchMap[GraphState.SUMMARY.ordinal()] = 3;
      verificationSwitchMap = new int[GraphState.values().length];
      verificationSwitchMap[GraphState.VERIFICATION.ordinal()] = 1;
   }
}
