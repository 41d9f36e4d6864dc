/*
 * Dagger factory that builds TouchdownRepositoryImpl from four providers: a reactive store, a
 * blocking store, and the minimum and maximum frame counts. get reads every provider on each call,
 * so each call yields a new repository. newInstance performs the same construction from values
 * that are already at hand.
 */
package eu.ixnerex.brasterandroid.examination.touchdown;

import dagger.internal.Factory;
import io.requery.BlockingEntityStore;
import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import javax.inject.Provider;

public final class TouchdownRepositoryFactory implements Factory<TouchdownRepositoryImpl> {
	private final Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider;
	private final Provider<BlockingEntityStore<Persistable>> dataStoreProvider;
	/**
	 * Frame-count bounds, unboxed in get; a null from either provider would throw
	 * NullPointerException there.
	 */
	private final Provider<Integer> minCountProvider;
	private final Provider<Integer> maxCountProvider;

	@Override
	public TouchdownRepositoryImpl get() {
		// Arguments go in constructor order: reactive store, blocking store, minimum, maximum.
		// Swapping the two counts would invert the frame range that getMatchingTouchdown uses.
		return newInstance(this.rxDataStoreProvider.get(), this.dataStoreProvider.get(), this.minCountProvider.get().intValue(), this.maxCountProvider.get().intValue());
	}

	public static TouchdownRepositoryFactory create(Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider, Provider<BlockingEntityStore<Persistable>> dataStoreProvider, Provider<Integer> minCountProvider, Provider<Integer> maxCountProvider) {
		return new TouchdownRepositoryFactory(rxDataStoreProvider, dataStoreProvider, minCountProvider, maxCountProvider);
	}

	public static TouchdownRepositoryImpl newInstance(ReactiveEntityStore<Persistable> rxDataStore, BlockingEntityStore<Persistable> dataStore, int minCount, int maxCount) {
		return new TouchdownRepositoryImpl(rxDataStore, dataStore, minCount, maxCount);
	}

	public TouchdownRepositoryFactory(Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider, Provider<BlockingEntityStore<Persistable>> dataStoreProvider, Provider<Integer> minCountProvider, Provider<Integer> maxCountProvider) {
		this.rxDataStoreProvider = rxDataStoreProvider;
		this.dataStoreProvider = dataStoreProvider;
		this.minCountProvider = minCountProvider;
		this.maxCountProvider = maxCountProvider;
	}
}
