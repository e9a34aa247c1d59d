package com.i2c.bills.util;

/**
 * Values shared by the bill payment jobs. The log path and name are assigned by
 * BillPaymentsHandler, so they are not final.
 */
public class Constants
{
	/**
	 * Read by CommonUtilities.getLogger on every call, so a new value moves later log lines to
	 * that folder.
	 */
	public static String LOG_FILE_PATH = ".";

	public static String LOG_FILE_NAME = "mcpbp-";

	/**
	 * Must be a name Level.parse accepts.
	 */
	public static final String LOG_FINEST = "FINEST";

	// Keys of the map returned by buildBPBatch
	public static final String SUCCESSFUL_BP_TRANS_LIST = "SUCCESSFUL_BP_TRANS_LIST";

	public static final String FAILED_BP_TRANS_LIST = "FAILED_BP_TRANS_LIST";

	// Card services that debit a bill payment, by bill type
	public static final String ONLINE_BP_SERVICE = "OBP";

	public static final String CHECK_BP_SERVICE = "CBP";

	// Card services that reverse a bill payment, by bill type
	public static final String ONLINE_BP_DECLINE_SERVICE = "OBPD";

	public static final String CHECK_BP_DEC_SERVICE = "CBPD";

	public static final String REVERSAL_DEC = "DEC";
}
