/*
 * Lists the regions whose certification marks the app can show. Each constant pairs a title string
 * resource with one or more drawable resources and an integer type.
 */
package eu.ixnerex.brasterandroid.model.certificate;

import eu.ixnerex.brasterandroid.R;

public enum CertificateRegion {

    BRAZIL(R.string.certificates_brasil, new int[] {R.drawable.cert_anatel}),
    CANADA(R.string.certificates_canada, new int[]{R.drawable.cert_canada}),
    EUROPE(R.string.certificates_europe, new int[]{R.drawable.cert_ce, R.drawable.cert_kosz}),
    MEXICO(R.string.certificates_mexico, new int[]{R.drawable.cert_nom}),
    RSA(R.string.certificates_rsa, new int[]{R.drawable.cert_icasa}),
    /**
     * Only UKRAINE uses the three-argument constructor, with type 1; every other constant gets
     * type 0 from the two-argument constructor.
     */
    UKRAINE(R.string.certificates_ukraine, new int[]{R.drawable.cert_ua, R.drawable.cert_ucrf}, 1),
    USA(R.string.certificates_usa, new int[]{R.drawable.cert_usa});

    private int titleRes;
    private int type;
    private final int[] drawables;

    CertificateRegion(int titleRes, int[] drawables) {
        this(titleRes, drawables, 0);
    }

    CertificateRegion(int titleRes, int[] drawables, int type) {
        this.titleRes = titleRes;
        this.type = type;
        this.drawables = drawables;
    }

    /**
     * Callers get the constant's own array, not a copy, so any write to it is seen by every later
     * caller.
     */
    public int[] getDrawables() {
        return drawables;
    }

    public int getType() {
        return type;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
