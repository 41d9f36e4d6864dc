package app.query.mapping

import android.database.Cursor
import io.requery.android.sqlite.CursorResultSet
import io.requery.util.function.Function
import java.sql.ResultSet

/**
 * The returned CursorResultSet serves as the ResultSet, so it must be a subtype of ResultSet.
 */
internal object CursorWrapperAlt : Function<Cursor, ResultSet> {
    override fun apply(cursor: Cursor): CursorResultSet = CursorResultSet(null, cursor, true)
}
