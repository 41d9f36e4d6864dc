/*
 * Value object holding the left and right touchdown frame lists. TouchdownPairCombiner builds it
 * when observeTouchdownPair zips both sides. Its fields have no setters. Equality, hash and string
 * form all use both fields, and either field may be null.
 */
package eu.ixnerex.brasterandroid.processing.matrix;

import eu.ixnerex.brasterandroid.data.model.TouchdownFrameList;

import kotlin.jvm.internal.Intrinsics;

public final class MatrixSelectionTouchdowns {
   private TouchdownFrameList leftBreastTouchdown;
   private TouchdownFrameList rightBreastTouchdown;
   
   public final TouchdownFrameList getLeftTouchdown() {
      return this.leftBreastTouchdown;
   }
   
   public final TouchdownFrameList getRightTouchdown() {
      return this.rightBreastTouchdown;
   }
   
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof MatrixSelectionTouchdowns) {
            MatrixSelectionTouchdowns touchdowns = (MatrixSelectionTouchdowns)other;
            // Intrinsics.areEqual treats two nulls as equal, so two pairs missing the same side
            // still compare equal.
            if(Intrinsics.areEqual(this.leftBreastTouchdown, touchdowns.leftBreastTouchdown) && Intrinsics.areEqual(this.rightBreastTouchdown, touchdowns.rightBreastTouchdown)) {
               return true;
            }
         }
   
         return false;
      } else {
         return true;
      }
   }
   
   public int hashCode() {
      TouchdownFrameList touchdown = this.leftBreastTouchdown;
      int rightHash = 0;
      int leftHash;
      if(touchdown != null) {
         leftHash = touchdown.hashCode();
      } else {
         leftHash = 0;
      }
      
      touchdown = this.rightBreastTouchdown;
      if(touchdown != null) {
         rightHash = touchdown.hashCode();
      }
      
      // A null side contributes 0. Example: a left hash of 2 and a null right side give 2 * 31 + 0
      // = 62.
      return (leftHash * 31) + rightHash;
   }
   
   public String toString() {
      return "MatrixSelectionTouchdowns(leftBreastTouchdown=" + this.leftBreastTouchdown + ", rightBreastTouchdown=" + this.rightBreastTouchdown + ")";
   }
   
   public MatrixSelectionTouchdowns(TouchdownFrameList leftBreastTouchdown, TouchdownFrameList rightBreastTouchdown) {
      super();
      this.leftBreastTouchdown = leftBreastTouchdown;
      this.rightBreastTouchdown = rightBreastTouchdown;
   }
}
