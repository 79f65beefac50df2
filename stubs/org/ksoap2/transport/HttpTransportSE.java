/*
 * Stand-in for the ksoap2-android SOAP client: POSTs the envelope to the service with its
 * SOAPAction header and parses the reply into SoapObjects (elements) and Strings (text leaves).
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class HttpTransportSE {
	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		SoapSerializationEnvelope soap = (SoapSerializationEnvelope) envelope;
		byte[] body = soap.toXml().getBytes("UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(20000);
		connection.setReadTimeout(20000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		try {
			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.close();
			int status = connection.getResponseCode();
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			if (in == null) {
				throw new IOException("HTTP " + status);
			}
			XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(in, "UTF-8");
			Object reply = null;
			while (parser.next() != XmlPullParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("Body")) {
					parser.nextTag();
					reply = read(parser);
					break;
				}
			}
			in.close();
			if (!(reply instanceof SoapObject) || ((SoapObject) reply).getName().equals("Fault")) {
				throw new IOException("SOAP fault: " + reply);
			}
			soap.bodyIn = reply;
		} finally {
			connection.disconnect();
		}
	}

	/** Reads the element at the parser: one with child elements becomes a SoapObject, else its text. */
	private static Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
		// Element attributes are skipped in this stub, unlike ksoap2, which keeps them on the
		// SoapObject it builds.
		SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
		StringBuilder text = new StringBuilder();
		boolean children = false;
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				PropertyInfo property = new PropertyInfo();
				property.setName(parser.getName());
				property.setValue(read(parser));
				object.addProperty(property);
				children = true;
			} else if (parser.getEventType() == XmlPullParser.TEXT) {
				text.append(parser.getText());
			}
		}
		// Text leaves come back as plain Strings in this stub, unlike ksoap2, which gives
		// SoapPrimitive values for them.
		return children ? object : text.toString();
	}
}
