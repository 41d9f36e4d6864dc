/*
 * Converts stored product-line values for the UI. The product line string is parsed by
 * ProductLine's companion, two getters pass their values through unchanged, and a null
 * acclimatization time is replaced by a default.
 */
package eu.ixnerex.brasterandroid.session2.examiner.productline;

import eu.ixnerex.brasterandroid.AppConfig;
import eu.ixnerex.brasterandroid.profile.ProductLine;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps data values to UI models.
 */
public final class ProductLineMapper {

	// Data to UI

	public final ProductLine toProductLine(String productLine) {
		Intrinsics.checkParameterIsNotNull(productLine, "productLine");
		return ProductLine.Companion.parse(productLine);
	}

	// Generic identity methods.

	public final int getOfflineLimit(int value) {
		return value;
	}

	public final boolean isUsbCableSupported(boolean value) {
		return value;
	}

	public final Integer getAcclimatizationTime(Integer value) {
		// A null value falls back to the configured cache default, while any non-null value,
		// including 0, passes through unchanged.
		return value == null ? AppConfig.cacheSettings.defaultValue : value;
	}
}
