/*
 * Contract for storing, querying and clearing touchdown frame lists kept per breast and quadrant.
 */
package eu.ixnerex.brasterandroid.examination.touchdown;

import eu.ixnerex.Breast;
import eu.ixnerex.Quadrant;
import eu.ixnerex.brasterandroid.data.model.TouchdownFrameList;

import io.reactivex.Maybe;
import io.reactivex.Observable;

public interface TouchdownRepository {
	Observable<Boolean> storeTouchdown(Breast breast, Quadrant quadrant, TouchdownFrameList frameList);

	/**
	 * Yields the last stored touchdown whose frame count fits the configured range, or completes
	 * empty.
	 */
	Maybe<ExaminationTouchdownModel> getMatchingTouchdown();

	// A null breast or quadrant matches every stored one.
	void invalidate(Breast breast, Quadrant quadrant);

	Observable<ExaminationTouchdownModel> getTouchdowns();

}
