package com.i2c.bills.vo;

/**
 * What the jobs read back of one stored bill payment: the trace audit number of its debit, its
 * bill type, card number and alert flag. Every field is null when no row was found.
 */
public class TransResponse {

	/**
	 * Null defaults mark a missing row; a stored null column looks the same.
	 */
	private String traceAuditNo = null;
	private String billType = null;
	private String cardNo = null;
	private String alertFlag = null;

	public String getTraceAuditNo() {
		return traceAuditNo;
	}

	public void setTraceAuditNo(String traceAuditNo) {
		this.traceAuditNo = traceAuditNo;
	}

	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	/**
	 * In the tests, F alerts on failure, S on success, B on both, N on neither.
	 */
	public String getAlertFlag() {
		return alertFlag;
	}

	public void setAlertFlag(String alertFlag) {
		this.alertFlag = alertFlag;
	}
}
