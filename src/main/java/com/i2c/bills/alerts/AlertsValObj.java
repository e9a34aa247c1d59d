/*
 * Carries one alert from AlertsHome's read to its insert. Every field starts null and stays null
 * unless a matching row sets it, and AlertProcessor treats a null alert number as meaning no
 * alert. Setters do no checks, so empty strings pass through.
 */
package com.i2c.bills.alerts;

public class AlertsValObj 
{
	private String alertNo = null;
	
	private String channelAddress = null;
	
	private String channelId = null;
	
	private String memo = null;
	
	private String traceAuditNo = null;

	public String getAlertNo()
	{
		return alertNo;
	}

	public void setAlertNo(String alertNo)
	{
		this.alertNo = alertNo;
	}

	public String getChannelAddress()
	{
		return channelAddress;
	}

	public void setChannelAddress(String channelAddress)
	{
		this.channelAddress = channelAddress;
	}

	public String getChannelId()
	{
		return channelId;
	}

	public void setChannelId(String channelId)
	{
		this.channelId = channelId;
	}

	public String getMemo()
	{
		return memo;
	}

	public void setMemo(String memo)
	{
		this.memo = memo;
	}

	public String getTraceAuditNo()
	{
		return traceAuditNo;
	}

	public void setTraceAuditNo(String traceAuditNo)
	{
		this.traceAuditNo = traceAuditNo;
	}
	
	
	
}
