/*
 * Parses a small two-country XML document with a namespace-aware SAX parser into a Countryhandler.
 * It then checks the list the handler exposes, which is read through a static method rather than
 * from the instance.
 */
package com.DorvaTec.realtruecaller.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

public class CountryhandlerTest {

    @Test
    public void eachCountryBecomesOneCdata() throws Exception {
        String xml = "<codes>"
                + "<eachcountry><country>India</country><isocode>IN</isocode><ccode>+91</ccode><cimage>in</cimage></eachcountry>"
                + "<eachcountry><country>Nepal</country><isocode>NP</isocode><ccode>+977</ccode><cimage>np</cimage></eachcountry>"
                + "</codes>";
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        // The handler is only the SAX callback here. Its results are read afterwards through the
        // static getcDetails.
        factory.newSAXParser().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")), new Countryhandler());

        List<Cdata> countries = Countryhandler.getcDetails();
        // Gives one Cdata per eachcountry element, in document order. Each entry's fields come
        // from its country, isocode, ccode and cimage children.
        assertEquals(2, countries.size());
        Cdata nepal = countries.get(1);
        assertEquals("India", countries.get(0).getCountry());
        assertEquals("Nepal", nepal.getCountry());
        assertEquals("NP", nepal.getIsocode());
        assertEquals("+977", nepal.getCcode());
        assertEquals("np", nepal.getcimage());
    }
}
