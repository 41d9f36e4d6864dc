/*
 * Builds readable one-line strings for SelectionParameters and ProcessingResult, in the style of a
 * data-class toString. processingResultToString nests the output of selectionParametersToString
 * for its actualCheckParams, so the two formats stay consistent.
 */
package eu.ixnerex.brasterandroid.cv;

import eu.ixnerex.SelectionParameters;
import eu.ixnerex.mobileCV.ProcessingResult;

import kotlin.jvm.internal.Intrinsics;

public final class CustomStringKt {
    public static final String selectionParametersToString(SelectionParameters $this$toCustomString) {
        // Kotlin's Intrinsics check throws at once if the receiver is null, before any text is
        // built.
        Intrinsics.checkParameterIsNotNull($this$toCustomString, "$this$toCustomString");
        StringBuilder sb = new StringBuilder();
        sb.append("SelectionParameters(foil=");
        sb.append($this$toCustomString.foil);
        sb.append(", meanHue=");
        sb.append($this$toCustomString.meanHue);
        sb.append(", linearAreaFactor=");
        sb.append($this$toCustomString.linearAreaFactor);
        sb.append(", overheatingFactor=");
        sb.append($this$toCustomString.overheatingFactor);
        sb.append(", timestamp=");
        sb.append($this$toCustomString.timestamp);
        sb.append(')');
        return sb.toString();
    }

    public static final String processingResultToString(ProcessingResult $this$toCustomString) {
        Intrinsics.checkParameterIsNotNull($this$toCustomString, "$this$toCustomString");
        StringBuilder sb = new StringBuilder();
        sb.append("ProcessingResult(status=");
        // String.valueOf renders a null status as the text null rather than failing.
        sb.append((Object) String.valueOf($this$toCustomString.status));
        sb.append(", actualCheckParams=");
        SelectionParameters selectionParameters = $this$toCustomString.actualCheckParams;
        // A null actualCheckParams fails here, since the nested formatter does not accept null.
        // For example, the output reads ProcessingResult(status=SUCCESS,
        // actualCheckParams=SelectionParameters(foil=..., ...), decision=...).
        Intrinsics.checkExpressionValueIsNotNull(selectionParameters, "actualCheckParams");
        sb.append(selectionParametersToString(selectionParameters));
        sb.append(", decision=");
        sb.append($this$toCustomString.decision);
        sb.append(')');
        return sb.toString();
    }
}
