/*
 * Stateless criterion; CriteriaMatcher treats any DataMessage as matching it.
 */
package eu.ixnerex.camera.spec;

public final class DataCriterion implements Criterion { }
