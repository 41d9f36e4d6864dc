/*
 * Lazily loads each of the five FontType typefaces from app assets and keeps it in a static field
 * for reuse. Each getter fills its field on first use and returns the stored object afterwards, so
 * only the AssetManager passed on that first call is ever read. getTypeface routes a FontType to
 * the matching getter, and every custom view in this package reaches the cache through INSTANCE.
 */
package eu.ixnerex.brasterandroid.ui.fonts;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class FontCache {

    /**
     * These are static, so cached typefaces are shared through the single INSTANCE; null means
     * that style is not loaded yet.
     */
    private static Typeface regularTypeface;
    private static Typeface lightTypeface;
    private static Typeface semiBoldTypeface;
    private static Typeface boldTypeface;
    private static Typeface monospaceTypeface;

    /**
     * Creates the typeface from SEMIBOLD's asset path on the first call; later calls return the
     * cached object and ignore the assets argument. The other four getters follow the same
     * pattern.
     */
    public final Typeface getSemiBoldTypeface(AssetManager assets) {
        Intrinsics.checkParameterIsNotNull(assets, "assets");
        if (semiBoldTypeface == null) {
            semiBoldTypeface = Typeface.createFromAsset(assets, FontType.SEMIBOLD.getPath());
        }

        // The field is read into a local before the null check, so the guard throws a
        // NullPointerException rather than returning null if the field is still unset.
        Typeface typeface = semiBoldTypeface;
        if (typeface == null) {
            Intrinsics.throwNpe();
        }

        return typeface;
    }

    public final Typeface getBoldTypeface(AssetManager assets) {
        Intrinsics.checkParameterIsNotNull(assets, "assets");
        if (boldTypeface == null) {
            boldTypeface = Typeface.createFromAsset(assets, FontType.BOLD.getPath());
        }

        Typeface typeface = boldTypeface;
        if (typeface == null) {
            Intrinsics.throwNpe();
        }

        return typeface;
    }

    public final Typeface getRegularTypeface(AssetManager assets) {
        Intrinsics.checkParameterIsNotNull(assets, "assets");
        if (regularTypeface == null) {
            regularTypeface = Typeface.createFromAsset(assets, FontType.REGULAR.getPath());
        }

        Typeface typeface = regularTypeface;
        if (typeface == null) {
            Intrinsics.throwNpe();
        }

        return typeface;
    }

    public final Typeface getLightTypeface(AssetManager assets) {
        Intrinsics.checkParameterIsNotNull(assets, "assets");
        if (lightTypeface == null) {
            lightTypeface = Typeface.createFromAsset(assets, FontType.LIGHT.getPath());
        }

        Typeface typeface = lightTypeface;
        if (typeface == null) {
            Intrinsics.throwNpe();
        }

        return typeface;
    }

    public final Typeface getMonospaceTypeface(AssetManager assets) {
        Intrinsics.checkParameterIsNotNull(assets, "assets");
        if (monospaceTypeface == null) {
            monospaceTypeface = Typeface.createFromAsset(assets, FontType.MONOSPACE.getPath());
        }

        Typeface typeface = monospaceTypeface;
        if (typeface == null) {
            Intrinsics.throwNpe();
        }

        return typeface;
    }

    /**
     * Both arguments are checked for null first, then the enum picks the getter; for example,
     * getTypeface(BOLD, assets) runs getBoldTypeface and yields the typeface built from BOLD's
     * asset path.
     */
    public final Typeface getTypeface(FontType typeface, AssetManager assets) {
        Typeface result;
        Intrinsics.checkParameterIsNotNull(typeface, "typeface");
        Intrinsics.checkParameterIsNotNull(assets, "assets");
        switch(typeface) {
            case REGULAR:
                result = this.getRegularTypeface(assets);
                break;
            case LIGHT:
                result = this.getLightTypeface(assets);
                break;
            case SEMIBOLD:
                result = this.getSemiBoldTypeface(assets);
                break;
            case BOLD:
                result = this.getBoldTypeface(assets);
                break;
            case MONOSPACE:
                result = this.getMonospaceTypeface(assets);
                break;
            // Reached only by a FontType constant that has no case above, so adding a constant
            // without a case here makes this throw.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    private FontCache() {
    }

    public static final FontCache INSTANCE = new FontCache();
}
