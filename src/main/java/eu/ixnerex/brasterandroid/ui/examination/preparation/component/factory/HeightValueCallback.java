/*
 * Adapts a height view's value callback: each Double reported is unboxed and passed with the
 * question this callback was built for to the ValueChangeListener.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component.factory;

import eu.ixnerex.brasterandroid.profile.UnitSystem;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.BodyMeasurementQuestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HeightValueCallback extends Lambda<Unit> implements Function1<Double, Unit> {

	final BodyMeasurementQuestion question;
	final ValueChangeListener presenter;

	HeightValueCallback(BodyMeasurementQuestion question, UnitSystem unitSystem, ValueChangeListener presenter) {
		super(1);
		this.question = question;
		this.presenter = presenter;
	}

	@Override
	public Unit invoke(Double value) {
		// Passing the boxed value to onValueChanged unboxes it, so a null value throws
		// NullPointerException.
		onValueChanged(value);
		return Unit.INSTANCE;
	}

	public final void onValueChanged(double value) {
		presenter.onValueChanged(question, value);
	}
}
