package eu.ixnerex.brasterandroid.session2.datalimit;

/**
 * A missing entry reads as a DataLimit code, not as an exception.
 */
public interface MobileDataLimitService {

	/**
	 * Loads mobile data limit setting from local cache db.
	 *
	 * @return mobile data limit setting
	 */
	int loadMobileDataLimit();

	/**
	 * Saves mobile data limit setting to local cache db.
	 * @param dataLimit mobile data limit setting
	 */
	void saveMobileDataLimit(int dataLimit);
}
