/*
 * Records an alert for one transaction. processAlert uses AlertsHome on the held connection to
 * load the alert details for the stored transaction id, and inserts them only when an alert number
 * came back. Any failure is logged and rethrown as FailedToProcessAlert. The connection and
 * transaction id must be set before processAlert runs, either by the constructor or by the
 * setters.
 */
package com.i2c.bills.alerts;

import com.i2c.bills.exceptions.FailedToProcessAlert;
import com.i2c.bills.util.CommonUtilities;
import com.i2c.bills.util.Constants;
import com.i2c.bills.util.LogLevel;

import java.sql.Connection;

public class AlertProcessor 
{

	private Connection conn = null;

	private String transId = "";
	
	
	public Connection getConn()
	{
		return conn;
	}

	/**
	 * Replaces the connection and the transaction id together, so one call readies the object for
	 * another transaction.
	 */
	public void setConn( Connection conn, String transId )
	{
		this.conn = conn;
		this.transId = transId;
	}

	public AlertProcessor( Connection conn, String transId )
	{
		this.conn = conn;
		this.transId = transId;
	}
	
	public void processAlert() throws Exception
	{
		CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"<----START method processAlert-- > ");
		
		try
		{
			AlertsHome		dbObj	= new	AlertsHome( conn );
			// getAlertInfo returns an empty object rather than null when nothing matches, so the
			// check below is enough.
			AlertsValObj	valObj	= dbObj.getAlertInfo( transId );
			
			// A transaction with no active alert has nothing to record.
			if( valObj.getAlertNo() != null )
			{
				dbObj.insertAlert( valObj );
			}
			
		} catch( Exception exp )
		{
			CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"Exception while processing alerts-- > "+exp.getMessage());
			// Only the original message text is carried over; the caught exception is not attached
			// as the cause.
			throw new FailedToProcessAlert("Alert Processing Failed Reason : "+exp.getMessage());
		}
		CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"<----END method processAlert-- > ");
	}

	public String getTransId()
	{
		return transId;
	}

	public void setTransId(String transId)
	{
		this.transId = transId;
	}
	
	
}
