/*
 * Describes one tutorial page: layout, image, text resource ids, text gravity and optional button
 * label, plus a button click action that can be changed later. Equality and hashing cover all six
 * fields, including the listener, so setting an action changes how a definition compares.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.initiation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class TutorialDefinition {
    private final int layoutId;
    private final int imageId;
    /**
     * Kept as given, and the getter returns the same array, so changes made through either reach
     * this definition.
     */
    private final Integer[] textIds;
    private final int textGravity;
    /**
     * Null means the page has no button.
     */
    private final Integer buttonTextId;
    /**
     * The only field that can change after construction; TutorialRunner sets it on the last page.
     */
    private Function0<Unit> onButtonClickedListener;

    public TutorialDefinition(int layoutId, int imageId, Integer[] textIdsArray, int textGravity, Integer buttonTextId, Function0<Unit> onButtonClickedListener) {
        Intrinsics.checkParameterIsNotNull(textIdsArray, "textIdsArray");
        this.layoutId = layoutId;
        this.imageId = imageId;
        this.textIds = textIdsArray;
        this.textGravity = textGravity;
        this.buttonTextId = buttonTextId;
        this.onButtonClickedListener = onButtonClickedListener;
    }

    public final Integer getButtonTextId() {
        return this.buttonTextId;
    }

    public final int getImageId() {
        return this.imageId;
    }

    public final int getLayoutId() {
        return this.layoutId;
    }

    public final Function0<Unit> getOnButtonClickedListener() {
        return this.onButtonClickedListener;
    }

    public final int getTextGravity() {
        return this.textGravity;
    }

    public final Integer[] getTextIds() {
        return this.textIds;
    }

    public final void setOnButtonClickedListener(Function0<Unit> onButtonClickedListener) {
        this.onButtonClickedListener = onButtonClickedListener;
    }

    // Constructor for Kotlin default arguments: the mask tells which arguments take their defaults
    public TutorialDefinition(int layoutId, int imageId, Integer[] textIdsArray, int textGravity, Integer buttonTextId, Function0 onButtonClickedListener, int mask, DefaultConstructorMarker marker) {
        // Bits 8, 16 and 32 stand for gravity, button text and listener. With mask 56 all three
        // take defaults, giving gravity 1, no button text and no listener; layout, image and text
        // ids are always taken as passed.
        this(layoutId, imageId, textIdsArray, (mask & 8) != 0 ? 1 : textGravity, (mask & 16) != 0 ? null : buttonTextId, (mask & 32) != 0 ? null : onButtonClickedListener);
    }

    @Override
    public String toString() {
        return "AcclimatizationTutorialDefinition(layoutId=" + this.layoutId + ", imageId=" + this.imageId + ", textIdsArray=" + Arrays.toString(this.textIds) + ", textGravity=" + this.textGravity + ", buttonTextId=" + this.buttonTextId + ", onButtonClickedListener=" + this.onButtonClickedListener + ")";
    }

    @Override
    public int hashCode() {
        // Fields are combined in declaration order with the multiplier 31; null text ids, button
        // text or listener add 0.
        int i = ((this.layoutId * 31) + this.imageId) * 31;
        Integer[] textIds = this.textIds;
        int i2 = 0;
        // The text ids contribute by their contents through Arrays.hashCode.
        int hashCode = (((((i + (textIds != null ? Arrays.hashCode(textIds) : 0)) * 31) + this.textGravity) * 31) + (this.buttonTextId != null ? this.buttonTextId.hashCode() : 0)) * 31;
        Function0<Unit> listener = this.onButtonClickedListener;
        if (listener != null) {
            i2 = listener.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once; objects of any other type are not equal.
        if (this != obj) {
            if (obj instanceof TutorialDefinition) {
                TutorialDefinition acclimatizationTutorialDefinition = (TutorialDefinition) obj;
                if (!(this.layoutId == acclimatizationTutorialDefinition.layoutId) || !(this.imageId == acclimatizationTutorialDefinition.imageId) || !Intrinsics.areEqual(this.textIds, acclimatizationTutorialDefinition.textIds) || !(this.textGravity == acclimatizationTutorialDefinition.textGravity) || !Intrinsics.areEqual(this.buttonTextId, acclimatizationTutorialDefinition.buttonTextId) || !Intrinsics.areEqual(this.onButtonClickedListener, acclimatizationTutorialDefinition.onButtonClickedListener)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }
}
