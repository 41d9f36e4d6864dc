/*
 * Holds bindable dashboard summary state and runs blocking queries against the injected
 * ExaminerInteractor. The constructor injects examinerContext through the app component and seeds
 * the observable title, subtitle and network-state fields. Each query getter subscribes to an Rx
 * source and waits with blockingGet, which holds the calling thread until the source finishes.
 * Where a source may be empty, switchIfEmpty supplies -1 or a dashed label, so the getter still
 * returns a value.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.summary;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SummaryViewModel extends BaseObservable {
    private final ObservableField<NetworkState> networkState;

    /**
     * Filled by the app component in the constructor, or by SummaryViewModelInjector.
     * getExaminerContext throws while it is null.
     */
    public ExaminerInteractor examinerContext;
    private final ObservableField<String> unitTitle;

    private final ObservableField<String> unitSubtitle;

    public final ObservableField<String> getUnitTitle() {
        return this.unitTitle;
    }

    public final ObservableField<String> getUnitSubtitle() {
        return this.unitSubtitle;
    }

    public final ObservableField<NetworkState> getNetworkState() {
        return this.networkState;
    }

    public final UnitName getMedicalUnit() {
        Object result = this.getExaminerContext().getSelectedUnit().blockingGet();
        return (UnitName)result;
    }

    public final int getUnitCount() {
        // Counts every emitted examination, then narrows the long count to int.
        return (int)((Number)this.getExaminerContext().fetchExaminations().count().blockingGet()).longValue();
    }

	public final Boolean hasProPremium() {
		Object result = this.getExaminerContext().getProductLine().map(ProPremiumMapper.instance).blockingGet();
		return (Boolean)result;
	}

	public final Boolean observeUnitChanges() {
		// Takes the selected unit's id, streams the unsent examinations that UnitFilter keeps for
		// that id, and collects them into a list. It then reports whether that list is non-empty.
		// If the selected-unit source is empty, the flat-mapped stream is empty too, and the
		// result is false.
		Object result = this.getExaminerContext().getSelectedUnit().map(UnitIdMapper.instance).flatMapObservable(new Function() {
			@Override
			public Object apply(Object value) {
				return apply((Integer) value);
			}

			public final Observable apply(Integer unitId) {
                Intrinsics.checkParameterIsNotNull(unitId, "unitId");
				return SummaryViewModel.this.getExaminerContext().getUnsentExaminations().filter(new UnitFilter<>(unitId));
			}
		}).toList().map(NonEmptyListMapper.instance).blockingGet();
		return (Boolean) result;
	}

	public final Integer getUnitIndex() {
		// An empty source gives -1, the value that SummaryViews.setUnitCountText renders as '?'.
		Object result = this.getExaminerContext().getTestExaminationsAvailable().switchIfEmpty(io.reactivex.Maybe.just(Integer.valueOf(-1))).blockingGet();
		return (Integer) result;
    }

	public final Integer getUnitId() {
		Object result = this.getExaminerContext().getExaminationCount().switchIfEmpty(io.reactivex.Maybe.just(Integer.valueOf(-1))).blockingGet();
        return (Integer) result;
    }

	public final String getUnitLabel() {
		// Maps credentials to their network SSID. An empty source gives the dashed placeholder
		// through switchIfEmpty, and any error gives the same placeholder through
		// ErrorLabelMapper.
		Object result = this.getExaminerContext().getCredentials().map(UnitNameMapper.instance).switchIfEmpty(io.reactivex.Maybe.just("----------")).onErrorReturn(ErrorLabelMapper.instance).blockingGet();
		return (String) result;
    }

    public final ExaminerInteractor getExaminerContext() {
        ExaminerInteractor examinerContext = this.examinerContext;
        if (examinerContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("examinerContext");
        }

        return examinerContext;
    }

    public SummaryViewModel() {
        // Injection runs before the fields are set up. The query getters need examinerContext,
        // while the observable fields start as empty strings and ONLINE.
        IxnerexApplication.Companion.getAppComponent().inject(this);
        this.unitTitle = new ObservableField<>("");
        this.unitSubtitle = new ObservableField<>("");
        this.networkState = new ObservableField<>(NetworkState.ONLINE);
    }
}
