/*
 * Decides whether the manual comes from storage or from a new download, and drives the view
 * through either path. loadManual first subscribes to the downloader's progress and then asks
 * storage for a manual file. If that lookup fails, the view switches to downloading and the chain
 * continues with a download guarded by runIfAllowed from the base class. The progress subscription
 * is kept in a field and disposed when the file chain ends, and the whole chain stops at the
 * fragment's STOP event. The remaining public methods serve the error dialogs.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.manual;

import eu.ixnerex.brasterandroid.manual.download.ManualDownloader;
import eu.ixnerex.brasterandroid.manual.download.ManualStorage;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;
import eu.ixnerex.core.ErrorCode;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class ManualPresenter extends BaseMobileDataPresenter<ManualView> {
   /**
    * Set at the start of each loadManual call and disposed by that call's doFinally; a later call
    * overwrites it.
    */
   private Disposable progressDisposable;
   private ManualDownloader manualDownloader;
   /**
    * Storage that finds and lists manual files, supplies the download URL, classifies errors and
    * clears files.
    */
   private ManualStorage manualVerifier;
   private final com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.FragmentEvent> lifecycleProvider;
   /**
    * Main-thread scheduler handed to the base class through retryMobileData.
    */
   private Scheduler uiScheduler;

   // Shows a valid local manual if present, otherwise downloads it while reporting progress
   public final void loadManual() {
      // Progress is subscribed before the file lookup, so it is already listening if a download
      // starts. debounce passes a value only after 10 ms without a newer one, so from a burst of
      // updates only the last reaches setProgress.
      Disposable disposable = this.manualDownloader.getProgress().debounce(10L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Float>() {
         @Override
         public final void accept(Float it) {
            timber.log.Timber.v("Received progress " + it);
            ManualView view = ManualPresenter.this.getView();
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            view.setProgress(it.floatValue());
         }
      }, ProgressErrorLogger.INSTANCE, new Action() {
         @Override
         public final void run() {
            ManualPresenter.this.getView().showDownloadComplete();
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(disposable, "manualDownloader.observe\u2026      }\n                )");
      this.progressDisposable = disposable;
      // The first doOnError logs the lookup failure and the second switches the view to
      // downloading. onErrorResumeNext then swaps in the download stream, so a failed lookup never
      // reaches the error consumer. downloadManual() itself is called while this chain is built.
      this.manualVerifier.findManualFile().doOnError(WrongFileLogger.INSTANCE).doOnError(new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            ManualPresenter.this.getView().showDownloading();
         }
      }).onErrorResumeNext(this.downloadManual()).doFinally(new Action() {
         @Override
         public final void run() {
            // Runs on success, error or disposal, so progress updates stop together with the file
            // chain.
            ManualPresenter.this.progressDisposable.dispose();
         }
      }).compose(this.lifecycleProvider.bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.STOP)).doOnError(DownloadErrorLogger.INSTANCE).subscribe(new Consumer<File>() {
         @Override
         public final void accept(File it) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            timber.log.Timber.v("Received file: " + it.getName());
            // Hands the stored or downloaded file to the view for rendering.
            ManualPresenter.this.getView().showFile(it);
         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            ManualView view = ManualPresenter.this.getView();
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            // hasFiles picks the dialog: with stored files the view offers to open one, and
            // otherwise it offers to retry.
            view.showError(it, ManualPresenter.this.manualVerifier.hasFiles());
         }
      });
   }

   @Override
   protected Scheduler retryMobileData() {
      // The main-thread scheduler set in the constructor.
      return this.uiScheduler;
   }

   public final ErrorCode recoverFromLimit(Throwable throwable) {
      Intrinsics.checkParameterIsNotNull(throwable, "throwable");
      // Delegates to storage, so the dialog's error code matches the failure.
      return this.manualVerifier.classifyError(throwable);
   }

   public final void attachView(ManualView view) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      this.setView(view);
   }

   // Shows an already stored manual file, if there is one
   public final Unit observeAllowance() {
      // listFiles returns null when the directory is missing or unreadable, and its order is
      // unspecified, so the first entry is whichever one the platform lists first.
      File[] files = this.manualVerifier.getManualDir().listFiles();
      if(files != null) {
         File file = ArraysKt.firstOrNull(files);
         if(file != null) {
            this.getView().showFile(file);
            return Unit.INSTANCE;
         }
      }

      // Null means no file was shown; the dialog action that calls this ignores the result.
      return null;
   }

   public final void createRetryFunction() {
      // Calls clearAll on storage; invoked by the Finish button of the download error dialog.
      this.manualVerifier.clearAll();
   }

   private final Observable<File> downloadManual() {
      class DownloadAction extends Lambda<Observable<File>> implements Function0<Observable<File>> {
         DownloadAction() {
            super(0);
         }

         @Override
         public final Observable<File> invoke() {
            // The URL is read from storage only when this lambda is invoked.
            return ManualPresenter.access$getManualDownloader$p(ManualPresenter.this).downloadManual(ManualPresenter.access$getManualVerifier$p(ManualPresenter.this).getManualUrl());
         }
      }

      return this.runIfAllowed(new DownloadAction());
   }

   public ManualPresenter(ManualDownloader manualDownloader, ManualStorage manualVerifier, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.FragmentEvent> lifecycleProvider) {
      super();
      // Null arguments are rejected before any field is set.
      Intrinsics.checkParameterIsNotNull(manualDownloader, "manualDownloader");
      Intrinsics.checkParameterIsNotNull(manualVerifier, "manualVerifier");
      Intrinsics.checkParameterIsNotNull(lifecycleProvider, "lifecycleProvider");
      this.manualDownloader = manualDownloader;
      this.manualVerifier = manualVerifier;
      this.lifecycleProvider = lifecycleProvider;
      Scheduler scheduler = AndroidSchedulers.mainThread();
      Intrinsics.checkExpressionValueIsNotNull(scheduler, "AndroidSchedulers.mainThread()");
      this.uiScheduler = scheduler;
   }

   /**
    * Static accessors that let the nested lambda reach private state; the progress accessor throws
    * if loadManual has not set the field yet.
    */
   public static final ManualDownloader access$getManualDownloader$p(ManualPresenter $this) {
      return $this.manualDownloader;
   }

   public static final ManualStorage access$getManualVerifier$p(ManualPresenter $this) {
      return $this.manualVerifier;
   }

   public static final Disposable access$getProgressDisposable$p(ManualPresenter $this) {
      Disposable disposable = $this.progressDisposable;
      if(disposable == null) {
         Intrinsics.throwUninitializedPropertyAccessException("progressDisposable");
         throw null;
      }

      return disposable;
   }

   public static final ManualView access$getView$p(ManualPresenter $this) {
      return $this.getView();
   }
}
