/*
 * Holds four strings for a country: country, isocode, ccode and cimage. The constructor sets them
 * all and the getters read them.
 */
package com.DorvaTec.realtruecaller.app;

public class Cdata {
	String country;
	
	public String getCountry() {
		return country;
	}
	public String getIsocode() {
		return isocode;
	}
	public String getCcode() {
		return ccode;
	}
    public String getcimage(){
    return cimage;
    }
	String isocode;
	String ccode;
	 String cimage;
	public Cdata(String country, String isocode, String ccode,String cimage) {
		super();
		this.country = country;
		this.isocode = isocode;
		this.ccode = ccode;
		this.cimage=cimage;
	}
	

}
