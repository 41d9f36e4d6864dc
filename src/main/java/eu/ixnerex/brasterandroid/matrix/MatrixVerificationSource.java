/*
 * Abstraction for obtaining the foil properties of the attached matrix as a Single.
 */
package eu.ixnerex.brasterandroid.matrix;

import eu.ixnerex.FoilProperties;

import io.reactivex.Single;

public interface MatrixVerificationSource {
    Single<FoilProperties> verifyMatrix();
}
