package com.i2c.bills.exceptions;

/**
 * Checked exception with the same constructors as NumericFieldException; validateBpTrans throws it
 * when a field is missing or too long.
 */
public class RequiredFieldException extends	Exception{

	/**
	 * The message is the whole text of the exception; this constructor sets no cause.
	 */
	public	RequiredFieldException(String message){
		super(message);
	}

	public RequiredFieldException(String message, Throwable cause) {
		super(message,cause);
	}

	public RequiredFieldException(Throwable cause) {
		super(cause);
	}
}
