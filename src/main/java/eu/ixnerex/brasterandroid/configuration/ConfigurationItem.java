package eu.ixnerex.brasterandroid.configuration;

import h.c.Persistable;

/**
 * A stored configuration entry: an integer address paired with a string value.
 */
public interface ConfigurationItem extends Persistable {

    int getAddress();

    String getValue();
}
