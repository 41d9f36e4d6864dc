/*
 * Stores, loads and clears document language entities through a reactive requery store. Saving and
 * clearing block until the database work finishes. Loading returns a Maybe of every stored
 * language.
 */
package eu.ixnerex.brasterandroid.session2.documentlanguage;

import eu.ixnerex.brasterandroid.crypto.DatabaseNotOpenException;

import io.reactivex.Maybe;
import io.requery.Persistable;
import io.requery.meta.QueryAttribute;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveResult;
import io.requery.reactivex.ReactiveScalar;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.util.List;

public final class DocumentLanguageRepositoryImpl implements DocumentLanguageRepository {
	private final ReactiveEntityStore<Persistable> dataStore;

	public DocumentLanguageRepositoryImpl(ReactiveEntityStore<Persistable> dataStore) {
		Intrinsics.checkParameterIsNotNull(dataStore, "dataStore");
		this.dataStore = dataStore;
	}

	/**
	 * Stores languages.
	 *
	 * @param languages languages to save
	 */
	@Override
	public void saveLanguages(List<? extends DocumentLanguage> languages) {
		Intrinsics.checkParameterIsNotNull(languages, "languages");
		// Logs the whole list through its toString before inserting it.
		Timber.d("Storing languages " + languages);
		// blockingGet waits for the batch insert, so the method returns only after the rows are
		// written or an error is thrown.
		dataStore.insert(languages).blockingGet();
	}

	/**
	 * Load all stored languages.
	 *
	 * @return Maybe of List of languages stored in the db.
	 */
	@Override
	public Maybe<List<DocumentLanguage>> loadLanguages() {
		Maybe languages;
		try {
			// toList gathers all rows into one list, so an empty table yields an empty list rather
			// than an empty Maybe.
			languages = ((ReactiveResult) dataStore.select(DocumentLanguage.class, new QueryAttribute[0]).get()).observable().toList().toMaybe();
			Intrinsics.checkExpressionValueIsNotNull(languages, "dataStore.select(Documen…               .toMaybe()");
		} catch (DatabaseNotOpenException e) {
			// A database that is not open yields a Maybe that completes without emitting a value.
			languages = Maybe.empty();
			Intrinsics.checkExpressionValueIsNotNull(languages, "Maybe.empty()");
		}

		return languages;
	}

	@Override
	public void invalidate() {
		// The delete below removes every language row; value() runs it at once and discards the
		// count.
		Timber.d("Invalidating document languages");
		((ReactiveScalar) dataStore.delete(DocumentLanguage.class).get()).value();
	}
}
