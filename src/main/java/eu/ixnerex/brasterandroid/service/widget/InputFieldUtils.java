/*
 * TextUtils.isEmpty counts null or zero-length text as empty; text made only of spaces is not
 * empty here.
 */
package eu.ixnerex.brasterandroid.service.widget;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Checks on input fields.
 */
public final class InputFieldUtils {
    private InputFieldUtils() {
    }

    /** True when the field holds no text. */
    public static boolean isEmpty(TextView field) {
        return TextUtils.isEmpty(field.getText());
    }
}
