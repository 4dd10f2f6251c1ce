/*
 * The two kinds of rate list; only CHECKABLE adds marks and taps.
 */
package com.jalrabex.store;

public enum DigitalMetalRateViewType { DIGI_GOLD, CHECKABLE }
