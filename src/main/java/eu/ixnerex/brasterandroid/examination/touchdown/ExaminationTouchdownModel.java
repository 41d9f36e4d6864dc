/*
 * Read-only view of a stored touchdown, returned by the repository and implemented by
 * ExaminationTouchdownEntity.
 */
package eu.ixnerex.brasterandroid.examination.touchdown;

import eu.ixnerex.Breast;
import eu.ixnerex.Quadrant;
import eu.ixnerex.brasterandroid.data.model.TouchdownFrameList;

import io.requery.Persistable;

public interface ExaminationTouchdownModel extends Persistable {

	Breast getBreast();

	Quadrant getQuadrant();

	TouchdownFrameList getTouchdown();
}
