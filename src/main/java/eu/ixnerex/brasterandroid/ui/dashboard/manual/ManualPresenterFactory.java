/*
 * Builds a ManualPresenter by passing the downloader, the storage and the lifecycle provider
 * straight to its constructor, which rejects any null argument.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.manual;

import dagger.internal.Factory;

import eu.ixnerex.brasterandroid.manual.download.ManualDownloader;
import eu.ixnerex.brasterandroid.manual.download.ManualStorage;

public final class ManualPresenterFactory {
   public static ManualPresenter create(ManualDownloader manualDownloader, ManualStorage manualVerifier, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.FragmentEvent> provider) {
      return new ManualPresenter(manualDownloader, manualVerifier, provider);
   }
}
