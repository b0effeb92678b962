/*
 * Declares six date-time style constants, with no fields or behaviour attached.
 */
package com.albeza.flete.utils.datetimeutils;

public enum DateTimeStyle {
	FULL,
	LONG,
	MEDIUM,
	SHORT,
	AGO_SHORT_STRING,
	AGO_FULL_STRING
}
