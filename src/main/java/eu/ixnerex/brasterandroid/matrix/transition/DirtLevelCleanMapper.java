/*
 * Maps a DirtLevel to its isClean() result; the shared INSTANCE holds no state, so one object
 * serves every stream that uses it.
 */
package eu.ixnerex.brasterandroid.matrix.transition;

import eu.ixnerex.DirtLevel;

import io.reactivex.functions.Function;

final class DirtLevelCleanMapper implements Function<DirtLevel, Boolean> {
   public static final DirtLevelCleanMapper INSTANCE = new DirtLevelCleanMapper();
   
   @Override
   public final Boolean apply(DirtLevel it) {
      return it.isClean();
   }
   
   DirtLevelCleanMapper() {
   }
}
