/*
 * Shows the manual as a PDF on the dashboard, with a circular progress ring while a download runs.
 * On each start the fragment asks the injected ManualPresenter to load the manual. The presenter
 * calls back through the ManualView methods to reset and advance the ring, hand over the file for
 * rendering, or report an error. After the PDF renders, it fades in while the ring fades out. A
 * render failure or a reported error opens a dialog whose buttons call back into the presenter.
 * Drawer-button clicks are relayed through a subject that other code can observe, and injection in
 * onCreate must run before any presenter or dialog factory access.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.manual;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import at.grabner.circleprogress.CircleProgressView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.di.FragmentModule;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;
import eu.ixnerex.brasterandroid.r.view.ActivityUtils;
import eu.ixnerex.brasterandroid.r.view.ViewExtensionsKt;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import eu.ixnerex.brasterandroid.ui.base2.BaseFragment;
import eu.ixnerex.brasterandroid.ui.dashboard.DashboardScope;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.ui.dialog.DialogView;
import eu.ixnerex.core.ErrorCode;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import java.io.File;
import java.util.HashMap;

public final class ManualFragment extends BaseFragment<ManualPresenter> implements DashboardScope, ManualView {

   /**
    * Descriptors of the five view properties; each getter passes its entry, together with this
    * fragment, to its delegate's getValue.
    */
   static final KProperty[] $$delegatedProperties;
   /**
    * Shared factory created in the static block; newInstance returns a fresh fragment on each
    * call.
    */
   public static final ManualFragment.Factory factory;
   /**
    * Relays drawer-button clicks. It is created once per fragment, so it outlives each
    * start-to-stop binding of the button.
    */
   private final PublishSubject<Boolean> openDrawerButtonSubject;
   /**
    * Filled by ManualFragmentInjector during onCreate and read only through createPresenter, which
    * throws while the field is still unset.
    */
   public ManualPresenter presenter;
   /**
    * View delegates, each tied to the layout id given in the constructor and read only through the
    * private getters.
    */
   private final ReadOnlyProperty openDrawerButton$delegate;
   private final ReadOnlyProperty pdfView$delegate;
   private final ReadOnlyProperty circleProgressView$delegate;
   private final ReadOnlyProperty downloadView$delegate;
   private final ReadOnlyProperty toolbarTitle$delegate;
   /**
    * Injected alongside the presenter and read through getDialogFactory.
    */
   protected DialogFactory dialogFactory;
   /**
    * View cache that initializeContent clears when it exists.
    */
   private HashMap _$_findViewCache;

   private final ImageView getOpenDrawerButton() {
      return (ImageView)this.openDrawerButton$delegate.getValue(this, $$delegatedProperties[0]);
   }

   private final PDFView getPdfView() {
      return (PDFView)this.pdfView$delegate.getValue(this, $$delegatedProperties[1]);
   }

   private final CircleProgressView getCircleProgressView() {
      return (CircleProgressView)this.circleProgressView$delegate.getValue(this, $$delegatedProperties[2]);
   }

   private final ConstraintLayout getDownloadView() {
      return (ConstraintLayout)this.downloadView$delegate.getValue(this, $$delegatedProperties[3]);
   }

   private final TextView getToolbarTitle() {
      return (TextView)this.toolbarTitle$delegate.getValue(this, $$delegatedProperties[4]);
   }

   /**
    * Forwards each click into the subject. The subscription ends at STOP, which is why onStart
    * binds it again every time.
    */
   private final void bindOpenDrawerButton() {
      ViewExtensionsKt.observeClicks(this.getOpenDrawerButton()).compose(this.bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.STOP)).subscribe(this.openDrawerButtonSubject::onNext);
   }

   /**
    * The relayed clicks are also cut off at STOP, so a subscriber has to subscribe again after
    * each start.
    */
   public Observable<Boolean> getOpenDrawerClicks() {
      Observable clicks = this.openDrawerButtonSubject.compose(this.bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.STOP));
      Intrinsics.checkExpressionValueIsNotNull(clicks, "openDrawerButtonSubject.…ean>(FragmentEvent.STOP))");
      return clicks;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Injection has to come first, because createPresenter throws until the presenter field is
      // set.
      IxnerexApplication.Companion.getAppComponent().uiInjector(new FragmentModule(this, this)).injectManual(this);
      // Attaching once per creation lets the presenter's callbacks reach this fragment before
      // onStart begins a load.
      this.createPresenter().attachView(this);
   }

   @Override
   public void onStart() {
      super.onStart();
      // Bound again on every start, because the previous click subscription ended at STOP.
      this.bindOpenDrawerButton();
      // Each start loads again: a valid stored file is shown directly, and otherwise a download
      // begins.
      this.createPresenter().loadManual();
      // Makes the ring visible; showDownloading resets its value and label only when no stored
      // file was found.
      ViewUtils.show((View)this.getCircleProgressView());
   }

   @Override
   protected ManualPresenter createPresenter() {
      ManualPresenter presenter = this.presenter;
      // The field is filled by injection in onCreate, so an earlier call throws an
      // uninitialized-property exception instead of returning null.
      if(presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }

      return presenter;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      // attachToRoot is false, so the fragment machinery, not the inflater, adds the view to the
      // container.
      View view = inflater.inflate(R.layout.fragment_manual, container, false);
      if(view == null) {
         Intrinsics.throwNpe();
         throw null;
      }
      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Sets the toolbar title each time the layout is created.
      this.getToolbarTitle().setText(R.string.manual_title);
   }

   @Override
   public void showDownloading() {
      // A 1 ms animation snaps the ring back to zero before the new download's progress arrives.
      this.getCircleProgressView().setValueAnimated(0.0F, 1L);
      this.getCircleProgressView().setText(this.getString(R.string.manual_downloading_label));
      // Reveals the download container only when a download starts; a stored manual never triggers
      // this call.
      ViewUtils.show((View)this.getDownloadView());
   }

   @Override
   public void showDownloadComplete() {
      // Fills the ring to its maximum over 200 ms when the progress stream completes.
      this.getCircleProgressView().setValueAnimated(this.getCircleProgressView().getMaxValue(), 200L);
   }

   @Override
   public void setProgress(float progress) {
      // Progress arrives as a fraction and is scaled to the ring's range. For example, with a
      // maximum of 100, a progress of 0.42 animates to 42 over 200 ms.
      this.getCircleProgressView().setValueAnimated(progress * this.getCircleProgressView().getMaxValue(), 200L);
   }

   @Override
   public void showFile(final File file) {
      Intrinsics.checkParameterIsNotNull(file, "file");
      // The configurator collects options and listeners; nothing is rendered until load() runs.
      PDFView.Configurator configurator = this.getPdfView().fromFile(file);
      configurator.enableSwipe(true);
      configurator.enableDoubletap(true);
      // Puts ten units of space between pages.
      configurator.spacing(10);
      // Fires once the first pages are drawn. The static accessors let this anonymous listener
      // reach the private view getters.
      configurator.onRender((OnRenderListener)(new OnRenderListener() {
         @Override
         public final void onInitiallyRendered(int pageCount, float pageWidth, float pageHeight) {
            // Cross-fade from the progress indicator to the rendered document
            ObservableUtilsKt.zipAll(ViewUtils.fadeIn((View)ManualFragment.getPdfViewOf(ManualFragment.this)), ViewUtils.fadeOut((View)ManualFragment.getCircleProgressViewOf(ManualFragment.this))).subscribe();
         }
      }));
      // A rendering failure opens the same retry dialog as a failed download, but unlike showError
      // it leaves the ring's label unchanged.
      configurator.onError((OnErrorListener)(new OnErrorListener() {
         @Override
         public final void onError(Throwable it) {
            ManualFragment fragment = ManualFragment.this;
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            ManualFragment.handleError(fragment, it);
         }
      }));
      // Starts rendering, so every listener has to be attached before this call.
      configurator.load();
   }

   @Override
   public void showError(Throwable throwable, boolean newDownload) {
      Intrinsics.checkParameterIsNotNull(throwable, "throwable");
      // The label changes before the dialog opens, so the ring shows the error behind it.
      this.getCircleProgressView().setText(this.getString(R.string.update_error));
      // newDownload comes from hasFiles in the presenter. True means a stored copy exists that the
      // dialog can offer to open.
      if(newDownload) {
         this.showNewDownloadError(throwable);
      } else {
         this.showDownloadError(throwable);
      }
   }

   /**
    * Static bridge so the anonymous PDF error listener can reach the private showDownloadError.
    */
   public static final void handleError(ManualFragment fragment, Throwable it) {
      fragment.showDownloadError(it);
   }

   /**
    * Builds the download error dialog. Retry calls loadManual again, and Finish calls
    * createRetryFunction, which makes the presenter call clearAll on storage.
    */
   private final void showDownloadError(Throwable throwable) {
      class RetryAction extends Lambda implements Function0 {
         RetryAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
         }

         public final void perform() {
            ManualFragment.this.createPresenter().loadManual();
         }
      }

      Function0 retryAction = (Function0)(new RetryAction());
      Integer retryRes = R.string.manual_error_retry;
      class FinishAction extends Lambda implements Function0 {
         FinishAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
         }

         public final void perform() {
            ManualFragment.this.createPresenter().createRetryFunction();
         }
      }

      Function0 finishAction = (Function0)(new FinishAction());
      Integer finishRes = R.string.manual_error_finish;
      // Storage classifies the failure into an error code that the dialog carries along with its
      // buttons.
      ErrorCode errorCode = this.createPresenter().recoverFromLimit(throwable);
      // Each button's label resource sits next to its action. Retry fills the first pair, the
      // second pair is null, and Finish fills the third.
      DialogDefinition dialogDefinitions = new DialogDefinition(R.string.manual_downloading_error_title, null, null, null, null, null, retryRes, retryAction, false, null, null, false, finishRes, finishAction, false, null, true, false, true, errorCode, 184126, null);
      DialogView dialog = this.getDialogFactory().createDialog(dialogDefinitions);
      FragmentActivity activity = this.getActivity();
      // With no activity the dialog is attached to null; otherwise it goes into the activity's
      // top-level container.
      dialog.attach(activity != null?ActivityUtils.topLevelContainer(activity):null);
   }

   /**
    * Used when stored files exist. OK shows the first stored file through observeAllowance, Retry
    * calls loadManual again, and Finish gets a label but no action.
    */
   private final void showNewDownloadError(Throwable throwable) {
      Integer messageRes = R.string.manual_new_downloading_error_content;
      class OpenExistingAction extends Lambda implements Function0 {
         OpenExistingAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
         }

         public final void perform() {
            // If the manual directory lists no file, this button shows nothing, because its null
            // result is ignored.
            ManualFragment.this.createPresenter().observeAllowance();
         }
      }

      Function0 okAction = (Function0)(new OpenExistingAction());
      Integer okRes = R.string.manual_error_ok;
      class RetryNewAction extends Lambda implements Function0 {
         RetryNewAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
         }

         public final void perform() {
            ManualFragment.this.createPresenter().loadManual();
         }
      }

      Function0 retryAction = (Function0)(new RetryNewAction());
      Integer retryRes = R.string.manual_error_retry;
      Integer finishRes = R.string.manual_error_finish;
      ErrorCode errorCode = this.createPresenter().recoverFromLimit(throwable);
      // Unlike the other dialog, this one adds a message and fills all three label and action
      // pairs, with OK, Retry and Finish, leaving Finish's action null.
      DialogDefinition dialogDefinitions = new DialogDefinition(R.string.manual_new_downloading_error_title, messageRes, null, null, null, null, okRes, okAction, false, retryRes, retryAction, false, finishRes, null, false, null, true, false, true, errorCode, 190780, null);
      DialogView dialog = this.getDialogFactory().createDialog(dialogDefinitions);
      FragmentActivity activity = this.getActivity();
      dialog.attach(activity != null?ActivityUtils.topLevelContainer(activity):null);
   }

   protected DialogFactory getDialogFactory() {
      DialogFactory dialogFactory = this.dialogFactory;
      // Throws until injection in onCreate has set the factory.
      if(dialogFactory == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
         throw null;
      }

      return dialogFactory;
   }

   @Override
   public void initializeContent() {
      // Guarded because the cache map may never have been created.
      if(this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clears the view cache once the view is destroyed.
      this.initializeContent();
   }

   /**
    * Static accessors used by the render listener; they read the same delegates as the private
    * getters.
    */
   public static final CircleProgressView getCircleProgressViewOf(ManualFragment $this) {
      return $this.getCircleProgressView();
   }

   public static final PDFView getPdfViewOf(ManualFragment $this) {
      return $this.getPdfView();
   }

   /**
    * Each view delegate is tied to one layout id. The subject is created once here and reused
    * across every start and stop.
    */
   public ManualFragment() {
      PublishSubject<Boolean> subject = PublishSubject.create();
      Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
      this.openDrawerButtonSubject = subject;
      this.openDrawerButton$delegate = ViewBindings.bindView(this, R.id.dashboard_drawer_button);
      this.pdfView$delegate = ViewBindings.bindView(this, R.id.pdf_View);
      this.circleProgressView$delegate = ViewBindings.bindView(this, R.id.circle_view);
      this.downloadView$delegate = ViewBindings.bindView(this, R.id.download_view);
      this.toolbarTitle$delegate = ViewBindings.bindView(this, R.id.dashboard_toolbar_title);
   }

   static {
      // The order of this array fixes the indices 0 to 4 used by the getters, so the two have to
      // match.
      KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ManualFragment.class), "openDrawerButton", "getOpenDrawerButton()Landroid/widget/ImageView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ManualFragment.class), "pdfView", "getPdfView()Lcom/github/barteksc/pdfviewer/PDFView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ManualFragment.class), "circleProgressView", "getCircleProgressView()Lat/grabner/circleprogress/CircleProgressView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ManualFragment.class), "downloadView", "getDownloadView()Landroidx/constraintlayout/widget/ConstraintLayout;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ManualFragment.class), "toolbarTitle", "getToolbarTitle()Landroid/widget/TextView;"))};
      $$delegatedProperties = properties;
      factory = new ManualFragment.Factory((DefaultConstructorMarker)null);
   }

   /**
    * Creates fragments without arguments; the public constructor that takes a marker just
    * delegates to the private one.
    */
   public static final class Factory {
      private Factory() {
      }

      public final ManualFragment newInstance() {
         return new ManualFragment();
      }

      public Factory(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
