/*
 * Assigns the presenter and dialog factory fields of a ManualFragment directly; createPresenter
 * and getDialogFactory throw until these have run.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.manual;

import dagger.MembersInjector;

import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;

public final class ManualFragmentInjector {
   public static void injectPresenter(ManualFragment instance, ManualPresenter presenter) {
      instance.presenter = presenter;
   }

   public static void injectDialogFactory(ManualFragment instance, DialogFactory dialogFactory) {
      instance.dialogFactory = dialogFactory;
   }
}
