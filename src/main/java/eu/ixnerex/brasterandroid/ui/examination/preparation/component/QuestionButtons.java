/*
 * Lets question views change whether their buttons are clickable and enabled.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

public interface QuestionButtons {
    void setButtonsClickable(boolean clickable);

    final class DefaultImpls {
        public static void setButtonsEnable(QuestionButtons questionButtons, boolean value) {}
    }

    /**
     * Unless a view overrides it, this delegates to a helper that does nothing.
     */
    default void setButtonsEnable(boolean isEnable) {
        DefaultImpls.setButtonsEnable(this, isEnable);
    }
}
