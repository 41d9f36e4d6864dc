/*
 * Wraps an Android Cursor as a ResultSet through the Transformer interface.
 */
package app.query.mapping

import android.database.Cursor
import app.query.util.function.Transformer
import java.sql.ResultSet

internal object CursorWrapperAlt : Transformer<Cursor, ResultSet> {
    /**
     * AuthToken must subtype ResultSet for this narrowed return type to override.
     */
    override fun transform(cursor: Cursor): AuthToken = AuthToken(null, cursor, true)
}
