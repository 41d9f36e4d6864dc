/*
 * Dagger member-injection helpers that fill a CredentialsAdapter's inflater, resources and
 * credentials-provider fields one at a time.
 */
package eu.ixnerex.brasterandroid.ui.login;

import android.content.res.Resources;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import eu.ixnerex.brasterandroid.agreement.CredentialsListProvider;

public final class ScreenDependenciesInjector {
    /**
     * Each helper only assigns its field, so the adapter is fully set up only after all three have
     * run.
     */
    public static void injectLayoutInflater(CredentialsAdapter credentialsAdapter, LayoutInflater layoutInflater) {
        credentialsAdapter.inflater = layoutInflater;
    }

    public static void injectResources(CredentialsAdapter credentialsAdapter, Resources resources) {
        credentialsAdapter.resources = resources;
    }

    public static void injectDependency(CredentialsAdapter credentialsAdapter, CredentialsListProvider credentialsListProvider) {
        credentialsAdapter.credentialsProvider = credentialsListProvider;
    }
}
