/*
 * Carries one number's lookup data: mobile number, operator name, state name, icon value, and lat
 * and lang strings. Each field has a getter and a setter.
 */
package com.DorvaTec.realtruecaller.app;

public class Contact {
	/**
	 * The mobile number is an int, so leading zeros are lost and values above 2147483647 cannot be
	 * stored.
	 */
	int _mobilenumber,_iconval;
    String _operatorname,_statename;
    String _lat,_lang;
	//empty Contact Constructor 
	public Contact()
	{	
	}
	
	// constructor setting all fields
	public Contact(int mobilenumber,String operatorname,String statename,int iconval,String lat,String lang)
	{
		this._mobilenumber=mobilenumber;
		this._operatorname=operatorname;
		this._statename=statename;
		this._iconval=iconval;
		this._lat=lat;
		this._lang=lang;
	}
	
	// constructor setting only the state name and icon
	public Contact(String statename,int iconval)
	{
		// This constructor leaves the mobile number at 0 and the operator name, lat and lang null.
		this._statename=statename;
		this._iconval=iconval;
	}
	
	
	public int getIconVal() {
	return this._iconval;
}

	public String getLang() {
		return this._lang;
	}

	public String getLat() {
		return this._lat;
	}

	public int getMobilenumber() {
		return this._mobilenumber;
	}

	public String getOperatorname() {
		return this._operatorname;
	}

	public String getStatename() {
		return this._statename;
	}

	public void setIconVal(int iconval) {
		this._iconval=iconval;
	}

	public void setLang(String lang) {
	  this._lang=lang;
	}

	public void setLat(String lat) {
	  this._lat=lat;
	}

	public void setMobilenumber(int mobilenumber) {
		this._mobilenumber=mobilenumber;
	}

	public void setOperatorname(String operatorname) {
	  this._operatorname=operatorname;
	}

	public void setStatename(String statename) {
		this._statename=statename;
	}
}
