/*
 * Marker interface with no members, tagging what CriteriaMatcher can be given.
 */
package eu.ixnerex.camera.spec;

public interface Criterion { }
