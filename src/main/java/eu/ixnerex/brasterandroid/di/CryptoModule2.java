/*
 * Provides Conceal Crypto objects and a database data source factory for dependency injection. Two
 * Crypto providers use the alternate password-backed key chain: one goes through Conceal's
 * createCrypto256Bits, the other calls the Crypto constructor with Conceal's native library and
 * the 256-bit config. A third provider uses the database passphrase key chain.
 */
package eu.ixnerex.brasterandroid.di;

import android.content.Context;

import com.facebook.crypto.Conceal;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;

import eu.ixnerex.brasterandroid.crypto.AlternatePasswordKeyChain;
import eu.ixnerex.brasterandroid.crypto.DataSourceFactory;
import eu.ixnerex.brasterandroid.crypto.PasswordKeyChain;
import eu.ixnerex.brasterandroid.crypto.SqlCipherDataSourceFactory;
import eu.ixnerex.brasterandroid.settings.AppSettings;

import kotlin.jvm.internal.Intrinsics;

public class CryptoModule2 {
    public Crypto provideCrypto(Conceal conceal, AlternatePasswordKeyChain passwordBackedKeyChain,
                                AppSettings debugSettings) {
        Intrinsics.checkParameterIsNotNull(conceal, "conceal");
        Intrinsics.checkParameterIsNotNull(passwordBackedKeyChain, "passwordBackedKeyChain");
        Intrinsics.checkParameterIsNotNull(debugSettings, "debugSettings");
        // Every parameter, including the settings, must be non-null, or Kotlin's Intrinsics check
        // throws before any Crypto is built.
        Crypto crypto = conceal.createCrypto256Bits(passwordBackedKeyChain);
        Intrinsics.checkExpressionValueIsNotNull(crypto, "conceal.createCrypto256B\u2026s(passwordBackedKeyChain)");
        return crypto;
    }

    public Crypto provideCryptoWrapper(Conceal conceal, AlternatePasswordKeyChain passwordBackedKeyChain,
                                        AppSettings debugSettings) {
        Intrinsics.checkParameterIsNotNull(conceal, "conceal");
        Intrinsics.checkParameterIsNotNull(passwordBackedKeyChain, "passwordBackedKeyChain");
        Intrinsics.checkParameterIsNotNull(debugSettings, "debugSettings");
        // Builds the Crypto directly instead of through the factory method, using the
        // nativeLibrary field and CryptoConfig.KEY_256 so its key size matches provideCrypto.
        return new Crypto(passwordBackedKeyChain, conceal.nativeLibrary, CryptoConfig.KEY_256);
    }

    public DataSourceFactory provideKeyStore(Context context, AppSettings debugSettings) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(debugSettings, "debugSettings");
        // Returns an SqlCipherDataSourceFactory built from the context alone; callers get it
        // through the DataSourceFactory type.
        return new SqlCipherDataSourceFactory(context);
    }

    public Crypto provideDatabaseCrypto(Conceal conceal, PasswordKeyChain databasePassphraseKeyChain) {
        Intrinsics.checkParameterIsNotNull(conceal, "conceal");
        Intrinsics.checkParameterIsNotNull(databasePassphraseKeyChain, "databasePassphraseKeyChain");
        // Same 256-bit setup as provideCrypto, but the keys come from the database passphrase key
        // chain.
        Crypto crypto = conceal.createCrypto256Bits(databasePassphraseKeyChain);
        Intrinsics.checkExpressionValueIsNotNull(crypto, "conceal.createCrypto256B\u2026tabasePassphraseKeyChain)");
        return crypto;
    }
}
