/*
 * Names the capture phase; ImageFileWriter puts the constant's name into each image file name.
 */
package eu.ixnerex.image.model;

public enum ImageCreationStep {
   MATRIX_VERIFICATION,
   MATRIX_TOUCHDOWN,
   EXAMINATION_TOUCHDOWN,
   COOLDOWN;

}
