/*
 * Receives the examination id typed into a DataEntryQuestionView; after rejecting null it makes
 * the view's buttons unclickable, dismisses the soft keyboard with ViewAnimKt.hideKeyboard, and
 * only then passes the text unchanged to ExaminationPresenter.setExaminationId.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component.factory;

import eu.ixnerex.brasterandroid.ui.animation.ViewAnimKt;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.DataEntryQuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.PatientDataQuestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExaminationIdCallback extends Lambda<Unit> implements Function1<String, Unit> {

	final DataEntryQuestionView dataEntryView;
	final ExaminationPresenter presenter;

	ExaminationIdCallback(DataEntryQuestionView dataEntryView, PatientDataQuestion question, ExaminationPresenter presenter) {
		super(1);
		this.dataEntryView = dataEntryView;
		this.presenter = presenter;
	}

	@Override
	public Unit invoke(String input) {
		onSelected(input);
		return Unit.INSTANCE;
	}

	public final void onSelected(String input) {
		Intrinsics.checkParameterIsNotNull(input, "it");
		dataEntryView.setButtonsClickable(false);
		// The keyboard is dismissed before the presenter acts on the id, so it is already closed
		// when the presenter responds.
		ViewAnimKt.hideKeyboard(dataEntryView);
		presenter.setExaminationId(input);
	}


}
