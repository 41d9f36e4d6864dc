/*
 * Turns view clicks into Boolean streams and styles buttons pink. Each click stream sets its
 * listener on subscribe and clears the view's click listener on dispose. A view holds only one
 * click listener, so a new subscription replaces the previous subscriber's listener, and disposing
 * any subscription clears whichever listener is set at that time.
 */
package eu.ixnerex.brasterandroid.r.view;

import static eu.ixnerex.brasterandroid.ui.animation.ViewAnimKt.getColorStateList;

import android.view.View;
import android.widget.Button;

import eu.ixnerex.brasterandroid.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;

public final class ViewExtensionsKt {
    // Emits true on the first click and then completes.
    public static final Observable<Boolean> observeClick(final View $this$rxClick) {
        Observable<Boolean> observable = Observable.unsafeCreate(new ObservableSource() {
            public final void subscribe(Observer observer) {
                // unsafeCreate hands over the raw observer, so the listener emits to it directly
                // without any protocol wrapping.
                $this$rxClick.setOnClickListener(new ClickTrueAndComplete(observer));
                // Disposing sets the click listener to null, which removes any listener on the
                // view, including one set later by other code.
                observer.onSubscribe(Disposables.fromAction(new Action() {
                    public final void run() {
                        $this$rxClick.setOnClickListener((View.OnClickListener) null);
                    }
                }));
            }
        });

        return observable;
    }

    // Emits true on every click.
    public static final Observable<Boolean> observeClicks(final View $this$rxClicks) {
        Observable<Boolean> observable = Observable.unsafeCreate(new ObservableSource() {
            public final void subscribe(Observer observer) {
                // This listener never completes, so the stream runs until the subscription is
                // disposed.
                $this$rxClicks.setOnClickListener(new ClickTrue(observer));
                observer.onSubscribe(Disposables.fromAction(new Action() {
                    public final void run() {
                        $this$rxClicks.setOnClickListener((View.OnClickListener) null);
                    }
                }));
            }
        });

        return observable;
    }

    /**
     * Only the look changes: the button's enabled state is not set here.
     */
    public static final void setPinkStyle(Button $this$setPinkStyle, boolean enabled) {
        Button $this$apply;
        // An enabled button gets the filled pink background; a disabled one gets a thin pink
        // border and a selector text color, and switching back to enabled leaves that text color
        // in place.
        if (enabled) {
            $this$apply = $this$setPinkStyle;
            $this$apply.setBackgroundResource(R.drawable.button_pink);
        } else {
            $this$apply = $this$setPinkStyle;
            $this$apply.setBackgroundResource(R.drawable.button_border_pink_thin);
            $this$apply.setTextColor(getColorStateList($this$apply, R.color.selector_pink_button_text_color));
        }

    }
}
