/*
 * Callbacks the presenter uses to drive the manual screen: start, update and finish progress, show
 * the file, and report errors.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.manual;

import eu.ixnerex.brasterandroid.ui.base2.MobileDataView;

import java.io.File;

public interface ManualView extends MobileDataView {
   void showDownloading();

   void showDownloadComplete();

   void setProgress(float progress);

   void showFile(File file);

   void showError(Throwable throwable, boolean newDownload);
}
