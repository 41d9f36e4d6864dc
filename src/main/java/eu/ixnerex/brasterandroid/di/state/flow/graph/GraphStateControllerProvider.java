/*
 * Dagger factory whose single instance is created lazily by its holder class on the first
 * getInstance call; each get builds a fresh GraphStateController, so controllers from this factory
 * are not shared.
 */
package eu.ixnerex.brasterandroid.di.state.flow.graph;

import dagger.internal.Factory;

public final class GraphStateControllerProvider implements Factory<GraphStateController> {

    public static GraphStateControllerProvider getInstance() {
        return GraphStateControllerHolder.INSTANCE;
    }

    private static final class GraphStateControllerHolder {
        private static final GraphStateControllerProvider INSTANCE = new GraphStateControllerProvider();
    }

    public static GraphStateController createController() {
        return new GraphStateController();
    }

    @Override
    public GraphStateController get() {
        return createController();
    }
}
