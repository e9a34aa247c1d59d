/*
 * Entry point that sets the static log path and file name prefix at construction. Each call is
 * then forwarded to a new MCPBillsHandler with the caller's connection, and its result is returned
 * unchanged. Because the log settings are static, building a second handler with another path
 * changes logging for every instance.
 */
package com.i2c.bills.handlers;

import com.i2c.bills.jobs.MCPBillsHandler;
import com.i2c.bills.util.Constants;
import com.i2c.bills.vo.BillPaymentAdjValObj;
import com.i2c.bills.vo.BillPaymentRespObj;
import com.i2c.bills.vo.BillPaymentRespValObj;

import java.sql.Connection;
import java.util.HashMap;

public class BillPaymentsHandler
{
		public BillPaymentsHandler( String logFilePath )
		{
			Constants.LOG_FILE_PATH = logFilePath;
		    Constants.LOG_FILE_NAME ="mcpbp-";			
		}
		
		public HashMap buildMCPBatch( Connection conn ) throws Exception
		{
			return new MCPBillsHandler().buildBPBatch(conn);
		}
		
		public BillPaymentRespObj processMCPResponse( Connection conn, BillPaymentRespValObj respObj ) throws Exception
		{	
			return new  MCPBillsHandler().processResponse( conn, respObj );
		}
			
		/**
		 * This overload, taking a transaction id and comments, goes to performAdminReversal rather
		 * than to response processing.
		 */
		public BillPaymentRespObj processMCPResponse(Connection conn, String transId, String comments )	throws Exception
		{
			return new MCPBillsHandler().performAdminReversal( conn, transId, comments );
		}
		
		public BillPaymentRespObj processMCPAdjustment(Connection conn, BillPaymentAdjValObj adjObj ) throws Exception
		{
			return new MCPBillsHandler().processAdjustment( conn, adjObj );
		}
		
// End of BillPaymentsHandler class
}
