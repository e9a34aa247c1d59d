/*
 * Holds five alert-related text values as a mutable bean with one getter and one setter per value;
 * nothing is computed or checked.
 */
package com.i2c.bills.vo;

public class AlertValObj {
        
    public String getProvName() {
        return provName;
    }

    public String getProvAddress() {
        return provAddress;
    }

    public String getChannelAddress() {
        return channelAddress;
    }

    public String getChannelId() {
        return channelId;
    }
    
    public void setUserAlertNo(String userAlertNo)
    {
        this.userAlertNo = userAlertNo;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    public void setProvAddress(String provAddress) {
        this.provAddress = provAddress;
    }

    public void setChannelAddress(String channelAddress) {
        this.channelAddress = channelAddress;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getUserAlertNo() {
        return userAlertNo;
    }

    /**
     * Every field starts as the empty string, so a getter returns "" rather than null until a
     * setter is called; a setter given null stores null as is.
     */
    private String channelAddress = "";
    private String channelId = "";
    private String provName = "";
    private String provAddress = "";

    private String userAlertNo = "";
}
