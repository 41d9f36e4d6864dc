/*
 * Read view of a stored configuration entry: integer address plus string value.
 */
package eu.ixnerex.brasterandroid.configuration;

import io.requery.Persistable;

public interface ConfigurationItem extends Persistable {

    int getAddress();

    String getValue();
}
