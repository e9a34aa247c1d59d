package com.i2c.bills.test;

import com.i2c.bills.handlers.BillPaymentsHandler;
import com.i2c.bills.vo.BillPaymentRespValObj;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Manual driver that sends one failed response for transaction 348 through the handler against a
 * live Informix database, or the database that the system properties db.url, db.user and
 * db.password name.
 */
public class TestBillPaymentBuilder	{
	public static void main(String[] args) throws Exception {
		Connection	testcon	=	null;
		
		Class.forName("com.informix.jdbc.IfxDriver");
	  	String url = System.getProperty("db.url", "jdbc:informix-sqli://192.168.0.16:9001/cards:informixserver=ids_mcp"); 
		// The connection is never closed; the program relies on JVM exit to release it.
		testcon = DriverManager.getConnection(url,System.getProperty("db.user", "db_user"),System.getProperty("db.password", "<DB_PASSWORD>"));
		try	{
			BillPaymentsHandler handler = new BillPaymentsHandler("d:\\mcpbp");
			
			BillPaymentRespValObj respObj = new BillPaymentRespValObj();
			respObj.setRespCode("");
			respObj.setTransId("348");
			respObj.setRespDetailId("");
			respObj.setStatus("F");
			respObj.setRespValidityCode("UNKNOWN");
			respObj.setRespPaymentId("12");
			
			handler.processMCPResponse( testcon, respObj );
			
		}catch( Exception exp )	{
			exp.printStackTrace();
		}
	}
}
