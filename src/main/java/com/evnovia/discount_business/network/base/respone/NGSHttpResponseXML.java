package com.evnovia.discount_business.network.base.respone;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Parses the body as an XML DOM Document; used by NGSHttpXmlRequest for responses and errors.
 */
public class NGSHttpResponseXML extends NGSHttpResponse<Document> {

	public NGSHttpResponseXML() {
	}

	public String getResponseAsString() {
		return responseString;
	}

	@Override
	public Document parseStream(InputStream is) throws IOException {

		responseString = parseStreamToString(is);

		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(responseString.getBytes(getEncoding())));
		} catch (Exception e) {
			e.printStackTrace();
			// On bad XML the raw text stays in responseString and null is returned.
			return null;
		}
	}
}
