/*
 * Supplies TouchdownQueue instances for dependency injection. The factory itself is a lazily
 * created singleton, but get returns a new queue with no definition set on every call.
 */
package eu.ixnerex.brasterandroid.examination.process;

import dagger.internal.Factory;

public final class TouchdownQueueFactory implements Factory<TouchdownQueue> {
    public static TouchdownQueueFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static TouchdownQueue create() {
        return new TouchdownQueue();
    }

    @Override
    public TouchdownQueue get() {
        return create();
    }

    private static final class SingletonHolder {
        private static final TouchdownQueueFactory instance = new TouchdownQueueFactory();
    }
}
