/*
 * Carries one response record as a mutable bean: a boolean success flag plus string fields for
 * response, payment and detail ids, payee ids, transaction, trace, account, amount, due date, six
 * numbered fields, batch, record, bill type, check number, acquirer and fc transaction ids. Each
 * field has a plain getter and setter with no parsing, validation or cross-field logic, so setting
 * one value never changes another. Several names match those of the adjustment bean, but the two
 * classes share no type and nothing here copies values between them.
 */
package com.i2c.bills.vo;

public class BillPaymentRespValObj {

    public String getRespDetailId() {
        return respDetailId;
    }

    public String getPayeeIdActual() {
        return payeeIdActual;
    }

    public String getRespCode() {
        return respCode;
    }


    public String getTransId() {
        return transId;
    }

    public String getRespValidityCode() {
        return respValidityCode;
    }


    public String getPayeeIdDirSugg() {
        return payeeIdDirSugg;
    }

    public void setRespPaymentId(String respPaymentId) {
        this.respPaymentId = respPaymentId;
    }

    public void setRespDetailId(String respDetailId) {
        this.respDetailId = respDetailId;
    }

    public void setPayeeIdActual(String payeeIdActual) {
        this.payeeIdActual = payeeIdActual;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }


    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setRespValidityCode(String respValidityCode) {
        this.respValidityCode = respValidityCode;
    }


    public void setPayeeIdDirSugg(String payeeIdDirSugg) {
        this.payeeIdDirSugg = payeeIdDirSugg;
    }

    public void setSuccessCode(boolean successCode) {
        this.successCode = successCode;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTraceAudit(String traceAudit) {
        this.traceAudit = traceAudit;
    }

    public void setConsumerAcct(String consumerAcct) {
        this.consumerAcct = consumerAcct;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    /**
     * field1 through field6 are independent slots; this class attaches no format or check to them,
     * and each holds whatever text the caller stores.
     */
    public void setField5(String field5) {
        this.field5 = field5;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public void setField4(String field4) {
        this.field4 = field4;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    /**
     * The due date is kept as text and never parsed, so any string, including one that is not a
     * date, is stored as given.
     */
    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public void setField6(String field6) {
        this.field6 = field6;
    }

    public void setBatchSrNo(String batchSrNo) {
        this.batchSrNo = batchSrNo;
    }

    public void setExtBatchId(String extBatchId) {
        this.extBatchId = extBatchId;
    }

    public void setRecNo(String recNo) {
        this.recNo = recNo;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }


    public String getRespPaymentId() {
        return respPaymentId;
    }

    public boolean isSuccessCode() {
        return successCode;
    }

    public String getComments() {
        return comments;
    }

    public String getStatus() {
        return status;
    }

    public String getTraceAudit() {
        return traceAudit;
    }

    public String getConsumerAcct() {
        return consumerAcct;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public String getField5() {
        return field5;
    }

    public String getField1() {
        return field1;
    }

    public String getField4() {
        return field4;
    }

    public String getField3() {
        return field3;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getField2() {
        return field2;
    }

    public String getField6() {
        return field6;
    }

    public String getBatchSrNo() {
        return batchSrNo;
    }

    public String getExtBatchId() {
        return extBatchId;
    }

    public String getRecNo() {
        return recNo;
    }

    public String getBillType() {
        return billType;
    }
    /**
     * Starts true, so a new response reports success until setSuccessCode(false) is called; it is
     * not derived from respCode or respValidityCode.
     */
    private boolean successCode = true;

    private String respPaymentId = "";
    private String respValidityCode = "";

    private String payeeIdActual = ""; //Actual Payee id.
    /**
     * payeeIdDirSugg is held separately from payeeIdActual; the class never compares them or
     * copies one into the other.
     */
    private String payeeIdDirSugg = "";

    private String respCode = "";
    private String respDetailId = "";

    private String transId = "";


    /**
     * These default to "", so a getter returns "" rather than null unless a setter was handed
     * null.
     */
    private String comments = "";
    private String status = "";
    private String traceAudit = "";
    private String consumerAcct = "";
    /**
     * transAmount is text like the other values, so an amount such as "100.00" comes back exactly
     * as stored, with no rounding or change of format.
     */
    private String transAmount = "";
    private String dueDate = "";
    private String field1 = "";
    private String field2 = "";
    private String field3 = "";
    private String field4 = "";
    private String field5 = "";
    private String field6 = "";
    private String batchSrNo = "";
    private String extBatchId = "";
    private String recNo = "";
    /**
     * Among the string fields, only billType starts as "O" instead of the empty string, so a
     * response whose setBillType is never called still reports "O".
     */
    private String billType = "O";
    private String checkNo = "";

	public String getCheckNo() {
		return checkNo;
	}

	
    /**
     * These also default to "" and are stored independently of transId and traceAudit.
     */
    private String acquirerId = "";
    private String fcTransId = "";

	public String getAcquirerId() {
		return acquirerId;
	}

	public void setAcquirerId(String acquirerId) {
		this.acquirerId = acquirerId;
	}

	public String getFcTransId() {
		return fcTransId;
	}

	public void setFcTransId(String fcTransId) {
		this.fcTransId = fcTransId;
	}
    
    

}
