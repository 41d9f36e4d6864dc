/*
 * Converts between the stored mobile-data limit code and the state of the settings switch. refresh
 * reads the code from MobileDataLimitService, maps it to a DataLimit with
 * DataLimit.FACTORY.fromCode, and ticks or unticks the view's switch. saveMobileDataLimit works
 * the other way: it turns the switch state into a code and stores it. setView must be called
 * before refresh whenever the stored limit is known.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.settings;

import eu.ixnerex.brasterandroid.session2.datalimit.DataLimit;
import eu.ixnerex.brasterandroid.session2.datalimit.MobileDataLimitService;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsPresenter {

	public SettingsView view;
    private final MobileDataLimitService mobileDataLimitRepository;

    private final int getMobileDataLimit() {
        return this.mobileDataLimitRepository.loadMobileDataLimit();
    }

    private final DataLimit getLimitState() {
        return DataLimit.FACTORY.fromCode(this.getMobileDataLimit());
    }

    private final void updateView() {
        // UNKNOWN only logs and leaves the switch as it is. NO_LIMIT unticks the switch and
        // LIMIT_MOBILE_DATA ticks it. The view is checked only in the two known cases, so refresh
        // with no view succeeds while the limit is unknown.
        switch(this.getLimitState()) {
        case UNKNOWN:
            timber.log.Timber.v("Mobile Data Limit not set");
            break;
        case NO_LIMIT:
			SettingsView view = this.view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }

            view.setSwitchChecked(false);
            break;
		case LIMIT_MOBILE_DATA:
            view = this.view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }

            view.setSwitchChecked(true);
            break;
        default:
            throw new NoWhenBranchMatchedException();
        }

	}

	public final void setView(SettingsView view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.view = view;
	}

    public final void refresh() {
		this.updateView();
    }

    public final void saveMobileDataLimit(boolean checked) {
        // The boolean is mapped to a DataLimit and stored as its code, which is the same code
        // getLimitState reads back through fromCode.
        this.mobileDataLimitRepository.saveMobileDataLimit(DataLimit.FACTORY.fromBoolean(checked).getCode());
    }

    public SettingsPresenter(MobileDataLimitService mobileDataLimitRepository) {
        Intrinsics.checkParameterIsNotNull(mobileDataLimitRepository, "mobileDataLimitRepository");
        this.mobileDataLimitRepository = mobileDataLimitRepository;
    }
}
