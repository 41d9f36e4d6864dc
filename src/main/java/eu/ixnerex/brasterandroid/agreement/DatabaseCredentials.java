/*
 * Immutable pair of a user hash and a cipher key, both required to be non-null. Instances are
 * compared and hashed by value, so two instances with equal strings behave the same as map keys or
 * set members.
 */
package eu.ixnerex.brasterandroid.agreement;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DatabaseCredentials {
    @NotNull
    private final String userHash;
    @NotNull
    private final String cipherKey;

    @NotNull
    public final String getCipherKey() {
        return this.cipherKey;
    }

    @NotNull
    public final String getUserHash() {
        return this.userHash;
    }

    /**
     * A null for either argument throws during construction, so later code can rely on both
     * getters returning non-null strings.
     */
    public DatabaseCredentials(@NotNull String userHash, @NotNull String cipherKey) {
        super();
        Intrinsics.checkParameterIsNotNull(userHash, "userHash");
        Intrinsics.checkParameterIsNotNull(cipherKey, "cipherKey");
        this.userHash = userHash;
        this.cipherKey = cipherKey;
    }

    /**
     * Identity returns true at once; otherwise both fields must match those of another
     * DatabaseCredentials.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if(this != other) {
            if(other instanceof DatabaseCredentials) {
                DatabaseCredentials credentials = (DatabaseCredentials)other;
                if(Intrinsics.areEqual(this.userHash, credentials.userHash) && Intrinsics.areEqual(this.cipherKey, credentials.cipherKey)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String userHash = this.userHash;
        // Because the constructor rejects nulls, the hash works out to userHash.hashCode() * 31 +
        // cipherKey.hashCode().
        int result = (userHash != null?userHash.hashCode():0) * 31;
        String cipherKey = this.cipherKey;
        return result + (cipherKey != null?cipherKey.hashCode():0);
    }

    @NotNull
    @Override
    public String toString() {
        return "DatabaseCredentials(userHash=" + this.userHash + ", cipherKey=" + this.cipherKey + ")";
    }
}
