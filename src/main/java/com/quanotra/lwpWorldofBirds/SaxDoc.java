/*
 * Turns an XML stream into a list of Popularize entries, one for each item element, filled from
 * its apptitle, appid and appmore children. Text is gathered in buf only inside an item, then
 * trimmed and cleared when one of those three tags closes. getParsedData returns the list built
 * since the last startDocument, or null before any parse.
 */
package com.quanotra.lwpWorldofBirds;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SaxDoc extends DefaultHandler {
	
	private boolean in_item = false;
    private List<Popularize> li;
    private StringBuffer buf = new StringBuffer();
    private Popularize popularize;

    
    public List<Popularize> getParsedData() {
        return this.li;
    }
    
    public void startDocument() throws SAXException
    {
    	// A new list on each document means a reused handler starts empty.
    	this.li = new ArrayList<Popularize>();
    }
    
    public void endDocument() throws SAXException
    {
        // Nothing to do
    }
    
    public void startElement(String namespaceURI, String localName,String qName, Attributes atts)throws SAXException
    {
    	if(localName.equals("item"))
    	{
    		in_item = true;
    		popularize = new Popularize();
    	}
    }
    
    public void endElement(String namespaceURI, String localName, String qName)throws SAXException
    {
    	if (localName.equals("item")) 
    	{
			in_item = false;
			// An item is added even when a child is missing; that field stays an empty string.
			this.li.add(popularize);
		} else if (localName.equals("apptitle")) {
			if (in_item) {
				this.popularize.setAppTitle(this.buf.toString().trim());
				this.buf.setLength(0);
			}
		} else if (localName.equals("appid")) {
			if (in_item) {
				this.popularize.setAppID(this.buf.toString().trim());
				this.buf.setLength(0);
			}
		} else if (localName.equals("appmore")) {
			if (in_item) {
				this.popularize.setAppMore(this.buf.toString().trim());
				this.buf.setLength(0);
			}
		}
	}
    
    public void characters(char[] ch, int start, int length) 
    {    
    	if (in_item == true) 
    	{
			// All text inside an item is appended, including text between child tags; trim drops
			// whitespace, so only non-blank stray text reaches the next field.
			this.buf.append(ch, start, length);
		}	
    }

    
    
}
