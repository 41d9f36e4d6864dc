/*
 * Lets the dependency injector assign the public presenter field of LanguageQuestionView directly.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import eu.ixnerex.brasterandroid.ui.examination.preparation.component.validation.DocumentLanguageInput;

public final class LanguageQuestionMembersInjector {
  public static void injectPresenter(LanguageQuestionView instance, DocumentLanguageInput presenter) {
    instance.presenter = presenter;
  }
}
