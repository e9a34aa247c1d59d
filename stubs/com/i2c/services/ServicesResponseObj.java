/*
 * STAND-IN for the card services API (com.i2c.services), which is outside code that cannot be had
 * here. Only the members that the bill payment module calls are written.
 */
package com.i2c.services;

/**
 * Answer of the card services: "00" on success, another code and a description on refusal, and
 * the iso serial number of the debit as transId.
 */
public class ServicesResponseObj {

	private String respCode = null;
	private String respDesc = null;
	private String transId = null;

	ServicesResponseObj(String respCode, String respDesc, String transId) {
		this.respCode = respCode;
		this.respDesc = respDesc;
		this.transId = transId;
	}

	public String getRespCode() {
		return respCode;
	}

	public String getRespDesc() {
		return respDesc;
	}

	public String getTransId() {
		return transId;
	}
}
