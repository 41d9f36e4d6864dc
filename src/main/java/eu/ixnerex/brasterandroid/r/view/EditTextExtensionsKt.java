/*
 * Helpers for EditText that change the input type without losing the cursor or selection, test
 * whether the text is empty, and attach a start-side icon scaled to the text size. The icon is
 * sized in a global layout listener that removes itself after its first run, once the view has
 * been laid out, so later layouts leave the icon alone.
 */
package eu.ixnerex.brasterandroid.r.view;

import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.EditText;

public final class EditTextExtensionsKt {
    public static final void setInputTypeKeepSelection(EditText editText, int inputType) {
        // The selection is read before setInputType so it can be restored afterwards; -1 means
        // there is no selection.
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        editText.setInputType(inputType);
        // With no start position nothing is restored; with a start but no end, only the cursor
        // position is restored.
        if (selectionStart != -1) {
            if (selectionEnd != -1) {
                editText.setSelection(selectionStart, selectionEnd);
            } else {
                editText.setSelection(selectionStart);
            }
        }

    }

    public static final boolean isNotEmpty(EditText $this$isNotEmpty) {
        return $this$isNotEmpty.getText().toString().length() > 0;
    }

    public static final boolean isEmpty(EditText $this$isEmpty) {
        return $this$isEmpty.getText().toString().length() == 0;
    }

    // Sizes the drawable to the text height once laid out and places it at the start side.
    public static final void setStartDrawable(final EditText $this$setStartDrawable, final Drawable startDrawable) {
        // A null drawable is ignored, and the existing compound drawables stay as they are.
        if (startDrawable != null) {
            ViewTreeObserver vto = $this$setStartDrawable.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(
                    (ViewTreeObserver.OnGlobalLayoutListener) (new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {
                            Drawable drawable = startDrawable;
                            // Layout direction 1 is right-to-left, where the start side is the
                            // right compound slot.
                            if ($this$setStartDrawable.getLayoutDirection() == 1) {
                                // The height is set to the text size and the width is scaled to
                                // keep the aspect ratio: a 48x24 drawable with text size 16 gets
                                // bounds of 32x16.
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * (int) $this$setStartDrawable.getTextSize()
                                        / drawable.getIntrinsicHeight(), (int) $this$setStartDrawable.getTextSize());
                                $this$setStartDrawable.setCompoundDrawables((Drawable) null, (Drawable) null, drawable, (Drawable) null);
                            } else {
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * (int) $this$setStartDrawable.getTextSize()
                                        / drawable.getIntrinsicHeight(), (int) $this$setStartDrawable.getTextSize());
                                $this$setStartDrawable.setCompoundDrawables(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
                            }

                            ViewTreeObserver treeObserver = $this$setStartDrawable.getViewTreeObserver();

                            // Removing the listener means the sizing runs only on the first layout
                            // pass after the call.
                            treeObserver.removeOnGlobalLayoutListener(this);
                        }
                    }));
        }

    }
}
