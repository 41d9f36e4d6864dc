/*
 * Provider whose get builds a new IxnerexMobileCVWrapperImpl on every call; its single INSTANCE is
 * handed to LibraryModule.
 */
package eu.ixnerex.brasterandroid;

import eu.ixnerex.brasterandroid.cv.IxnerexMobileCVWrapper;
import eu.ixnerex.brasterandroid.cv.IxnerexMobileCVWrapperImpl;

final class ConfigProvider<T> implements javax.inject.Provider<IxnerexMobileCVWrapper> {
    public static final ConfigProvider INSTANCE = new ConfigProvider<>();

    @Override
    public final IxnerexMobileCVWrapperImpl get() {
        return new IxnerexMobileCVWrapperImpl();
    }

    ConfigProvider() {
    }
}
