/*
 * Supplies crypto objects from the Conceal library: the Conceal entry point from
 * AndroidConceal.get() and a SecureRandom from SecureRandomFix.createLocalSecureRandom(). Each
 * result is checked non-null before it is returned.
 */
package eu.ixnerex.brasterandroid.di;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SecureRandomFix;
import com.facebook.crypto.Conceal;

import java.security.SecureRandom;

import kotlin.jvm.internal.Intrinsics;

public final class CryptoModule {
    public final Conceal createConceal() {
        AndroidConceal conceal = AndroidConceal.get();
        Intrinsics.checkExpressionValueIsNotNull(conceal, "AndroidConceal.get()");
        return conceal;
    }

    public final SecureRandom createSecureRandom() {
        SecureRandom random = SecureRandomFix.createLocalSecureRandom();
        // A null from the library throws here instead of reaching callers.
        Intrinsics.checkExpressionValueIsNotNull(random, "SecureRandomFix.createLocalSecureRandom()");
        return random;
    }
}
