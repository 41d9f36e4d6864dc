package app.query.mapping

import app.query.sql.SqlBuilder

// Appends "<value> as <key>", writing a missing value as the literal null.
internal object EntryAliasWriter : SqlBuilder.Appender<Map.Entry<String, String?>> {
    override fun writeEntry(r: SqlBuilder?, entry: Map.Entry<String, String?>?) {
        // A null builder or entry throws NullPointerException; for example, key id with value 7
        // gives "7 as id".
        r!!
            .append(entry!!.value ?: "null")
            .append(" as ")
            .append(entry.key)
    }
}
