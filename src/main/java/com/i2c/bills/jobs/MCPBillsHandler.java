/*
 * Runs the bill payment jobs against a card back end. It turns stored bill payment transactions
 * into a batch, applies processor responses and adjustments, and performs manual reversals.
 * buildBPBatch checks each stored transaction with validateBpTrans, debits the card through
 * deductAmount when its status is S, and sorts the result into success or failure before writing
 * every status back in one call. processResponse, processAdjustment and performAdminReversal
 * reload a transaction's stored data and, on failure, undo the debit through reverseTrans using
 * the stored trace number, bill type and card number. The class has no fields, and each public
 * method builds its own MCPBillsHome and works through the Connection passed in.
 */
package com.i2c.bills.jobs;

import com.i2c.bills.alerts.AlertProcessor;
import com.i2c.bills.exceptions.FailedToDrFundsException;
import com.i2c.bills.exceptions.FailedToProcessAlert;
import com.i2c.bills.exceptions.FailedToReverseException;
import com.i2c.bills.exceptions.FailedToUpdateResponseException;
import com.i2c.bills.exceptions.NumericFieldException;
import com.i2c.bills.exceptions.RequiredFieldException;
import com.i2c.bills.home.MCPBillsHome;
import com.i2c.bills.util.CommonUtilities;
import com.i2c.bills.util.Constants;
import com.i2c.bills.util.LogLevel;
import com.i2c.bills.vo.BillPaymentAdjValObj;
import com.i2c.bills.vo.BillPaymentRespObj;
import com.i2c.bills.vo.BillPaymentRespValObj;
import com.i2c.bills.vo.BillPaymentTransObj;
import com.i2c.bills.vo.TransResponse;
import com.i2c.services.ServicesHandler;
import com.i2c.services.ServicesRequestObj;
import com.i2c.services.ServicesResponseObj;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

public class MCPBillsHandler {
	
	/**
	 * Method to build the Bill Payment Batch for processing 
	 * @param conn
	 * @return
	 * @throws Exception
	 */
	
	public HashMap buildBPBatch(Connection conn)throws Exception{
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"<----START method buildBPBatch-- > ");
		// The returned map holds two entries, the success list and the failure list, keyed by the
		// Constants names; nothing is returned if the batch aborts, because the outer catch
		// rethrows.
		HashMap bpTransMap = new HashMap();
		
		MCPBillsHome home = new MCPBillsHome();
		
		ArrayList failedTransList = new ArrayList();
		ArrayList successTransList = new ArrayList();
		// allTransList receives every processed transaction at most once, in processing order, and
		// is what gets written back; the other two lists split the same objects by outcome.
		ArrayList allTransList = new ArrayList();
		
		try{
			ArrayList bpTransList = home.getAllBPTransactions(conn);
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"No of Bill Payment Transactions -- > "+bpTransList.size());
			
			for(int i =0; i<bpTransList.size(); i++){
				BillPaymentTransObj transObj = (BillPaymentTransObj)bpTransList.get(i);
				
				try{
					
					// Validation runs before any debit, so a transaction with a bad field never
					// reaches the card service.
					validateBpTrans(transObj);
					
					if(transObj.getStatusId()!=null && transObj.getStatusId().trim().equals("S")){
						deductAmount(transObj,conn);
					}
					
					successTransList.add(transObj);
					allTransList.add(transObj);
					
				}catch(Exception exp){
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception inside Trans Processing-- > "+exp.getMessage());
					
					// Stored data is reloaded because the reversal needs the trace number, bill
					// type and card number; if this call throws, the exception leaves the loop and
					// aborts the whole batch through the outer catch.
					TransResponse transRespObj = home.getTransData(transObj.getTransId(),conn);
					
					if(transObj.getStatusId()!=null && transObj.getStatusId().trim().equals("I")){
						
						try{
							reverseTrans(conn,transRespObj.getTraceAuditNo(),transRespObj.getBillType(),transRespObj.getCardNo());
							
						}catch(FailedToReverseException revExp){
							
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception inside Trans Processing-- > "+exp.getMessage());
							// When the reversal fails, its message replaces the original error,
							// and continue skips the generic failure block below so the
							// transaction is not added to the lists twice.
							transObj.setComments(revExp.getMessage());
							transObj.setStatusId("F");
							failedTransList.add(transObj);
							allTransList.add(transObj);
							continue;
						}
						
					}
					
					transObj.setComments(exp.getMessage());
					transObj.setStatusId("F");
					failedTransList.add(transObj);
					allTransList.add(transObj);
				}				
			}
			
			// Statuses are written once for the whole batch after the loop, so an exception before
			// this point leaves none of them updated by this call.
			home.updateAllBPTransStatuses(conn,allTransList);
			
			bpTransMap.put(Constants.SUCCESSFUL_BP_TRANS_LIST,successTransList);
			bpTransMap.put(Constants.FAILED_BP_TRANS_LIST,failedTransList);
			
		}catch(Exception exp){
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception in method buildBPBatch -- > "+exp.getMessage());
			throw exp;
		}
		
		
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"<----END method buildBPBatch-- > ");
		return bpTransMap;
		
	}

	
	/**
	 * Method to process the response from back-end processor
	 * @param conn
	 * @param respObj
	 * @return
	 * @throws Exception
	 */
	public BillPaymentRespObj processResponse(Connection conn, BillPaymentRespValObj respObj)throws Exception{
		
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"<----START method processResponse-- > ");
		// Errors inside the try become response codes instead of being thrown: 01 reversal failed,
		// 02 response update failed, 03 alert failed, 04 anything else. A fully successful run
		// returns the object as constructed, with no code set here.
		BillPaymentRespObj response = new BillPaymentRespObj();
		
		MCPBillsHome home = new MCPBillsHome();
		
		try{
			// The alert processor is built up front for the transaction id, so any of the alert
			// branches below can fire it.
			AlertProcessor processorObj = new AlertProcessor(conn,respObj.getTransId());
			
			// This read happens before the response is stored, and its alert flag drives every
			// alert decision below.
			TransResponse transRespObj = home.getTransData(respObj.getTransId(),conn);
			
			// Only status F counts as a failure; null, blank or any other status takes the success
			// branch.
			if(respObj.getStatus()!= null && respObj.getStatus().trim().equals("F")){
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Failure Transaction going to reverse it .........");
				home.updateTransResponse(conn,respObj);
				
				// The transaction is read again after the update, and this second copy supplies
				// the trace number, bill type and card number for the reversal.
				TransResponse transObj = home.getTransData(respObj.getTransId(),conn);
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"ISO Serial No----- >"+transObj.getTraceAuditNo());
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Bill Type----- >"+transObj.getBillType());
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Card No----- >"+CommonUtilities.maskCardNo(transObj.getCardNo()));
				
				reverseTrans(conn,transObj.getTraceAuditNo(),transObj.getBillType(),transObj.getCardNo());
				
				// Alert flag F alerts only on failure, S only on success, and B on either outcome.
				// For example, flag B with status F reverses, skips this check, then alerts at the
				// B check below. Since the reversal runs first, a failed reversal skips every
				// alert.
				if(transRespObj.getAlertFlag() != null && transRespObj.getAlertFlag().trim().equals("F")){
					processorObj.processAlert();
				}
				
				
				
			}else{
				
				home.updateTransResponse(conn,respObj);
				
				if(transRespObj.getAlertFlag() != null && transRespObj.getAlertFlag().trim().equals("S")){
					processorObj.processAlert();
				}
			}
			
				if(transRespObj.getAlertFlag() != null && transRespObj.getAlertFlag().trim().equals("B")){
					processorObj.processAlert();
				}
			
			
		}catch(FailedToReverseException exp){
			// Comments are set on the caller's own object, so the message reaches the caller both
			// there and in the response description.
			respObj.setComments(exp.getMessage());
			response.setRespCode("01");
			response.setRespDesc(exp.getMessage());
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception -------->"+exp.getMessage());
		}catch(FailedToUpdateResponseException exp){
			respObj.setComments(exp.getMessage());
			response.setRespCode("02");
			response.setRespDesc(exp.getMessage());
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception -------->"+exp.getMessage());
		}catch(FailedToProcessAlert exp){
			respObj.setComments(exp.getMessage());
			response.setRespCode("03");
			response.setRespDesc(exp.getMessage());
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception -------->"+exp.getMessage());
		}catch(Exception exp){
			respObj.setComments(exp.getMessage());
			response.setRespCode("04");
			response.setRespDesc(exp.getMessage());
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception -------->"+exp.getMessage());
			
		}
		
		
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"<----END method processResponse-- > ");
		return response;
	}
	
	
	/**
	 * Method to process adjustment returned from back-end
	 * @param conn Connection Object
	 * @param adjObj Adjustment Object
	 * @return
	 * @throws Exception
	 */
	public BillPaymentRespObj processAdjustment(Connection conn, BillPaymentAdjValObj adjObj)throws Exception{
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"<----START method processAdjustment-- > ");
		
		// Follows the same branches and response codes as processResponse, but stores the
		// adjustment and uses a single read of the transaction, taken before the update, for both
		// the reversal data and the alert flag.
		BillPaymentRespObj response = new BillPaymentRespObj();
		MCPBillsHome home = new MCPBillsHome();
		
		try{
			
			AlertProcessor processorObj = new AlertProcessor(conn,adjObj.getTransId());
			
			TransResponse respObj = home.getTransData(adjObj.getTransId(),conn);
			
			// Status F stores the adjustment and then reverses the debit; the reversal runs only
			// if the update returned normally.
			if(adjObj.getStatus()!=null && adjObj.getStatus().trim().equals("F")){
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Transaction is Failure Trans going to reverse trans----- > ");
				
					home.updateTransAdjustment(conn,adjObj);
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"ISO Serial No----- >"+respObj.getTraceAuditNo());
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Bill Type----- >"+respObj.getBillType());
					reverseTrans(conn,respObj.getTraceAuditNo(),respObj.getBillType(),respObj.getCardNo());
					
					if(respObj.getAlertFlag() != null && respObj.getAlertFlag().trim().equals("F")){
						processorObj.processAlert();
					}
	
			}else{
				
				home.updateTransAdjustment(conn,adjObj);
				
				if(respObj.getAlertFlag() != null && respObj.getAlertFlag().trim().equals("S")){
						processorObj.processAlert();
				}
				
			}
			
			// Flag B alerts whatever the status, after the branch above has completed without
			// throwing.
			if(respObj.getAlertFlag() != null && respObj.getAlertFlag().trim().equals("B")){
				processorObj.processAlert();
			}
			
		}catch(FailedToReverseException exp){
			adjObj.setComments(exp.getMessage());
			response.setRespCode("01");
			response.setRespDesc(exp.getMessage());
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception -------->"+exp.getMessage());
		}catch(FailedToUpdateResponseException exp){
			adjObj.setComments(exp.getMessage());
			response.setRespCode("02");
			response.setRespDesc(exp.getMessage());
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception -------->"+exp.getMessage());
		}catch(FailedToProcessAlert exp){
			adjObj.setComments(exp.getMessage());
			response.setRespCode("03");
			response.setRespDesc(exp.getMessage());
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception -------->"+exp.getMessage());
		}catch(Exception exp){
			adjObj.setComments(exp.getMessage());
			response.setRespCode("04");
			response.setRespDesc(exp.getMessage());
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception -------->"+exp.getMessage());
			
		}
		
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"<----END method processAdjustment-- > ");
		return response;
	}
	/**
	 * Method to validate the Bill Payment Transaction
	 * @param transObj
	 * @throws RequiredFieldException
	 * @throws NumericFieldException
	 */
	
	private void validateBpTrans(BillPaymentTransObj transObj) throws RequiredFieldException,NumericFieldException{
		
		// Checks fields in a fixed order and throws on the first violation, so one call reports
		// only one problem. Payee name and address are required only when no payee id is given;
		// with a payee id they are skipped entirely.
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"<----START method validateBpTrans-- > ");
		
		if(transObj.getPayeeId()!=null && !transObj.getPayeeId().trim().equals("") ){
			// Only this check measures the trimmed value; the other length checks use the raw
			// string. For example, a payee id of ten digits with one space on each side is 12 raw
			// characters but passes here at 10.
			if(transObj.getPayeeId().trim().length() > 10){
				throw new RequiredFieldException("Length of Payee Id cannot be greater than 10");
			}
		}
		// A null or blank payee id means the payee is described by name and address instead, so
		// name, street 1, city, state and postal code become required.
		if(transObj.getPayeeId()==null || transObj.getPayeeId().trim().equals("") ){
			
			if(transObj.getPayeeName()==null || transObj.getPayeeName().trim().equals("") ){
				throw new RequiredFieldException("Payee Name is Null or Empty");
			}else{
				// Raw length is used, so surrounding spaces count toward the 45 character limit.
				if(transObj.getPayeeName().length() > 45){
					throw new RequiredFieldException("Length of Payee Name cannot be greater than 45");
				}
			}
			
			if(transObj.getStreet1()==null || transObj.getStreet1().trim().equals("")){
				throw new RequiredFieldException("Payee Address 1 is Null or Empty");
			}else{
				if(transObj.getStreet1().length() > 64){
					throw new RequiredFieldException("Length of Address 1 cannot be greater than 64");
				}
			}
			// Streets 2 to 4 are optional and only checked for length.
			if(transObj.getStreet2()!=null && !transObj.getStreet2().trim().equals("") ){
				if(transObj.getStreet2().length()>64){
					throw new RequiredFieldException("Length of Address 2 cannot be greater than 64");
				}
			}
			if(transObj.getStreet3()!=null && !transObj.getStreet3().trim().equals("")){
				if(transObj.getStreet3().length()> 64){
					throw new RequiredFieldException("Length of Address 3 cannot be greater than 64");
				}
			}
			if(transObj.getStreet4()!=null && !transObj.getStreet4().trim().equals("")){
				if(transObj.getStreet4().length() > 64){
					throw new RequiredFieldException("Length of Address 4 cannot be greater than 64");
				}
			}
			
			
			if(transObj.getCity()==null || transObj.getCity().trim().equals("") ){
				throw new RequiredFieldException("Payee City is Null or Empty");
			}else{
				if(transObj.getCity().length() > 32){
					throw new RequiredFieldException("Length of Payee City cannot be greater than 32");
				}
			}
			if(transObj.getState()==null || transObj.getState().trim().equals("")){
				throw new RequiredFieldException("Payee State is Null or Empty");
			}else{
				if(transObj.getState().length()> 32){
					throw new RequiredFieldException("Length of Payee State cannot be greater than 32");
				}
			}
			if(transObj.getPostalCode()==null || transObj.getPostalCode().trim().equals("")){
				throw new RequiredFieldException("Payee Postal code is Null or Empty");
			}else{
				if(transObj.getPostalCode().length() > 32){
					throw new RequiredFieldException("Length of Payee Postal Code cannot be greater than 32");
				}
			}	
		}
		
		// Payee country is optional and limited to 3 characters.
		if(transObj.getPayeeCountry()!=null && !transObj.getPayeeCountry().trim().equals("")){
			if(transObj.getPayeeCountry().length()>3){
				throw new RequiredFieldException("Length of Payee country cannot be greater than 3");
			}
		}
		if(transObj.getPayerPostalCode()!=null && !transObj.getPayerPostalCode().trim().equals("") ){
			if(transObj.getPayerPostalCode().length() > 32){
				throw new RequiredFieldException("Length of Payer Postal Code cannot be > 32");
			}
		}
		// Consumer account is required; the else branch throws when it is null or blank.
		if(transObj.getConsumerAccctNo()!=null && !transObj.getConsumerAccctNo().trim().equals("") ){
			if(transObj.getConsumerAccctNo().length()>60){
				throw new RequiredFieldException("Length of Payer Acct cannot be > 60");
			}
		}else{
			throw new RequiredFieldException("Consumer Account is Null or Empty");
		}
		// Card number and amount are only checked for presence; the non-empty branches have no
		// body.
		if(transObj.getCardNo()!=null && !transObj.getCardNo().trim().equals("")){
			
		}else{
			throw new RequiredFieldException("Card No is Null or Empty");
		}
		
		if(transObj.getAmount()!=null && !transObj.getAmount().trim().equals("")){
			
		}else{
			throw new RequiredFieldException("Amount is Null or Empty");
		}
		if(transObj.getPayerAddress1()!=null && !transObj.getPayerAddress1().trim().equals("")){
			if(transObj.getPayerAddress1().length() > 64){
				throw new RequiredFieldException("Length of Payer Address cannot be > 64");
			}
		}
		if(transObj.getPayerCity()!=null && !transObj.getPayerCity().trim().equals("")){
			if(transObj.getPayerCity().length()> 32){
				throw new RequiredFieldException("Length of Payer City cannot be > 32");
			}
			
		}
		if(transObj.getPayerState()!=null && !transObj.getPayerState().trim().equals("")){
			if(transObj.getPayerState().length()> 32){
				throw new RequiredFieldException("Length of Payer State cannot be > 32");
			}
		}
		// Parsing runs after presence and several length checks, so an amount of abc together with
		// an overlong payer city fails on the city first. Signed and decimal values such as -5 or
		// 0 parse and pass; deductAmount later chooses the fee from the sign.
		try{
			Float.parseFloat(transObj.getAmount());
		}catch(Exception exp){
			throw new NumericFieldException("Amount is not numeric");
		}
		
		// User info 1 and 2 allow 100 characters; user info 3 to 6 allow 32.
		if(transObj.getUserInfo1()!=null && !transObj.getUserInfo1().trim().equals("")){
			if(transObj.getUserInfo1().length()> 100){
				throw new RequiredFieldException("Length of User Info 1 cannot be > 100");
			}
		}

		if(transObj.getUserInfo2()!=null && !transObj.getUserInfo2().trim().equals("")){
			if(transObj.getUserInfo2().length()> 100){
				throw new RequiredFieldException("Length of User Info 2 cannot be > 100");
			}
		}

		if(transObj.getUserInfo3()!=null && !transObj.getUserInfo3().trim().equals("")){
			if(transObj.getUserInfo3().length()> 32){
				throw new RequiredFieldException("Length of User Info 3 cannot be > 32");
			}
		}
		if(transObj.getUserInfo4()!=null && !transObj.getUserInfo4().trim().equals("")){
			if(transObj.getUserInfo4().length()> 32){
				throw new RequiredFieldException("Length of User Info 4 cannot be > 32");
			}
		}
		if(transObj.getUserInfo5()!=null && !transObj.getUserInfo5().trim().equals("")){
			if(transObj.getUserInfo5().length()> 32){
				throw new RequiredFieldException("Length of User Info 5 cannot be > 32");
			}
		}
		if(transObj.getUserInfo6()!=null && !transObj.getUserInfo6().trim().equals("")){
			if(transObj.getUserInfo6().length()> 32){
				throw new RequiredFieldException("Length of User Info 6 cannot be > 32");
			}
		}
		if(transObj.getPayerCountry()!=null && !transObj.getPayerCountry().trim().equals("")){
			if(transObj.getPayerCountry().length()> 32){
				throw new RequiredFieldException("Length of Payer country cannot be > 32");
			}
		}
		if(transObj.getMemoLine()!=null && !transObj.getMemoLine().trim().equals("")){
			if(transObj.getMemoLine().length()> 32){
				throw new RequiredFieldException("Length of Memo cannot be > 32");
			}
		}
		if(transObj.getPayerName()!=null && !transObj.getPayerName().trim().equals("")){
			if(transObj.getPayerName().length()> 32){
				throw new RequiredFieldException("Length of Payer name cannot be > 32");
			}
		}
		
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"<----END method validateBpTrans-- > ");
		
	} 
	
	/**
	 * Method to do authorization by deducting amount from Card 
	 * w.r.t. transaction
	 * @param transObj
	 * @param conn
	 * @throws Exception
	 */
private void deductAmount(BillPaymentTransObj transObj,Connection conn)throws Exception{
		
		// Sends one debit request to the services API. On success the returned transaction id is
		// stored as the trace audit number that later reversals use; on failure it throws, so
		// buildBPBatch marks the transaction F.
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"<----START method deductAmount-- > ");
		
		// The handler is obtained with this connection and a log path under
		// Constants.LOG_FILE_PATH.
		ServicesHandler handler = ServicesHandler.getInstance(conn,Constants.LOG_FILE_PATH+File.separator+"servicesapi");
		
		 ServicesRequestObj reqObj = new ServicesRequestObj();		 
		 
		 reqObj.setCardNo(transObj.getCardNo());
		 
		 CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Card No-- > "+CommonUtilities.maskCardNo(transObj.getCardNo()));
		 
		 reqObj.setAmount(transObj.getAmount());
		 
		 CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Amount-- > "+transObj.getAmount());
		 
		 reqObj.setTransId(transObj.getTransId());
		 
		 CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Trans Id-- > "+transObj.getTransId());

		 // Bill type O selects the online service; null or any other type falls to the check
		 // service.
		 if(transObj.getBillType()!=null && transObj.getBillType().trim().equals("O")){
			 
			 reqObj.setServiceId(Constants.ONLINE_BP_SERVICE);
			 
		 }else{
			 reqObj.setServiceId(Constants.CHECK_BP_SERVICE);			 
		 }
		 // Validation has already confirmed the amount parses, so this only decides the fee: 25.00
		 // gives Y, while 0 or -3 give N.
		 double amount = Double.parseDouble(transObj.getAmount());
		 
		  if(amount > 0) {
			  reqObj.setApplyFee("Y");
		  	}else{
		  		reqObj.setApplyFee("N");
		  	}
		 
		 
		 ServicesResponseObj respObj = handler.debitFunds(reqObj);

		 // Only response code 00 is success; a null code is treated as failure.
		 if(respObj.getRespCode() != null && respObj.getRespCode().trim().equals("00")) {

			 CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Services API Resp Code-- > "+respObj.getRespCode() + ", Resp Desc-->" + respObj.getRespDesc() + "ISO Serial / Trace No--->" + respObj.getTransId());
			
			 
			transObj.setTraceAuditNo(respObj.getTransId());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"<----END method deductAmount-- > ");
		 }
		 else {
			 
			 CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Services API Resp Code-- > "+respObj.getRespCode());
			 
			 // The trace number is kept even on failure, and the description is copied into
			 // comments before the exception carries it out; buildBPBatch then sets comments to
			 // the same message.
			 transObj.setTraceAuditNo(respObj.getTransId());
			 transObj.setComments(respObj.getRespDesc());
			 throw new FailedToDrFundsException(transObj.getComments());
	 		}
	}

/**
 * Method to reverse any Transaction 
 * @param conn
 * @param transId
 * @param billType
 * @param cardNo
 * @throws Exception
 */
private void reverseTrans(Connection conn, String transId, String billType , String cardNo)throws Exception{
	
	// The transId parameter receives the stored trace audit number from each caller in this class,
	// which is the id the services API returned when the debit succeeded.
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"<----START reverseTrans------>");
	
	ServicesHandler handler = ServicesHandler.getInstance(conn,Constants.LOG_FILE_PATH+File.separator+"servicesapi");
	ServicesRequestObj reqObj = new ServicesRequestObj();
	
	 CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Trans Id------>"+transId);
	 CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Bill Type------>"+billType);
	 CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Card No------>"+CommonUtilities.maskCardNo(cardNo));
	 
	// Bill type O picks the online decline service, anything else including null the check decline
	// service, mirroring the choice deductAmount made for the debit.
	if(billType!=null && billType.trim().equals("O")){
		reqObj.setServiceId(Constants.ONLINE_BP_DECLINE_SERVICE);
	}else{
		reqObj.setServiceId(Constants.CHECK_BP_DEC_SERVICE);
	}
	
	reqObj.setTransId(transId);

	// The request asks for a decline-type reversal from device type W, with the transaction fee
	// reversed as well.
	reqObj.setDeviceType("W");
    reqObj.setBillPaymentReversalType(Constants.REVERSAL_DEC);
    reqObj.setReverseTransFee("Y");
    reqObj.setCardNo(cardNo);
    
	ServicesResponseObj respObj = handler.billPaymentReversal(reqObj);
	 
	 // Any code other than 00, including null, throws FailedToReverseException with the service's
	 // description, which callers map to their reversal failure code.
	 if(respObj.getRespCode() != null && respObj.getRespCode().trim().equals("00")) {

		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"<----END reverseTrans------>");
		 
	 }else{
		 CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Transaction could not be reversed.......");
		 
		 throw new FailedToReverseException(respObj.getRespDesc());
	 }
	 
}

	/**
	 * Method to perform admin or manual Reversal
	 * @param conn Connection Object
	 * @param transId Transaction Id to be reversed
	 * @param comments Reason of Reversal
	 * @return Response Object
	 * @throws Exception
	 */
	public BillPaymentRespObj performAdminReversal(Connection conn, String transId, String comments)throws Exception{
		
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"<----START performAdminReversal------>");
		
		MCPBillsHome homeObj = new MCPBillsHome();
		BillPaymentRespObj respObj = new BillPaymentRespObj();
		
		// Starts as success with code 00 and an empty description; a caught exception replaces
		// both, with 01 for a failed update, 02 for a failed reversal and 03 for anything else.
		// This numbering differs from processResponse, where 01 is the reversal failure.
		respObj.setRespCode("00");
		respObj.setRespDesc("");
		
		try{
				
			// The transaction is marked F with the given comments before the reversal is
			// attempted, so a reversal failure returns 02 after that status update has already
			// been requested.
			homeObj.updateTransData(conn,transId,"F",comments);
			
			// Read after the update so the reversal uses the stored trace number, bill type and
			// card number.
			TransResponse transRespObj = homeObj.getTransData(transId,conn);
			
			reverseTrans(conn,transRespObj.getTraceAuditNo(),transRespObj.getBillType(),transRespObj.getCardNo());
					
		}catch(FailedToUpdateResponseException exp){
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception in PerformAdminReversal------>"+exp.getMessage());
			respObj.setRespCode("01");
			respObj.setRespDesc(exp.getMessage());
		}catch(FailedToReverseException exp){
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception in PerformAdminReversal------>"+exp.getMessage());
			respObj.setRespCode("02");
			respObj.setRespDesc(exp.getMessage());
		}catch(Exception exp){
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception in PerformAdminReversal------>"+exp.getMessage());
			respObj.setRespCode("03");
			respObj.setRespDesc(exp.getMessage());	
		}
		
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"<----END performAdminReversal------>");
		return respObj;
	}
}
