/*
 * Requery entity contract that exposes one integer mobile data limit value.
 */
package eu.ixnerex.brasterandroid.session2.datalimit;

import io.requery.Persistable;

public interface MobileDataLimitEntity extends Persistable {

	///
	// Property references
	///

	int readMobileDataLimit();
}
