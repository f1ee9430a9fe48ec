/*
 * Flag values stored in, and compared against, the records' is_sent state.
 */
package com.bellenor.SanimarkLite.vas;

public class VASConstants 
{
	public static final int NOT_SENT = 0;
	public static final int SENT = 1;
}
