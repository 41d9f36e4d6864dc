/*
 * Validates device selection by running the auto-select use case and forwarding whatever it emits.
 */
package eu.ixnerex.brasterandroid.validation2;

import eu.ixnerex.brasterandroid.profile.selectedbraster.AutoSelectSsidUseCase;
import io.reactivex.Observable;

/**
 * autoSelectDevice completing empty means no Ixnerex could be selected.
 */
public final class SelectedIxnerexValidator implements Validator {

    private final AutoSelectSsidUseCase verifier;

    public SelectedIxnerexValidator(AutoSelectSsidUseCase selectedIxnerexVerifier) {
        this.verifier = selectedIxnerexVerifier;
    }

    @Override
    public Observable<Boolean> validate() {

        // An empty result becomes IxnerexNotSelectedException, while an error from
        // autoSelectDevice passes through unchanged.
        return verifier.autoSelectDevice().toObservable()
                .switchIfEmpty(Observable.error(new IxnerexNotSelectedException()));
    }
}
