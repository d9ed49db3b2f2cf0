/*
 * Turns XML text or a stream into a TreeNode tree by acting as its own SAX content handler. parse
 * seeds a stack with a nameless root node; startElement attaches a new node to the node on top of
 * the stack and pushes it, characters appends text to the top node, and endElement pops it. The
 * stack field is shared by these callbacks, so concurrent parses on one instance would share it.
 * After parsing, a single top-level element replaces the nameless root as the result.
 */
package com.evnovia.discount_business.network.base.respone.xmlTree;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Stack;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class XmlParser extends DefaultHandler {

    private Stack<TreeNode> stack = null;

    public XmlParser() {
        super();
    }

    /**
     * SAX may split one run of text over several calls, so text is appended to any existing value;
     * whitespace between child tags therefore also lands in the parent's value.
     */
    public void characters(final char ch[], final int start, final int length) {

        final String text = new String(ch, start, length);
        if (stack.lastElement().getValue() != null) {
            stack.lastElement().setValue(stack.lastElement().getValue() + text);

        } else {
            stack.lastElement().setValue(text);
        }
    }

    public void endElement(final String uri, final String localName, final String qName) {
        @SuppressWarnings("unused") final TreeNode node = stack.pop();
    }

    public TreeNode parse(String xml) {
        return parse(xml, false);
    }

    public void startElement(final String uri, final String localName, final String qName, final Attributes amap) {

        final TreeNode node = new TreeNode();

        // Because parse pushes the nameless root first, the top of the stack is either the
        // enclosing element or that root.
        if (stack.size() != 0) {
            node.setParent(stack.lastElement());
        } else {
            node.setParent(null);
        }

        // The qualified name is preferred; the local name is used only when qName is null or
        // empty.
        if ((qName != null) && (qName.length() > 0)) {
            node.setName(qName);
        } else {
            node.setName(localName);
        }

        node.setAttributes(new ArrayList<NodeAttribute>());
        for (int i = 0; i < amap.getLength(); i++) {
            final NodeAttribute unl = new NodeAttribute(amap.getLocalName(i), amap.getQName(i), amap.getValue(i));
            node.getAttributes().add(unl);
        }

        // The node joins its parent's child list first, and gets its own child list before the
        // push, so its children can be added to it.
        stack.lastElement().getNodes().add(node);
        node.setNodes(new ArrayList<TreeNode>());
        stack.push(node);
    }

    public TreeNode parse(String xml, boolean skipDump) {

        stack = new Stack<TreeNode>();
        ByteArrayInputStream bais = null;
        try {
            if (xml != null) {
                // The string is encoded as UTF-8 bytes; a null string leaves the stream null.
                bais = new ByteArrayInputStream(xml.getBytes("UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            Log.e("NGSNetwork", "StackTrace", e);
            return null;
        }
        return parse(bais, skipDump);
    }

    public TreeNode parse(InputStream is) {
        return parse(is, false);
    }

    public TreeNode parse(InputStream is, boolean skipDump) {

        stack = new Stack<TreeNode>();
        TreeNode root = new TreeNode();
        root.setNodes(new ArrayList<TreeNode>());
        root.setAttributes(new ArrayList<NodeAttribute>());
        stack.push(root);

        try {
            final SAXParserFactory spf = SAXParserFactory.newInstance();
            final SAXParser sp = spf.newSAXParser();
            final XMLReader xr = sp.getXMLReader();
            // Both external entity features are turned off where the reader supports them, so
            // references to outside entities are not resolved.
            setFeatureIfSupported(xr, "http://xml.org/sax/features/external-general-entities", false);
            setFeatureIfSupported(xr, "http://xml.org/sax/features/external-parameter-entities", false);
            xr.setContentHandler(this);
            xr.parse(new InputSource(is));
        } catch (final ParserConfigurationException e) {
            // On a parse failure the partly built tree is blanked by clear but still returned,
            // with its node structure kept.
            root.clear();
            Log.e("NGSNetwork", "StackTrace", e);
        } catch (final SAXException e) {
            root.clear();
            Log.e("NGSNetwork", "StackTrace", e);
        } catch (final FactoryConfigurationError e) {
            root.clear();
            Log.e("NGSNetwork", "StackTrace", e);
        } catch (final IOException e) {
            root.clear();
            Log.e("NGSNetwork", "StackTrace", e);
        }

        // The nameless root never gets a parent, so this check always passes: with exactly one
        // top-level element that element becomes the result, otherwise the nameless root is
        // returned.
        if (root.getParent() == null) {
            if ((root.getNodes() != null) && (root.getNodes().size() == 1)) {
                root = root.getNodes().get(0);
            }
        }
        // Unless skipDump is true, the result is logged through TreeNode.dump.
        if (skipDump == false) {
            root.dump();
        }
        return root;
    }

    /**
     * setFeature throws SAXException when the reader does not recognize or support a feature; that
     * exception is ignored, so parsing goes on with the reader's default.
     */
    private static void setFeatureIfSupported(XMLReader reader, String feature, boolean value) {
        try {
            reader.setFeature(feature, value);
        } catch (SAXException e) {
            // the parser does not know this feature
        }
    }
}
