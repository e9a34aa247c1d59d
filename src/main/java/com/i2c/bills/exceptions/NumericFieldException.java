/*
 * Checked exception with message, cause and combined constructors that delegate directly to
 * Exception without extra state.
 */
package com.i2c.bills.exceptions;

public class NumericFieldException extends	Exception{

	public	NumericFieldException(String message){
		super(message);
	}

	public NumericFieldException(String message, Throwable cause) {
		super(message,cause);
	}

	public NumericFieldException(Throwable cause) {
		super(cause);
	}
}
