/*
 * Reports whether device location is enabled as a one-shot Observable source. Each subscription
 * reads the state afresh, emits one Boolean and completes, so a later change is seen only by a new
 * subscription.
 */
package eu.ixnerex.brasterandroid.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class LocationStateSource implements ObservableOnSubscribe<Boolean> {
    private final Context context;
    private final LocationManager locationManager;

    public LocationStateSource(Context context, LocationManager locationManager) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(locationManager, "locationManager");
        this.context = context;
        this.locationManager = locationManager;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        emitter.onNext(Boolean.valueOf(isLocationOn()));
        emitter.onComplete();
    }

    // Below API 28 the secure location mode setting is read instead of the LocationManager.
    public final boolean isLocationOn() {
        return Build.VERSION.SDK_INT >= 28 ? isLocationManagerEnabled() : isLocationModeOn();
    }

    private final boolean isLocationModeOn() {
        boolean z = false;
        try {
            // A mode of 0 means off; any other mode, whatever its accuracy level, counts as on.
            if (Settings.Secure.getInt(this.context.getContentResolver(), "location_mode") != 0) {
                z = true;
            }
            return z;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    private final boolean isLocationManagerEnabled() {
        // LocationManager.isLocationEnabled exists only from API 28, which is why isLocationOn
        // gates this call on the SDK version.
        return this.locationManager.isLocationEnabled();
    }
}
