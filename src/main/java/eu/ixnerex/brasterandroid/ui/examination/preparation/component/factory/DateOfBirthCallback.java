/*
 * Receives the date string chosen in a DatePickerQuestionView, makes that view's buttons
 * unclickable, and passes the string unchanged to ExaminationPresenter.setDateOfBirth; nothing
 * here parses or checks the date's format.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component.factory;

import eu.ixnerex.brasterandroid.ui.examination.preparation.component.DatePickerQuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.PatientDataQuestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DateOfBirthCallback extends Lambda<Unit> implements Function1<String, Unit> {

	final DatePickerQuestionView datePickerView;
	final ExaminationPresenter presenter;

	DateOfBirthCallback(DatePickerQuestionView datePickerView, PatientDataQuestion question, ExaminationPresenter presenter) {
		super(1);
		this.datePickerView = datePickerView;
		this.presenter = presenter;
	}

	@Override
	public Unit invoke(String date) {
		onSelected(date);
		return Unit.INSTANCE;
	}

	public final void onSelected(String date) {
		// A null date fails here, before the view is locked or the presenter is called.
		Intrinsics.checkParameterIsNotNull(date, "it");
		datePickerView.setButtonsClickable(false);
		presenter.setDateOfBirth(date);
	}
}
