/*
 * Refreshes the stored document languages from the languages API. The fetched list of strings is
 * mapped to entities, the repository is cleared, and the new entities are saved on the io
 * scheduler. The stream is then wrapped into an Observable of Boolean, and its emissions and
 * errors are logged. Errors are replaced by true, so subscribers never receive an error from this
 * stream.
 */
package eu.ixnerex.brasterandroid.session2.documentlanguage;

import eu.ixnerex.brasterandroid.model.LanguagesApi;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DocumentLanguageSynchronizer {

	private final LanguagesApi languageService;
	private final DocumentLanguageRepository repository;

	public DocumentLanguageSynchronizer(LanguagesApi documentLanguageService, DocumentLanguageRepository documentLanguageRepository) {
		Intrinsics.checkParameterIsNotNull(documentLanguageService, "documentLanguageService");
		Intrinsics.checkParameterIsNotNull(documentLanguageRepository, "documentLanguageRepository");
		this.languageService = documentLanguageService;
		this.repository = documentLanguageRepository;
	}

	public final Observable<Boolean> synchronize() {
		Observable languagesObservable = languageService.getLanguages().observeOn(Schedulers.io()).map(ToLanguagesFunction.INSTANCE).doOnNext(new Consumer<List<? extends DocumentLanguage>>() {
			@Override
			public final void accept(List<? extends DocumentLanguage> list) {
				// Clearing must come before saving so that only the freshly fetched languages
				// remain; a failure in either step travels on to doOnError.
				DocumentLanguageSynchronizer.this.repository.invalidate();
				DocumentLanguageRepository languageRepository = DocumentLanguageSynchronizer.this.repository;
				Intrinsics.checkExpressionValueIsNotNull(list, "it");
				languageRepository.saveLanguages(list);
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(languagesObservable, "documentLanguageService.…ges(it)\n                }");
		// subscribeOn moves the API call onto the io scheduler, and onErrorReturn turns any
		// failure into a final true.
		return ObservableUtilsKt.emitTrueWhenCompletedObservable(languagesObservable).doOnNext(SynchronizedLogger.INSTANCE).doOnError(ErrorLogger.INSTANCE).onErrorReturn(AlwaysTrueOnError.INSTANCE).subscribeOn(Schedulers.io());
	}

}
