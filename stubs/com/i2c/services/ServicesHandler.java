/*
 * STAND-IN for the card services API (com.i2c.services), which is outside code that cannot be had
 * here. It does real debits and reversals in the module's own database: balances in card_balances
 * and debits in trans_requests (stubs/card_services.sql). No fee is charged, as no fee amount is
 * known here, and it writes no log of its own.
 */
package com.i2c.services;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Debits and reverses bill payments on the connection it is given.
 */
public class ServicesHandler {

	private static final String APPROVED = "00";
	private static final String INVALID_CARD = "14";
	private static final String NOT_FOUND = "25";
	private static final String INSUFFICIENT_FUNDS = "51";
	private static final String ALREADY_REVERSED = "94";

	private Connection conn = null;

	private ServicesHandler(Connection conn) {
		this.conn = conn;
	}

	public static ServicesHandler getInstance(Connection conn, String logPath) {
		return new ServicesHandler(conn);
	}

	/**
	 * Lowers the card's balance by the amount and records the debit; answers its iso serial number
	 * as transId.
	 */
	public ServicesResponseObj debitFunds(ServicesRequestObj reqObj) throws SQLException {
		BigDecimal amount = new BigDecimal(reqObj.getAmount().trim());

		if (update("update card_balances set balance = balance - ? where card_no = ? and balance >= ?",
				new Object[] { amount, reqObj.getCardNo(), amount }) == 0) {
			if (query("select balance from card_balances where card_no = ?", new Object[] { reqObj.getCardNo() }) == null) {
				return new ServicesResponseObj(INVALID_CARD, "Card is not known", null);
			}
			return new ServicesResponseObj(INSUFFICIENT_FUNDS, "Insufficient funds on the card", null);
		}

		Object[] numbers = query("select next value for iso_serial_seq, next value for trace_audit_seq", new Object[0]);
		String isoSerialNo = numbers[0].toString();
		update("insert into trans_requests (iso_serial_no, trace_audit_no, card_no, amount, service_id, trans_id) values (?,?,?,?,?,?)",
				new Object[] { isoSerialNo, numbers[1].toString(), reqObj.getCardNo(), amount, reqObj.getServiceId(), reqObj.getTransId() });
		return new ServicesResponseObj(APPROVED, "Approved", isoSerialNo);
	}

	/**
	 * Restores the balance taken by the debit whose iso serial number is the request's transId, on
	 * the request's card, and marks that debit reversed.
	 */
	public ServicesResponseObj billPaymentReversal(ServicesRequestObj reqObj) throws SQLException {
		Object[] debit = query("select amount from trans_requests where iso_serial_no = ? and card_no = ?",
				new Object[] { reqObj.getTransId(), reqObj.getCardNo() });
		if (debit == null) {
			return new ServicesResponseObj(NOT_FOUND, "No debit " + reqObj.getTransId() + " found for the card", null);
		}
		if (update("update trans_requests set is_reversed = 'Y' where iso_serial_no = ? and is_reversed = 'N'",
				new Object[] { reqObj.getTransId() }) == 0) {
			return new ServicesResponseObj(ALREADY_REVERSED, "Debit " + reqObj.getTransId() + " is already reversed", null);
		}
		update("update card_balances set balance = balance + ? where card_no = ?", new Object[] { debit[0], reqObj.getCardNo() });
		return new ServicesResponseObj(APPROVED, "Reversed", reqObj.getTransId());
	}

	private int update(String sql, Object[] values) throws SQLException {
		PreparedStatement stmt = conn.prepareStatement(sql);
		try {
			for (int i = 0; i < values.length; i++) {
				stmt.setObject(i + 1, values[i]);
			}
			return stmt.executeUpdate();
		} finally {
			stmt.close();
		}
	}

	/** Returns the first row's columns, or null when there is no row. */
	private Object[] query(String sql, Object[] values) throws SQLException {
		PreparedStatement stmt = conn.prepareStatement(sql);
		try {
			for (int i = 0; i < values.length; i++) {
				stmt.setObject(i + 1, values[i]);
			}
			ResultSet rs = stmt.executeQuery();
			if (!rs.next()) {
				return null;
			}
			Object[] row = new Object[rs.getMetaData().getColumnCount()];
			for (int i = 0; i < row.length; i++) {
				row[i] = rs.getObject(i + 1);
			}
			return row;
		} finally {
			stmt.close();
		}
	}
}
