/*
 * Exposes the transition setup through a static Companion object, so callers run it as
 * ProcessStateTransitionsHolder.Companion.initializeStateTransitions().
 */
package eu.ixnerex.brasterandroid.processing.matrix;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProcessStateTransitionsHolder {
   public static final ProcessStateTransitionsHolder.Companion Companion = new ProcessStateTransitionsHolder.Companion((DefaultConstructorMarker)null);

   public static final class Companion {

      private Companion() {
      }

      public final void initializeStateTransitions() {
         ProcessStateTransitionsKt.initializeStateTransitions();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
