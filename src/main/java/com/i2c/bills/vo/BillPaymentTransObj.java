/*
 * A mutable value holder for one bill payment transaction, with payee, payer, card, scheduling,
 * response and adjustment details all kept as text. Callers fill it through setters and read it
 * back through getters; no method checks, converts or combines values, so each getter returns
 * exactly what its setter last stored, null included. Every field starts as an empty string,
 * except the recurring and transmitted flags, which start as "N". No constructor is declared, so
 * instances come from Java's implicit no-argument constructor with those defaults already in
 * place.
 */
package com.i2c.bills.vo;

/**
 * Fields and accessors are not grouped together; each getter/setter pair maps one-to-one onto a
 * private String field of the matching name, wherever that field is declared.
 */
public class BillPaymentTransObj {

	/**
	 * Empty-string defaults mean a freshly built object yields "" rather than null from its
	 * getters until a setter overwrites the value.
	 */
	private String chId ="";
	private String memoLine = "";
	private String processorId ="";
	private String payeeId ="";
	private String payeeName ="";
	private String transId ="";
	private String street1 ="";
	private String street2 ="";
	private String street3 ="";
	private String street4 ="";
	private String city ="";
	private String state ="";
	private String postalCode = "";
	private String payeeCountry="";
	/**
	 * The misspelled name must stay as it is: getConsumerAccctNo and setConsumerAccctNo are built
	 * on it, and callers use those names.
	 */
	private String consumerAccctNo="";
	private String cardNo="";
	private String deviceType="";
	private String billType="";
	/**
	 * Date and time values are plain strings; no format is parsed or enforced here, so the format
	 * is whatever the caller stores.
	 */
	private String logDateTime="";
	private String paymentSchDate="";
	private String traceAuditNo="";
	private String paymentSentDate="";
	/**
	 * Methods may refer to fields declared further down the class, so this getter compiles even
	 * though userInfo1 only appears after the accessor block.
	 */
	public String getUserInfo1() {
		return userInfo1;
	}

	public String getSlPayeeName() {
		return slPayeeName;
	}

	public String getRecTransId() {
		return recTransId;
	}

	public String getState() {
		return state;
	}

	public String getUserInfo4() {
		return userInfo4;
	}

	public String getPayeeName() {
		return payeeName;
	}

	public String getAdjLogDtime() {
		return adjLogDtime;
	}

	public String getCheckNumber() {
		return checkNumber;
	}

	public String getPayeeIdDirSug() {
		return payeeIdDirSug;
	}

	public String getStreet1() {
		return street1;
	}

	public String getAdjPaymentId() {
		return adjPaymentId;
	}

	public String getRespValidityCode() {
		return respValidityCode;
	}

	public String getAmount() {
		return amount;
	}

	public String getSlPayeeIdDir() {
		return slPayeeIdDir;
	}

	public String getPaymentSchDate() {
		return paymentSchDate;
	}

	public String getPayeeCountry() {
		return payeeCountry;
	}

	public String getPaymentRespDate() {
		return paymentRespDate;
	}

	public String getStatusId() {
		return statusId;
	}

	public String getRespDetailId() {
		return respDetailId;
	}

	public String getCardNo() {
		return cardNo;
	}

	public String getProcessorId() {
		return processorId;
	}

	public String getStreet4() {
		return street4;
	}

	public String getPayeeId() {
		return payeeId;
	}

	public String getChId() {
		return chId;
	}

	public String getCity() {
		return city;
	}

	public String getAdjTypeId() {
		return adjTypeId;
	}

	public String getTraceAuditNo() {
		return traceAuditNo;
	}

	public String getBillType() {
		return billType;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getTransId() {
		return transId;
	}

	public String getAdjReturnCode() {
		return adjReturnCode;
	}

	public String getStreet2() {
		return street2;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getUserInfo5() {
		return userInfo5;
	}

	public String getRespPaymentId() {
		return respPaymentId;
	}

	public String getIsReccurring() {
		return isReccurring;
	}

	public String getLogDateTime() {
		return logDateTime;
	}

	public String getActualPayeeId() {
		return actualPayeeId;
	}

	public String getSlPayeeId() {
		return slPayeeId;
	}

	public String getConsumerAccctNo() {
		return consumerAccctNo;
	}

	public String getMemoLine() {
		return memoLine;
	}

	public String getStreet3() {
		return street3;
	}

	public String getUserInfo2() {
		return userInfo2;
	}

	public String getPaymentSentDate() {
		return paymentSentDate;
	}

	public String getRespCode() {
		return respCode;
	}

	public String getUserInfo3() {
		return userInfo3;
	}

	/**
	 * The capitalized parameter differs from the field name, so the bare assignment reaches the
	 * field; if the parameter is renamed to lowercase "comments", the line must become
	 * this.comments = comments, or the field will never change.
	 */
	public void setComments(String Comments) {
		comments = Comments;
	}

	public void setUserInfo1(String UserInfo1) {
		userInfo1 = UserInfo1;
	}

	public void setSlPayeeName(String SlPayeeName) {
		slPayeeName = SlPayeeName;
	}

	public void setRecTransId(String RecTransId) {
		recTransId = RecTransId;
	}

	public void setState(String State) {
		state = State;
	}

	public void setUserInfo4(String UserInfo4) {
		userInfo4 = UserInfo4;
	}

	public void setPayeeName(String PayeeName) {
		payeeName = PayeeName;
	}

	public void setAdjLogDtime(String AdjLogDtime) {
		adjLogDtime = AdjLogDtime;
	}

	public void setCheckNumber(String CheckNumber) {
		checkNumber = CheckNumber;
	}

	public void setPayeeIdDirSug(String PayeeIdDirSug) {
		payeeIdDirSug = PayeeIdDirSug;
	}

	public void setStreet1(String Street1) {
		street1 = Street1;
	}

	public void setAdjPaymentId(String AdjPaymentId) {
		adjPaymentId = AdjPaymentId;
	}

	public void setRespValidityCode(String RespValidityCode) {
		respValidityCode = RespValidityCode;
	}

	/**
	 * The amount is stored as text with no numeric parsing, so "12.50", "1250" or "" are all kept
	 * unchanged, and any rounding or validation happens in whatever code reads it.
	 */
	public void setAmount(String Amount) {
		amount = Amount;
	}

	public void setSlPayeeIdDir(String SlPayeeIdDir) {
		slPayeeIdDir = SlPayeeIdDir;
	}

	public void setPaymentSchDate(String PaymentSchDate) {
		paymentSchDate = PaymentSchDate;
	}

	public void setPayeeCountry(String PayeeCountry) {
		payeeCountry = PayeeCountry;
	}

	public void setPaymentRespDate(String PaymentRespDate) {
		paymentRespDate = PaymentRespDate;
	}

	public void setStatusId(String StatusId) {
		statusId = StatusId;
	}

	public void setRespDetailId(String RespDetailId) {
		respDetailId = RespDetailId;
	}

	public void setCardNo(String CardNo) {
		cardNo = CardNo;
	}

	public void setProcessorId(String ProcessorId) {
		processorId = ProcessorId;
	}

	public void setStreet4(String Street4) {
		street4 = Street4;
	}

	public void setPayeeId(String PayeeId) {
		payeeId = PayeeId;
	}

	public void setChId(String ChId) {
		chId = ChId;
	}

	public void setCity(String City) {
		city = City;
	}

	public void setAdjTypeId(String AdjTypeId) {
		adjTypeId = AdjTypeId;
	}

	public void setTraceAuditNo(String TraceAuditNo) {
		traceAuditNo = TraceAuditNo;
	}

	public void setBillType(String BillType) {
		billType = BillType;
	}

	public void setDeviceType(String DeviceType) {
		deviceType = DeviceType;
	}

	public void setTransId(String TransId) {
		transId = TransId;
	}

	public void setAdjReturnCode(String AdjReturnCode) {
		adjReturnCode = AdjReturnCode;
	}

	public void setStreet2(String Street2) {
		street2 = Street2;
	}

	public void setPostalCode(String PostalCode) {
		postalCode = PostalCode;
	}

	public void setUserInfo5(String UserInfo5) {
		userInfo5 = UserInfo5;
	}

	public void setRespPaymentId(String RespPaymentId) {
		respPaymentId = RespPaymentId;
	}

	/**
	 * Replaces the "N" default with any string, including null; nothing limits the value to "Y" or
	 * "N".
	 */
	public void setIsReccurring(String IsReccurring) {
		isReccurring = IsReccurring;
	}

	public void setLogDateTime(String LogDateTime) {
		logDateTime = LogDateTime;
	}

	public void setActualPayeeId(String ActualPayeeId) {
		actualPayeeId = ActualPayeeId;
	}

	public void setSlPayeeId(String SlPayeeId) {
		slPayeeId = SlPayeeId;
	}

	public void setConsumerAccctNo(String ConsumerAccctNo) {
		consumerAccctNo = ConsumerAccctNo;
	}

	public void setMemoLine(String MemoLine) {
		memoLine = MemoLine;
	}

	public void setStreet3(String Street3) {
		street3 = Street3;
	}

	public void setUserInfo2(String UserInfo2) {
		userInfo2 = UserInfo2;
	}

	public void setPaymentSentDate(String PaymentSentDate) {
		paymentSentDate = PaymentSentDate;
	}

	public void setRespCode(String RespCode) {
		respCode = RespCode;
	}

	public void setUserInfo3(String UserInfo3) {
		userInfo3 = UserInfo3;
	}

	/**
	 * Here the parameter has the same name as the field, so the "this." prefix is required;
	 * without it the parameter would just be assigned to itself and the field would keep its old
	 * value.
	 */
	public void setPayerAddress1(String payerAddress1) {
		this.payerAddress1 = payerAddress1;
	}

	public void setPayerCity(String payerCity) {
		this.payerCity = payerCity;
	}

	public void setPayerCountry(String payerCountry) {
		this.payerCountry = payerCountry;
	}

	public void setPayerName(String payerName) {
		this.payerName = payerName;
	}

	public void setPayerAddress2(String payerAddress2) {
		this.payerAddress2 = payerAddress2;
	}

	public void setPayerPostalCode(String payerPostalCode) {
		this.payerPostalCode = payerPostalCode;
	}

	public void setPayerState(String payerState) {
		this.payerState = payerState;
	}

	public void setPayerId(String payerId) {
		this.payerId = payerId;
	}

	public void setUserInfo6(String userInfo6) {
		this.userInfo6 = userInfo6;
	}

	/**
	 * Same rule as the other flag: the "N" default holds until this is called, and any string the
	 * caller passes is stored as given.
	 */
	public void setIsTransmitted(String isTransmitted) {
		this.isTransmitted = isTransmitted;
	}

	public String getComments() {
		return comments;
	}

	public String getPayerAddress1() {
		return payerAddress1;
	}

	public String getPayerCity() {
		return payerCity;
	}

	public String getPayerCountry() {
		return payerCountry;
	}

	public String getPayerName() {
		return payerName;
	}

	public String getPayerAddress2() {
		return payerAddress2;
	}

	public String getPayerPostalCode() {
		return payerPostalCode;
	}

	public String getPayerState() {
		return payerState;
	}

	public String getPayerId() {
		return payerId;
	}

	public String getUserInfo6() {
		return userInfo6;
	}

	public String getIsTransmitted() {
		return isTransmitted;
	}

	/**
	 * The second block of field declarations backs the getters and setters above; its defaults
	 * apply to every new instance just as the first block's do.
	 */
	private String userInfo1="";
	private String slPayeeName="";
	private String recTransId="";
	private String userInfo4="";
	private String adjLogDtime="";
	private String checkNumber="";
	private String payeeIdDirSug="";
	private String adjPaymentId="";
	private String respValidityCode="";
	private String amount="";
	private String slPayeeIdDir="";
	private String paymentRespDate="";
	private String statusId="";
	private String respDetailId="";
	private String adjTypeId="";
	private String adjReturnCode="";
	private String userInfo5="";
	private String respPaymentId="";
	/**
	 * Unlike most fields, this flag does not start empty: a new object reports "N" from
	 * getIsReccurring until setIsReccurring is called.
	 */
	private String isReccurring="N";
	private String actualPayeeId="";
	private String slPayeeId="";
	private String userInfo2="";
	private String respCode="";
	private String userInfo3="";
	private String comments = "";
	private String payerId = "";
	private String payerName = "";
	private String payerAddress1 = "";
	private String payerAddress2 = "";
	private String payerCity = "";
	private String payerState = "";
	private String payerCountry = "";
	private String payerPostalCode = "";
	private String userInfo6 = "";
	/**
	 * Also defaults to "N", so a transaction that is never marked reads as "N" rather than "" when
	 * it is checked later.
	 */
	private String isTransmitted = "N";
	
	/**
	 * Starts empty like the other identifiers; getAcquirerId returns "" until setAcquirerId stores
	 * a value.
	 */
	private String acquirerId = "";
	
	/**
	 * Starts empty and is read and written only through getFcTransId and setFcTransId, which
	 * follow the same store-and-return pattern as the other accessors.
	 */
	private String fcTransId="";

	
	public String getAcquirerId() {
		return acquirerId;
	}

	public void setAcquirerId(String acquirerId) {
		this.acquirerId = acquirerId;
	}
	
	public String getFcTransId() {
		return fcTransId;
	}

	/**
	 * Uses "this." because the parameter has the field's name; a null argument is stored as is and
	 * is later returned by getFcTransId.
	 */
	public void setFcTransId(String fcTransId) {
		this.fcTransId = fcTransId;
	}
	
}
