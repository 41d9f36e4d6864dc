/*
 * Holds what one tutorial page shows: a layout, an optional image or video resource, text resource
 * ids with optional format arguments, and an optional button callback. equals and hashCode cover
 * every property except onButtonClickedListener, so two definitions that differ only in their
 * callback compare equal. The listener can also be reassigned after construction without changing
 * the hash.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.tutorial

class SelectMatrixTutorialDefinition(
    val layoutId: Int,
    val imageId: Int? = null,
    val videoId: Int? = null,
    val looping: Boolean = false,
    /**
     * String resource IDs: the first is the header text, the second the content text.
     */
    val textIdsArray: List<Int>,
    val textArguments: List<List<Int>>? = null,
    var onButtonClickedListener: (() -> Unit)? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals a base instance.
        if (other?.javaClass != javaClass) return false

        other as SelectMatrixTutorialDefinition

        if (layoutId != other.layoutId) return false
        if (imageId != other.imageId) return false
        if (videoId != other.videoId) return false
        if (looping != other.looping) return false
        if (textIdsArray != other.textIdsArray) return false
        if (textArguments != other.textArguments) return false

        return true
    }

    override fun hashCode(): Int {
        var result = layoutId
        // A null id and resource id 0 both hash as 0, but equals still tells them apart.
        result = 31 * result + (imageId ?: 0)
        result = 31 * result + (videoId ?: 0)
        result = 31 * result + looping.hashCode()
        result = 31 * result + textIdsArray.hashCode()
        result = 31 * result + (textArguments?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SelectMatrixTutorialDefinition(layoutId=$layoutId, imageId=$imageId, videoId=$videoId, looping=$looping, textIdsArray=$textIdsArray, textArguments=$textArguments, onButtonClickedListener=$onButtonClickedListener)"
    }
}
