/*
 * Runs the JDBC work behind alert processing on a connection that the caller owns and that is
 * never closed here. getAlertInfo joins the payment request to its active alert's channel and
 * type. It calls getTraceAuditNo on the same connection to resolve the trace audit number, then
 * fills an AlertsValObj that insertAlert later writes out. Each method prepares and closes its own
 * statement and holds no other state, so the methods can be called in any order.
 */
package com.i2c.bills.alerts;

import com.i2c.bills.util.CommonUtilities;
import com.i2c.bills.util.Constants;
import com.i2c.bills.util.LogLevel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads alert details for a transaction and writes them to alert_processed; SQL errors are thrown
 * to the caller.
 */
public class AlertsHome 
{	
	/**
	 * Shared by all three methods, so every statement runs in whatever commit mode the caller set
	 * on it.
	 */
	Connection conn = null;
	
	/**
	 * Only alert params marked active ('Y') match. bp_requests joins alert_user_params on
	 * user_alert_no, channels join on user_alert_no, and types join on alert_type. A user alert
	 * with several channels yields one row per channel.
	 */
	private static final String ALERT_QUERY = "select bp.user_alert_no,bp.trace_audit_no,auc.channel_addr,auc.channel_id," +
	"aty.alert_name from bp_requests bp,alert_user_channels auc,alert_types aty,alert_user_params aup" +
	" where bp.user_alert_no = aup.user_alert_no and aup.user_alert_no = auc.user_alert_no  and aup.alert_type = aty.alert_type" +
	" and aup.is_active = 'Y' and bp.trans_id=?";
	
	private static final String INSERT_ALERT = "insert into alert_processed (address,memo,channel_id,user_alert_no,used_tr_audit) values (?,?,?,?,?)";
	
	public AlertsHome(Connection conn)
	{		
		this.conn = conn;
	}
	/**
	 * Returns an empty value object, with every field null, when no row matches.
	 */
	public AlertsValObj getAlertInfo( String transId ) throws SQLException
	{
		CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"<----START method getAlertInfo-- > ");
		 
		AlertsValObj valObj = new AlertsValObj( );
		
		PreparedStatement stmt = null;
		ResultSet rs = null;
				
		try
		{
			stmt = conn.prepareStatement(ALERT_QUERY);
			stmt.setString(1,transId);
			CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"Trans Id-- > "+transId);			
			rs = stmt.executeQuery();		
			// Only the first row is read. With several channel rows, which channel is used depends
			// on the database's row order, since the query has no ORDER BY.
			if( rs.next() )
			{
				valObj.setAlertNo( rs.getString("user_alert_no"));
				// The value read from trace_audit_no is passed on as an ISO serial number. The
				// trace audit number actually stored comes from trans_requests, and it is null
				// when no row there matches.
				String isoSerial = rs.getString("trace_audit_no");
				
				valObj.setTraceAuditNo( getTraceAuditNo(isoSerial));
				valObj.setChannelAddress( rs.getString("channel_addr"));
				valObj.setChannelId( rs.getString("channel_id"));
				valObj.setMemo( rs.getString("alert_name"));				
			}
						
		} catch( SQLException e )
		{
			CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"Exception in method getAlertInfo-- > "+e.getMessage());
			throw e;
		} finally 
		{
			// Close failures are swallowed so they never replace an exception already propagating
			// from the try block.
			try 
			{				
				if ( rs != null )	rs.close();				
				if ( stmt != null ) stmt.close();
				
			}catch (SQLException e){}
		}
		CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"<----END method getAlertInfo-- > ");
		return valObj;
	}
	
	/**
	 * Inserts whatever the value object holds, nulls included.
	 */
	public void insertAlert( AlertsValObj alertObj ) throws SQLException
	{
		CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"<----START method insertAlert-- > ");
		
		PreparedStatement stmt = null;
		
		
		try
		{
			stmt = conn.prepareStatement(INSERT_ALERT);
			stmt.setString(1, alertObj.getChannelAddress());
			stmt.setString(2, alertObj.getMemo());
			stmt.setString(3,alertObj.getChannelId());
			stmt.setString(4,alertObj.getAlertNo());
			stmt.setString(5, alertObj.getTraceAuditNo());
			stmt.executeUpdate();
		} catch( SQLException e )
		{
			// Unlike the other methods, a failure here is printed to standard error instead of the
			// logger before being rethrown.
			e.printStackTrace();
			throw e;
		} finally 
		{
			try 
			{				
				if ( stmt != null ) stmt.close();
				
			}catch (SQLException e){}
		}		
		CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"<----END method insertAlert-- > ");

	}
	
	/**
	 * Maps an ISO serial number to its trace audit number; returns null when nothing matches.
	 */
	public String getTraceAuditNo( String isoSerial ) throws SQLException
	{
		CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"<----START method getTraceAuditNo-- > ");
		
		String traceAuditNo = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		
		try
		{
			stmt = conn.prepareStatement("select trace_audit_no from trans_requests where iso_serial_no = ?");
			stmt.setString(1,isoSerial);
			CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"Trans Id-- > "+isoSerial);			
			rs = stmt.executeQuery();	
			// If several trans_requests rows share the serial number, only the first one returned
			// is used.
			if( rs.next() )
			{
				traceAuditNo = rs.getString(1);				
			}
			CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"Trace Audit Found-- > "+traceAuditNo);
		}catch( SQLException e )
		{
			CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"Exception in method getTraceAuditNo-- > "+e.getMessage());
			throw e;
		} finally 
		{
			try 
			{				
				if ( rs != null )	rs.close();				
				if ( stmt != null ) stmt.close();
				
			}catch (SQLException e){}
		}
		CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"<----END method getTraceAuditNo-- > ");
		return	traceAuditNo;
	}
}
