/*
 * Maps each font style to the asset path of its font file, which FontCache reads when it first
 * loads that style.
 */
package eu.ixnerex.brasterandroid.ui.fonts;

public enum FontType {
    REGULAR("fonts/Montserrat-SemiBold.otf"),
    LIGHT("fonts/Montserrat-Medium.otf"),
    SEMIBOLD("fonts/Montserrat-Bold.otf"),
    BOLD("fonts/Montserrat-ExtraBold.otf"),
    MONOSPACE("fonts/montserratmonospace.ttf")
    ;

    private final String path;

    private FontType(String path) {
        this.path = path;
    }

    public final String getPath() {
        return this.path;
    }
}
