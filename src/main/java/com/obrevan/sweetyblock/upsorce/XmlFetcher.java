/*
 * Offers three steps meant to be chained: a blocking HTTP GET, a DOM parse, and a child-element
 * lookup. The String from fetch feeds parse, and elements of the resulting Document feed getValue.
 * A failure in fetch or parse comes back as null, which parse passes straight through, so callers
 * check for null once at the end instead of catching exceptions.
 */
package com.obrevan.sweetyblock.upsorce;

import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Fetches the score server's XML pages and reads values out of them; failures give null instead
 * of throwing.
 */
public class XmlFetcher {
	/**
	 * Returns the body read as UTF-8, or null when the request fails or the status is an error.
	 */
	public String fetch(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			// Each connect and each read waits at most 15000 ms. When either times out, the
			// exception path returns null instead of leaving the calling thread blocked.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			try (InputStream in = connection.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			return null;
		} finally {
			// disconnect runs on both success and failure. The null check covers a malformed URL,
			// which throws before openConnection assigns the connection.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Returns null when the input is null or is not well-formed XML.
	 */
	public Document parse(String xml) {
		if (xml == null) {
			return null;
		}
		try {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			// DefaultHandler rethrows fatal errors without printing them.
			builder.setErrorHandler(new DefaultHandler());
			return builder.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The text of the first child element named tag, or "" when there is none.
	 */
	public String getValue(Element item, String tag) {
		// Only direct children are scanned, in document order, so a tag nested deeper is not found
		// and the first match wins. getTextContent returns all text below that child joined
		// together.
		for (Node node = item.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equals(tag)) {
				return node.getTextContent();
			}
		}
		return "";
	}
}
