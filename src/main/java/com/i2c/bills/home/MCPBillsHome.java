/*
 * Reads and writes rows of bp_requests over a JDBC connection that the caller opens, commits and
 * closes; no method here does any of those. getAllBPTransactions loads every row whose
 * is_transmitted is 'N', in trans_id order. updateAllBPTransStatuses writes each row's status back
 * and sets is_transmitted to 'Y', so a later call to getAllBPTransactions no longer returns those
 * rows. getTransData reads four fields of one row. The three single-row updaters pass their values
 * to executeUpdate, which binds each one as a string in order, with the trans id last.
 */
package com.i2c.bills.home;

import com.i2c.bills.exceptions.FailedToUpdateResponseException;
import com.i2c.bills.util.CommonUtilities;
import com.i2c.bills.util.Constants;
import com.i2c.bills.util.LogLevel;
import com.i2c.bills.vo.BillPaymentAdjValObj;
import com.i2c.bills.vo.BillPaymentRespValObj;
import com.i2c.bills.vo.BillPaymentTransObj;
import com.i2c.bills.vo.TransResponse;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Database side of the bill payment jobs, on bp_requests, using a connection supplied and owned by
 * the caller.
 */
public class MCPBillsHome 
{
	/**
	 * Because this is select *, every column that getAllBPTransactions reads by name must exist in
	 * the table; a missing one makes rs.getString throw SQLException and ends the whole read.
	 */
	private static final String TRANS_QUERY = "select * from bp_requests where is_transmitted = 'N' order by trans_id";

	/**
	 * The four placeholders are status, comments, trace audit number and trans id, in the order
	 * updateAllBPTransStatuses binds them; is_transmitted = 'Y' is what takes the row out of
	 * TRANS_QUERY's result.
	 */
	private static final String UPDATE_STATUS = "update bp_requests set status_id = ?, comments = ?, trace_audit_no = ?, is_transmitted = 'Y' where trans_id = ?";

	private static final String TRANS_DATA_QUERY = "select trace_audit_no, bill_type, card_no, alert_flag from bp_requests where trans_id = ?";

	/**
	 * Eight placeholders with trans_id last, matching the array order in updateTransResponse;
	 * payment_resp_date takes the database's clock, not a passed value.
	 */
	private static final String UPDATE_RESPONSE = "update bp_requests set status_id = ?, resp_code = ?, resp_detail_id = ?, resp_payment_id = ?," +
	" resp_validity_code = ?, actual_payee_id = ?, payee_id_dir_sug = ?, payment_resp_date = current_timestamp where trans_id = ?";

	/**
	 * Nine placeholders with trans_id last, matching updateTransAdjustment; adj_log_dtime is
	 * stamped by the database on every successful update.
	 */
	private static final String UPDATE_ADJUSTMENT = "update bp_requests set status_id = ?, adj_type_id = ?, adj_return_code = ?, adj_payment_id = ?," +
	" sl_payee_name = ?, sl_payee_id = ?, sl_payee_id_dir = ?, check_number = ?, adj_log_dtime = current_timestamp where trans_id = ?";

	/**
	 * Changes only status and comments, leaving is_transmitted as it was.
	 */
	private static final String UPDATE_TRANS_DATA = "update bp_requests set status_id = ?, comments = ? where trans_id = ?";

	/**
	 * Returns every bill payment not yet sent in a batch, each field filled from its column.
	 */
	public ArrayList getAllBPTransactions( Connection conn ) throws SQLException
	{
		// getLogger checks the current day's file name on every call, so a run that passes
		// midnight moves to the next day's file between START and END lines.
		CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"<----START method getAllBPTransactions-- > ");

		// Raw list of BillPaymentTransObj; it stays empty, not null, when no row is waiting.
		ArrayList transList = new ArrayList();
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try
		{
			stmt = conn.prepareStatement(TRANS_QUERY);
			rs = stmt.executeQuery();
			// Each row is read with getString, so numeric or date columns arrive in the driver's
			// string form and SQL NULL arrives as null; nothing is validated here.
			while( rs.next() )
			{
				BillPaymentTransObj transObj = new BillPaymentTransObj();
				transObj.setChId( rs.getString("ch_id") );
				transObj.setMemoLine( rs.getString("memo_line") );
				transObj.setProcessorId( rs.getString("processor_id") );
				transObj.setPayeeId( rs.getString("payee_id") );
				transObj.setPayeeName( rs.getString("payee_name") );
				transObj.setTransId( rs.getString("trans_id") );
				transObj.setStreet1( rs.getString("street1") );
				transObj.setStreet2( rs.getString("street2") );
				transObj.setStreet3( rs.getString("street3") );
				transObj.setStreet4( rs.getString("street4") );
				transObj.setCity( rs.getString("city") );
				transObj.setState( rs.getString("state") );
				transObj.setPostalCode( rs.getString("postal_code") );
				transObj.setPayeeCountry( rs.getString("payee_country") );
				transObj.setConsumerAccctNo( rs.getString("consumer_accct_no") );
				transObj.setCardNo( rs.getString("card_no") );
				transObj.setDeviceType( rs.getString("device_type") );
				transObj.setBillType( rs.getString("bill_type") );
				transObj.setLogDateTime( rs.getString("log_date_time") );
				transObj.setPaymentSchDate( rs.getString("payment_sch_date") );
				transObj.setTraceAuditNo( rs.getString("trace_audit_no") );
				transObj.setPaymentSentDate( rs.getString("payment_sent_date") );
				transObj.setUserInfo1( rs.getString("user_info1") );
				transObj.setUserInfo2( rs.getString("user_info2") );
				transObj.setUserInfo3( rs.getString("user_info3") );
				transObj.setUserInfo4( rs.getString("user_info4") );
				transObj.setUserInfo5( rs.getString("user_info5") );
				transObj.setUserInfo6( rs.getString("user_info6") );
				transObj.setSlPayeeName( rs.getString("sl_payee_name") );
				transObj.setRecTransId( rs.getString("rec_trans_id") );
				transObj.setAdjLogDtime( rs.getString("adj_log_dtime") );
				transObj.setCheckNumber( rs.getString("check_number") );
				transObj.setPayeeIdDirSug( rs.getString("payee_id_dir_sug") );
				transObj.setAdjPaymentId( rs.getString("adj_payment_id") );
				transObj.setRespValidityCode( rs.getString("resp_validity_code") );
				// Amount is kept as text, so a value such as "ten" passes through unchanged.
				transObj.setAmount( rs.getString("amount") );
				transObj.setSlPayeeIdDir( rs.getString("sl_payee_id_dir") );
				transObj.setPaymentRespDate( rs.getString("payment_resp_date") );
				transObj.setStatusId( rs.getString("status_id") );
				transObj.setRespDetailId( rs.getString("resp_detail_id") );
				transObj.setAdjTypeId( rs.getString("adj_type_id") );
				transObj.setAdjReturnCode( rs.getString("adj_return_code") );
				transObj.setRespPaymentId( rs.getString("resp_payment_id") );
				transObj.setIsReccurring( rs.getString("is_reccurring") );
				transObj.setActualPayeeId( rs.getString("actual_payee_id") );
				transObj.setSlPayeeId( rs.getString("sl_payee_id") );
				transObj.setRespCode( rs.getString("resp_code") );
				transObj.setComments( rs.getString("comments") );
				transObj.setPayerId( rs.getString("payer_id") );
				transObj.setPayerName( rs.getString("payer_name") );
				transObj.setPayerAddress1( rs.getString("payer_address1") );
				transObj.setPayerAddress2( rs.getString("payer_address2") );
				transObj.setPayerCity( rs.getString("payer_city") );
				transObj.setPayerState( rs.getString("payer_state") );
				transObj.setPayerCountry( rs.getString("payer_country") );
				transObj.setPayerPostalCode( rs.getString("payer_postal_code") );
				transObj.setIsTransmitted( rs.getString("is_transmitted") );
				transObj.setAcquirerId( rs.getString("acquirer_id") );
				transObj.setFcTransId( rs.getString("fc_trans_id") );
				// The list keeps the query's trans_id order.
				transList.add( transObj );
			}
		} finally 
		{
			// Close failures are swallowed so they cannot replace an exception thrown in the try
			// block or fail a read that already succeeded.
			try 
			{				
				if ( rs != null )	rs.close();				
				if ( stmt != null ) stmt.close();
				
			}catch (SQLException e){}
		}
		CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"<----END method getAllBPTransactions-- > ");
		return transList;
	}

	/**
	 * Writes each row's status, comments and trace audit number, and marks it as sent so that the
	 * next batch does not take it again.
	 */
	public void updateAllBPTransStatuses( Connection conn, ArrayList transList ) throws SQLException
	{
		CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"<----START method updateAllBPTransStatuses-- > ");

		PreparedStatement stmt = null;

		try
		{
			// One prepared statement serves every element; each pass overwrites all four
			// parameters before running.
			stmt = conn.prepareStatement(UPDATE_STATUS);
			// An empty list runs no update; a null list throws NullPointerException at size().
			for( int i = 0; i < transList.size(); i++ )
			{
				// Every element must be a BillPaymentTransObj, or the cast throws
				// ClassCastException.
				BillPaymentTransObj transObj = (BillPaymentTransObj)transList.get(i);
				stmt.setString(1, transObj.getStatusId());
				stmt.setString(2, transObj.getComments());
				stmt.setString(3, transObj.getTraceAuditNo());
				stmt.setString(4, transObj.getTransId());
				// Each row is updated on its own: if one throws, earlier rows stay written unless
				// the caller rolls back, and later rows are not touched. A trans id that matches
				// no row is not reported here.
				stmt.executeUpdate();
			}
		} finally 
		{
			try 
			{				
				if ( stmt != null ) stmt.close();
				
			}catch (SQLException e){}
		}
		CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"<----END method updateAllBPTransStatuses-- > ");
	}

	/**
	 * Returns the row's trace audit number, bill type, card number and alert flag; every field is
	 * null when no row matches.
	 */
	public TransResponse getTransData( String transId, Connection conn ) throws SQLException
	{
		CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"<----START method getTransData-- > ");

		// Fields start as null, so an unknown trans id returns an all-null object instead of
		// throwing; callers must check the fields.
		TransResponse transResp = new TransResponse();
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try
		{
			stmt = conn.prepareStatement(TRANS_DATA_QUERY);
			stmt.setString(1, transId);
			rs = stmt.executeQuery();
			// Uses if rather than while, so only the first matching row is read.
			if( rs.next() )
			{
				transResp.setTraceAuditNo( rs.getString("trace_audit_no"));
				transResp.setBillType( rs.getString("bill_type"));
				transResp.setCardNo( rs.getString("card_no"));
				transResp.setAlertFlag( rs.getString("alert_flag"));
			}
		} finally 
		{
			try 
			{				
				if ( rs != null )	rs.close();				
				if ( stmt != null ) stmt.close();
				
			}catch (SQLException e){}
		}
		CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"<----END method getTransData-- > ");
		return transResp;
	}

	/**
	 * Stores a response's status and result fields on its row and stamps payment_resp_date; a
	 * failed update or an unknown trans id throws FailedToUpdateResponseException, and a null
	 * respObj throws NullPointerException.
	 */
	public void updateTransResponse( Connection conn, BillPaymentRespValObj respObj ) throws FailedToUpdateResponseException
	{
		CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"<----START method updateTransResponse-- > ");

		// The array order must match UPDATE_RESPONSE's placeholders, and the trans id must come
		// last, because executeUpdate also uses the last value in its error messages.
		executeUpdate( conn, UPDATE_RESPONSE, new String[] { respObj.getStatus(), respObj.getRespCode(), respObj.getRespDetailId(),
			respObj.getRespPaymentId(), respObj.getRespValidityCode(), respObj.getPayeeIdActual(), respObj.getPayeeIdDirSugg(),
			respObj.getTransId() } );

		CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"<----END method updateTransResponse-- > ");
	}

	/**
	 * Stores an adjustment's fields on its row and stamps adj_log_dtime, with the same failure
	 * rules as updateTransResponse.
	 */
	public void updateTransAdjustment( Connection conn, BillPaymentAdjValObj adjObj ) throws FailedToUpdateResponseException
	{
		CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"<----START method updateTransAdjustment-- > ");

		// Nine values in UPDATE_ADJUSTMENT's placeholder order, with the trans id last.
		executeUpdate( conn, UPDATE_ADJUSTMENT, new String[] { adjObj.getStatus(), adjObj.getAdjTypeId(), adjObj.getAdjRetCode(),
			adjObj.getAdjPaymentId(), adjObj.getSlPayeeName(), adjObj.getSlPayeeId(), adjObj.getSlPayeeIdDir(), adjObj.getCheckNo(),
			adjObj.getTransId() } );

		CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"<----END method updateTransAdjustment-- > ");
	}

	public void updateTransData( Connection conn, String transId, String status, String comments ) throws FailedToUpdateResponseException
	{
		CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"<----START method updateTransData-- > ");

		// Binds status to 1, comments to 2 and transId to 3.
		executeUpdate( conn, UPDATE_TRANS_DATA, new String[] { status, comments, transId } );

		CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"<----END method updateTransData-- > ");
	}

	/**
	 * Runs one update of a single row, the transaction id last; a failed update, or one that finds
	 * no row, becomes FailedToUpdateResponseException.
	 */
	private void executeUpdate( Connection conn, String sql, String[] values ) throws FailedToUpdateResponseException
	{
		PreparedStatement stmt = null;
		// Stays 0 when the update matches no row; if the update throws, the method leaves through
		// the catch block and never reaches the check below.
		int rows = 0;

		try
		{
			stmt = conn.prepareStatement(sql);
			for( int i = 0; i < values.length; i++ )
			{
				// JDBC parameters are 1-based; for example, values[0] goes to placeholder 1.
				stmt.setString(i + 1, values[i]);
			}
			rows = stmt.executeUpdate();
		} catch( SQLException e )
		{
			CommonUtilities.getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST ),"Exception in method executeUpdate-- > "+e.getMessage());
			// Names the row by the last value and keeps the SQLException as the cause; for trans
			// id 42 the message begins "Failed to update Trans Id 42 : ".
			throw new FailedToUpdateResponseException("Failed to update Trans Id " + values[values.length - 1] + " : " + e.getMessage(), e);
		} finally 
		{
			try 
			{				
				if ( stmt != null ) stmt.close();
				
			}catch (SQLException e){}
		}
		// Runs after the statement is closed; zero rows means no row has that trans id, for
		// example "No Bill Payment found for Trans Id 42".
		if( rows == 0 )
		{
			throw new FailedToUpdateResponseException("No Bill Payment found for Trans Id " + values[values.length - 1]);
		}
	}
}
