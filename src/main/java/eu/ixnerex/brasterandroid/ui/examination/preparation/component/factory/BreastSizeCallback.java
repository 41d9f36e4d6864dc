/*
 * Handles a breast size chosen in a BreastSizePickerView: after rejecting null it makes the
 * picker's buttons unclickable, then passes the size to the ExaminationPresenter.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component.factory;

import eu.ixnerex.brasterandroid.examination.BreastSize;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.BreastSizePickerView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.PatientDataQuestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BreastSizeCallback extends Lambda<Unit> implements Function1<BreastSize, Unit> {

	final BreastSizePickerView breastSizePickerView;
	final ExaminationPresenter presenter;

	BreastSizeCallback(BreastSizePickerView breastSizePickerView, PatientDataQuestion question, ExaminationPresenter presenter) {
		super(1);
		this.breastSizePickerView = breastSizePickerView;
		this.presenter = presenter;
	}

	@Override
	public Unit invoke(BreastSize breastSize) {
		onSelected(breastSize);
		return Unit.INSTANCE;
	}

	public final void onSelected(BreastSize breastSize) {
		// A null size fails here, before the picker is locked or the presenter is told anything.
		Intrinsics.checkParameterIsNotNull(breastSize, "it");
		// Locking before the presenter call keeps a second tap from submitting again while the
		// presenter handles this one.
		breastSizePickerView.setButtonsClickable(false);
		presenter.setBreastSize(breastSize);
	}
}
