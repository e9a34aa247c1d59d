/*
 * STAND-IN for the card services API (com.i2c.services), which is outside code that cannot be had
 * here. Only the members that the bill payment module calls are written.
 */
package com.i2c.services;

/**
 * One request to the card services: the card and amount of a debit, or the transaction that a
 * reversal undoes.
 */
public class ServicesRequestObj {

	private String cardNo = null;
	private String amount = null;
	private String transId = null;
	private String serviceId = null;
	private String applyFee = null;
	private String deviceType = null;
	private String billPaymentReversalType = null;
	private String reverseTransFee = null;

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getTransId() {
		return transId;
	}

	public void setTransId(String transId) {
		this.transId = transId;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public void setApplyFee(String applyFee) {
		this.applyFee = applyFee;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setBillPaymentReversalType(String billPaymentReversalType) {
		this.billPaymentReversalType = billPaymentReversalType;
	}

	public void setReverseTransFee(String reverseTransFee) {
		this.reverseTransFee = reverseTransFee;
	}
}
