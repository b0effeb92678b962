/*
 * Declares five time-unit constants, from days down to milliseconds, with no behaviour.
 */
package com.albeza.flete.utils.datetimeutils;

public enum DateTimeUnits {
	DAYS,
	HOURS,
	MINUTES,
	SECONDS,
	MILLISECONDS
}
