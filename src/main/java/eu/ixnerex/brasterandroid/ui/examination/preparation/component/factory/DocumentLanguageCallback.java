/*
 * Receives the language string chosen in a LanguageQuestionView, makes that view's buttons
 * unclickable so it cannot submit twice, and passes the string unchanged to
 * ExaminationPresenter.setDocumentLanguage.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component.factory;

import eu.ixnerex.brasterandroid.ui.examination.preparation.component.LanguageQuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.PatientDataQuestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DocumentLanguageCallback extends Lambda<Unit> implements Function1<String, Unit> {
	final LanguageQuestionView languageView;
	final ExaminationPresenter presenter;

	DocumentLanguageCallback(LanguageQuestionView languageSection, PatientDataQuestion question, ExaminationPresenter presenter) {
		super(1);
		this.languageView = languageSection;
		this.presenter = presenter;
	}

	@Override
	public Unit invoke(String language) {
		onSelected(language);
		return Unit.INSTANCE;
	}

	public final void onSelected(String language) {
		// A null language fails here, before any view state changes or the presenter is called.
		Intrinsics.checkParameterIsNotNull(language, "it");
		languageView.setButtonsClickable(false);
		presenter.setDocumentLanguage(language);
	}
}
