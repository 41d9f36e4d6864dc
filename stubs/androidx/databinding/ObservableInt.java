/*
 * Replacement for the data binding runtime's ObservableInt (androidx.databinding).
 */
package androidx.databinding;

/**
 * Unlike androidx's, this stub is not Parcelable.
 */
public class ObservableInt extends BaseObservable {
    private int value;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
