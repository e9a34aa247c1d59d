package com.i2c.bills.vo;

/**
 * Answer of a response, adjustment or admin reversal job to its caller. It starts as a success,
 * "00" with an empty description; the jobs replace both only on failure.
 */
public class BillPaymentRespObj {

	/**
	 * Callers read "00" as success, so a job that never sets a code reports success.
	 */
	private String respCode = "00";
	private String respDesc = "";

	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public String getRespDesc() {
		return respDesc;
	}

	public void setRespDesc(String respDesc) {
		this.respDesc = respDesc;
	}
}
