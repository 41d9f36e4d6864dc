/*
 * Dagger factory whose get and create each build a new AuthorityBitSetDecoder, while getInstance
 * returns one shared factory object.
 */
package eu.ixnerex.brasterandroid.agreement;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

public final class AuthorityBitSetDecoderFactory implements Factory<AuthorityBitSetDecoder> {
    /**
     * The holder delays building the shared factory until getInstance first touches it, and class
     * initialisation makes that happen only once.
     */
    private static final class Holder {
        private static final AuthorityBitSetDecoderFactory INSTANCE;

        static {
            AuthorityBitSetDecoderFactory factory = new AuthorityBitSetDecoderFactory();
            INSTANCE = factory;
        }
    }

    @NotNull
    public static AuthorityBitSetDecoderFactory getInstance() {
        return Holder.INSTANCE;
    }

    @NotNull
    public static AuthorityBitSetDecoder create() {
        return new AuthorityBitSetDecoder();
    }

    @NotNull
    @Override
    public AuthorityBitSetDecoder get() {
        return create();
    }
}
