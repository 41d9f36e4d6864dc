/*
 * Writes the injected adapter straight into the fragment's public field, replacing any earlier
 * value.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.certificates;

public final class CertificatesFragmentInjector {
    public static void injectCertificatesListAdapter(CertificatesFragment instance,
            CertificateAdapter certificatesListAdapter) {
        instance.certificatesListAdapter = certificatesListAdapter;
    }
}
