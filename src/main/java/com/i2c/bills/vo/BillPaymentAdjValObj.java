/*
 * Carries one adjustment record as a mutable bean: a boolean success flag and string fields for
 * return code, type, payment and payee ids, batch, trace, check, amount, status, acquirer and fc
 * transaction ids. Each field is read and written only through its own getter and setter, with no
 * parsing, validation or derived values, so callers must agree on formats among themselves.
 */
package com.i2c.bills.vo;

public class BillPaymentAdjValObj {

    /**
     * Stores slPayeeIdDir apart from slPayeeId; setting one never changes the other.
     */
    public void setSlPayeeIdDir(String slPayeeIdDir) {
        this.slPayeeIdDir = slPayeeIdDir;
    }

    public String getSlPayeeIdDir() {
        return slPayeeIdDir;
    }

    public boolean isSuccessCode() {
        return successCode;
    }

    public String getSlPayeeName() {
        return slPayeeName;
    }

    public String getAdjTypeId() {
        return adjTypeId;
    }

    public String getAdjRetCode() {
        return adjRetCode;
    }

    public String getSlPayeeId() {
        return slPayeeId;
    }

    public String getAdjPaymentId() {
        return adjPaymentId;
    }

    public String getTransId() {
        return transId;
    }

    public void setSlPayeeName(String slPayeeName) {
        this.slPayeeName = slPayeeName;
    }

    public void setAdjTypeId(String adjTypeId) {
        this.adjTypeId = adjTypeId;
    }

    public void setAdjRetCode(String adjRetCode) {
        this.adjRetCode = adjRetCode;
    }

    public void setSlPayeeId(String slPayeeId) {
        this.slPayeeId = slPayeeId;
    }

    public void setAdjPaymentId(String adjPaymentId) {
        this.adjPaymentId = adjPaymentId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }



    /**
     * Starts true, so a new object reports success until setSuccessCode(false) is called; nothing
     * here ties it to adjRetCode.
     */
    private boolean successCode = true;

    private String adjRetCode = "";
    private String adjTypeId = "";
    private String adjPaymentId = "";
    private String slPayeeName = "";
    private String slPayeeId = "";
    private String slPayeeIdDir = "";
    private String transId = "";

    /**
     * Plain free text; it is not checked.
     */
    private String comments = "";


    public void setSuccessCode(boolean successCode) {
        this.successCode = successCode;
    }



    public void setComments(String comments) {
        this.comments = comments;
    }




	public void setBatchSrNo(String batchSrNo) {
		this.batchSrNo = batchSrNo;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	/**
	 * The amount is kept as text and is not parsed or checked, so "12.50" and "abc" are stored
	 * alike.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setExtBatchId(String extBatchId) {
		this.extBatchId = extBatchId;
	}

	public void setCheckNo(String checkNo) {
		this.checkNo = checkNo;
	}

	public void setTraceNo(String traceNo) {
		this.traceNo = traceNo;
	}

	/**
	 * As with the fields above, these default to "", so getters return "" rather than null unless
	 * a setter stored null.
	 */
	private String status = "";
    private String paymentType = "";
    private String traceNo = "";
    private String amount = "";
    private String checkNo = "";
    private String batchSrNo = "";
    private String extBatchId = "";




	public String getExtBatchId() {
		return extBatchId;
	}

	public String getCheckNo() {
		return checkNo;
	}

	public String getComments() {
        return comments;
    }

    public String getBatchSrNo() {
        return batchSrNo;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getAmount() {
        return amount;
    }

    public String getTraceNo() {
        return traceNo;
    }

	public String getStatus() {
		return status;
	}

	/**
	 * Overwrites status with any value, including null; no order of statuses is enforced.
	 */
	public void setStatus(String status) {
		this.status = status;
    }
    
    /**
     * These also default to "" and are set independently of transId.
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
