/*
 * Wraps ApplicationVersionReader, built once from the context, and turns its checked
 * NameNotFoundException into an IllegalStateException. Callers need no try block, and a missing
 * own package surfaces as an unchecked exception.
 */
package eu.ixnerex.brasterandroid.service;

import android.content.Context;
import android.content.pm.PackageManager;

import eu.ixnerex.core.ApplicationVersion;
import eu.ixnerex.core.ApplicationVersionReader;

/**
 * Gives the installed app's version, read from the package manager.
 */
public final class ApplicationVersionProvider {
    private final ApplicationVersionReader reader;

    public ApplicationVersionProvider(Context context) {
        this.reader = new ApplicationVersionReader(context);
    }

    public ApplicationVersion readApplicationVersion() {
        try {
            return reader.readVersion();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
