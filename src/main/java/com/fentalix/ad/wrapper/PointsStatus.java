/*
 * State of the latest points fetch or spend; AdBase starts at GETTING, and GET_FAILED drops a
 * pending unlock.
 */
package com.fentalix.ad.wrapper;

public enum PointsStatus {
	GETTING, HAVE_GOT, GET_FAILED
}
