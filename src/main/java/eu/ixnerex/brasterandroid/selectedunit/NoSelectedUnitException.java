/*
 * The loader raises this when the unit-name list holds more than one unit.
 */
package eu.ixnerex.brasterandroid.selectedunit;

import java.util.NoSuchElementException;

public final class NoSelectedUnitException extends NoSuchElementException { }
