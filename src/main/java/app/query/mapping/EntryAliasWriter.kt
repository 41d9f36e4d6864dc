package app.query.mapping

import io.requery.sql.QueryBuilder

// Appends "<value> as <key>", writing a missing value as the literal null.
internal object EntryAliasWriter : QueryBuilder.Appender<Map.Entry<String, String?>> {
    override fun append(r: QueryBuilder?, entry: Map.Entry<String, String?>?) {
        // A null builder or entry throws NullPointerException; for example, key id with value 7
        // gives "7 as id".
        r!!
            .append(entry!!.value ?: "null")
            .append(" as ")
            .append(entry.key)
    }
}
