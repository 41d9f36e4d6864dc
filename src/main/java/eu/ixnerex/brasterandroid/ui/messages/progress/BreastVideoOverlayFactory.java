/*
 * Dagger factory that creates a new BreastVideoOverlay on each get, using the Activity obtained
 * from the injected provider for that call.
 */
package eu.ixnerex.brasterandroid.ui.messages.progress;

import android.app.Activity;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BreastVideoOverlayFactory implements Factory<BreastVideoOverlay> {
  private final Provider<Activity> activityProvider;

  public BreastVideoOverlayFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public BreastVideoOverlay get() {
    return newInstance(activityProvider.get());
  }

  public static BreastVideoOverlayFactory create(Provider<Activity> activityProvider) {
    return new BreastVideoOverlayFactory(activityProvider);
  }

  public static BreastVideoOverlay newInstance(Activity activity) {
    return new BreastVideoOverlay(activity);
  }
}
