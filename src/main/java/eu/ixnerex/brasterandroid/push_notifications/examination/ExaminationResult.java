/*
 * Push payload for new examination results, filled by Gson from the id, results_href and date
 * keys. isValid requires all three to be present and non-blank. createContentIntent opens the
 * results URL in whatever app handles it, and buildMessage puts the date into a localized message.
 * Equality, hashing and toString cover the same three fields.
 */
package eu.ixnerex.brasterandroid.push_notifications.examination;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.push_notifications.PushNotificationBuilder;

import kotlin.text.StringsKt;

import java.util.Objects;

public final class ExaminationResult implements PushNotificationBuilder {

    @SerializedName("id")
    private String examinationId;

    @SerializedName("results_href")
    private String resultsUrl;

    @SerializedName("date")
    private String resultDate;

    @Override
    public PendingIntent createContentIntent(Context context) {
        // Tapping views resultsUrl in whatever app handles the URI; a null URL reaches Uri.parse,
        // so check isValid first.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(resultsUrl));
        // FLAG_ONE_SHOT lets this PendingIntent be sent once; FLAG_IMMUTABLE keeps the sender from
        // altering the intent.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public String buildMessage(Context context) {
        return context.getString(R.string.new_examination_results_android, resultDate);
    }

    public final boolean isValid() {
        // isBlank also rejects whitespace-only text, so an id of three spaces makes the payload
        // invalid.
        return examinationId != null && !StringsKt.isBlank(examinationId) && resultsUrl != null && !StringsKt.isBlank(resultsUrl) && resultDate != null && !StringsKt.isBlank(resultDate);
    }

    @Override
    public int notificationId() {
        // Fixed at 4, distinct from the reminder notification's 5.
        return 4;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExaminationResult)) {
            return false;
        }
        ExaminationResult other = (ExaminationResult) o;
        return Objects.equals(examinationId, other.examinationId)
                && Objects.equals(resultsUrl, other.resultsUrl)
                && Objects.equals(resultDate, other.resultDate);
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0 and the three hashes combine with factor 31, consistent with
        // equals; all three null gives 0.
        int result = examinationId != null ? examinationId.hashCode() : 0;
        result = result * 31 + (resultsUrl != null ? resultsUrl.hashCode() : 0);
        result = result * 31 + (resultDate != null ? resultDate.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ExaminationResult(id=" + examinationId + ", url=" + resultsUrl + ", date=" + resultDate + ")";
    }
}
