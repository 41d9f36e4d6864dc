package eu.ixnerex.brasterandroid.model;

/**
 * Throwable carrying a plain error description.
 */
public final class ServiceException extends Throwable
{
	/**
	 * Extends Throwable directly rather than Exception, so catch (Exception e) does not catch it.
	 */
	public ServiceException(String errorDescription) {
		super(errorDescription);
	}
}
