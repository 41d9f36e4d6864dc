/*
 * Callback that the tutorial presenter runs when the button on the page reached last is clicked.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.component;

public interface TutorialCompletionListener {
  void onCompleted();
}
