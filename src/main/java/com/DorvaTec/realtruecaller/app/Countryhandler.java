/*
 * Collects country records into a static list while a SAX parser walks an XML document.
 * startElement sets a flag for the element it opens and empties that element's text field,
 * characters appends text to the flagged field, and endElement clears the flag. The closing
 * eachcountry tag builds a Cdata from the four text fields and appends it. Nothing here clears the
 * list, so records from every parse, by any instance, accumulate in it.
 */
package com.DorvaTec.realtruecaller.app;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class Countryhandler extends DefaultHandler{
    /**
     * characters tests the four text flags in the order country, isocode, ccode, cimage and
     * appends only to the first one that is set.
     */
    private boolean in_codes = false;
    private boolean in_eachcountry =false;
    private boolean in_country =false;
    private boolean in_isocode =false;
    private boolean in_ccode =false;
    private boolean in_cimage =false;
    /**
     * This list is shared with getcDetails, and entries are appended in document order.
     */
    public static List<Cdata> cDetails = new ArrayList<Cdata>();	//List to receive info
    public String countryy;
    public String isocodee;
    public String ccodee;
    public String cimagee;


    public Countryhandler(){
    }

    public static List<Cdata> getcDetails() {
        return cDetails;
    }

    /**
     * Matching uses localName, which a SAX parser fills only when namespace processing is on. With
     * it off, localName can be empty and no element matches.
     */
    public void startElement(String uri, String localName,
                             String qName, Attributes attributes) throws SAXException {

        if (localName.equals("codes")) {
            this.in_codes = true;
        }else if (localName.equals("eachcountry")) {
            this.in_eachcountry = true;
        }else if (localName.equals("country")) {
            this.in_country = true;
            countryy = "";
        }else if (localName.equals("isocode")) {
            this.in_isocode = true;
            isocodee = "";
        }else if (localName.equals("ccode")) {
            this.in_ccode = true;
            ccodee = "";
        }else if (localName.equals("cimage")) {
            this.in_cimage = true;
            cimagee = "";
        }

    }
    /**
     * SAX may deliver one element's text in several chunks. Each chunk is appended to the field,
     * which its start tag empties.
     */
    public void characters(char ch[], int start, int length)
            throws SAXException {

        if(this.in_country){
            countryy += new String(ch, start, length);
        }
        else if (this.in_isocode) {
            isocodee += new String(ch, start, length);
        }
        else if (this.in_ccode) {
            ccodee += new String(ch, start, length);
        }
        else if (this.in_cimage) {
            cimagee += new String(ch, start, length);
        }

    }
    public void endElement(String uri, String localName, String qName)
            throws SAXException {

        if (localName.equals("codes")) {
            this.in_codes = false;
        }
        else if (localName.equals("eachcountry")) {
            // This uses whatever the four fields hold now. A country missing a child element keeps
            // the previous country's value for that field, or null for the first country.
            Cdata cd = new Cdata(countryy,isocodee, ccodee,cimagee);
            cDetails.add(cd);
            this.in_eachcountry = false;
        }
        else if (localName.equals("country")) {
            this.in_country = false;
        }
        else if (localName.equals("isocode")) {
            this.in_isocode= false;
        }
        else if (localName.equals("ccode")) {
            this.in_ccode = false;
        }
        else if (localName.equals("cimage")) {
            this.in_cimage = false;
        }

    }
}
