/*
 * Recolors and changes the font of the first occurrence of a phrase in a text view's current text
 * by wrapping it in a TypefaceColorSpan. If the phrase does not occur, the text view is left
 * untouched.
 */
package eu.ixnerex.brasterandroid.r.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.SpannableString;
import android.widget.TextView;

import eu.ixnerex.brasterandroid.ui.fonts.FontType;

public final class TextViewExtensionsKt {
    public static final void highlightPhrase(TextView $this$highlightPhrase,
                                             String phrase,
                                             FontType montserratTypeface,
                                             int colorRes) {
        // Converting to String drops any spans already on the text, so after a match the view
        // holds plain text plus only the new span.
        String text = $this$highlightPhrase.getText().toString();
        SpannableString spannable = new SpannableString(text);
        // The search is case-sensitive and starts at index 0, and only the first match is used;
        // for the text "Hello world" and the phrase "world", start is 6 and end is 11.
        int start = kotlin.text.StringsKt.indexOf((CharSequence) text, phrase, 0, false);
        Integer found;
        if (start != -1) {
            found = start;
        } else {
            found = null;
        }

        if (found != null) {
            found.intValue();
            int end = start + phrase.length();
            int color = androidx.core.content.ContextCompat.getColor($this$highlightPhrase.getContext(), colorRes);
            Context context = $this$highlightPhrase.getContext();
            AssetManager assets = context.getAssets();
            // The span resolves its typeface from the font type through the context's assets.
            TypefaceColorSpan span = new TypefaceColorSpan(montserratTypeface, color, assets);
            // 18 = Spanned.SPAN_INCLUSIVE_INCLUSIVE
            spannable.setSpan(span, start, end, 18);
            $this$highlightPhrase.setText((CharSequence) spannable);
        }

    }
}
