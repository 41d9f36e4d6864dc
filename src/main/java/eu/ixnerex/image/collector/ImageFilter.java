/*
 * Declares a single predicate that decides whether an ImageFrame is accepted.
 */
package eu.ixnerex.image.collector;

import eu.ixnerex.a.protocol.ImageFrame;

public interface ImageFilter {
    boolean accept(ImageFrame image);
}
