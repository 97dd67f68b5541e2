/*
 * Parses a two-item feed held in a string, with SaxDoc as the SAX handler, and checks the
 * Popularize objects it collects, one per item in document order.
 */
package com.quanotra.lwpWorldofBirds;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.InputSource;

public class SaxDocTest
{
	@Test
	public void feedGivesOnePopularizePerItemWithTrimmedValues() throws Exception
	{
		// The first item pads its title and spreads appmore over several lines, so the assertions
		// show that surrounding whitespace is trimmed; the second item has no appmore, which comes
		// back as an empty string.
		String feed = "<?xml version=\"1.0\"?>\n<apps>\n"
				+ "  <item>\n    <apptitle> Owls </apptitle>\n    <appid>com.example.owls</appid>\n    <appmore>\n      More owls\n    </appmore>\n  </item>\n"
				+ "  <item>\n    <apptitle>Gulls</apptitle>\n    <appid>com.example.gulls</appid>\n  </item>\n</apps>\n";
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		SaxDoc handler = new SaxDoc();
		factory.newSAXParser().parse(new InputSource(new StringReader(feed)), handler);

		List<Popularize> items = handler.getParsedData();
		assertEquals(2, items.size());
		assertEquals("Owls", items.get(0).getAppTitle());
		assertEquals("com.example.owls", items.get(0).getAppID());
		assertEquals("More owls", items.get(0).getAppMore());
		assertEquals("Gulls", items.get(1).getAppTitle());
		assertEquals("com.example.gulls", items.get(1).getAppID());
		assertEquals("", items.get(1).getAppMore());
	}
}
