/*
 * Exposes two styleable attribute arrays under one class, so custom views read them from a single
 * place.
 */
package eu.ixnerex.brasterandroid;

/**
 * The styleable attribute sets the app's own views read.
 */
public final class Styleables {
    public static final int[] GlobalCircleFrameLayout = R.styleable.GlobalCircleFrameLayout;

    public static final int[] MontserratMaterialEditText = R.styleable.MontserratMaterialEditText;

    private Styleables() {
    }
}
