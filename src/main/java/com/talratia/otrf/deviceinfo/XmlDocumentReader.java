/*
 * Parses XML from a file, byte array or stream into a list of item nodes through XmlStreamParser.
 * It then exposes small helpers that walk that tree one step at a time: count, item by index,
 * children as an Object array, element by index and value. Other helpers render a node's content
 * as text, give its tag name, or re-serialize it into a fresh XmlPullParser. Errors are logged
 * through Logger2, and the helpers return null, "" or 0 instead of throwing.
 */
package com.talratia.otrf.deviceinfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

import com.talratia.otrf.dom.DeposeToWelviToPresenter;
import com.talratia.otrf.dom.XmlNode;
import com.talratia.otrf.dom.XmlNodeFactory;
import com.talratia.otrf.elements.XmlElement;
import com.talratia.otrf.errors.ParseException;
import com.talratia.otrf.parsing.XmlStreamParser;
import com.talratia.otrf.strings.StringConstants;
import com.talratia.otrf.values.AttributeNodeValue;
import com.talratia.otrf.values.BoolNodeValue;
import com.talratia.otrf.values.ByteNodeValue;
import com.talratia.otrf.values.CharNodeValue;
import com.talratia.otrf.values.EntityNodeValue;
import com.talratia.otrf.values.IntNodeValue;
import com.talratia.otrf.values.LongNodeValue;
import com.talratia.otrf.values.NodeValue;
import com.talratia.otrf.values.ShortNodeValue;
import com.talratia.otrf.values.TextNodeValue;

public final class XmlDocumentReader extends StatusHolder {
   private static List<DeposeToWelviToPresenter> parseStreamToList(InputStream stream) {
      try {
         XmlStreamParser.ParseSession session = XmlStreamParser.parseStream(stream);
         // The builder fills the session's document before its items are read, so the items are
         // complete only after build returns.
         session.getBuilder().build(session.getDocument());
         return session.getDocument().getItems();
      } catch (ParseException e) {
         Logger2.log(StringConstants.documentParseFailedMessage.get() + e.toString());
      } catch (Exception e) {
         Logger2.log(StringConstants.documentReadFailedMessage.get() + e.toString());
      }

      // Any failure, not only a ParseException, gives null.
      return null;
   }

   // Renders the node's content as text according to its value type.
   private static String getNodeValue(XmlNode node) {
      NodeValue nodeValue = node.getContent();
      String value = "";

      try {
         if (nodeValue instanceof TextNodeValue) {
            // Each value type is checked in turn, and the first match decides the text. A
            // ParseException from a getter leaves "".
            value = ((TextNodeValue)nodeValue).getText();
         } else if (nodeValue instanceof CharNodeValue) {
            value = ((CharNodeValue)nodeValue).getChars();
         } else if (nodeValue instanceof EntityNodeValue) {
            value = ((EntityNodeValue)nodeValue).getText();
         } else if (nodeValue instanceof AttributeNodeValue) {
            value = ((AttributeNodeValue)nodeValue).getText();
         } else if (nodeValue instanceof IntNodeValue) {
            value = Integer.toString(((IntNodeValue)nodeValue).getInt());
         } else if (nodeValue instanceof LongNodeValue) {
            value = Integer.toString(((LongNodeValue)nodeValue).getInt());
         } else if (nodeValue instanceof ShortNodeValue) {
            value = Integer.toString(((ShortNodeValue)nodeValue).getInt());
         } else if (nodeValue instanceof BoolNodeValue) {
            value = ((BoolNodeValue)nodeValue).getFormatted();
         } else if (nodeValue instanceof ByteNodeValue) {
            value = ((ByteNodeValue)nodeValue).getFormatted();
         } else if (nodeValue instanceof XmlElement) {
            // An element node yields a fixed marker text rather than its serialized content.
            value = StringConstants.elementValueText.get();
         } else {
            value = nodeValue.toString();
         }
      } catch (ParseException e) {
         Logger2.log(StringConstants.nodeReadFailedMessage.get() + e.toString());
      }

      return value;
   }

   // Serializes the element node and reopens it as a pull parser; falls back to a fixed document.
   private static XmlPullParser toXmlParser(XmlNode node) {
      Object parser = null;

      try {
         XmlSerializer prospectiveSerializer = XmlPullParserFactory.newInstance().newSerializer();
         StringWriter prospectiveXmlWriter = new StringWriter();
         prospectiveSerializer.setOutput(prospectiveXmlWriter);
         // Null arguments leave the encoding and standalone declaration out of the document
         // header.
         prospectiveSerializer.startDocument((String)null, (Boolean)null);
         // The node's content must be an XmlElement; any other content type throws a
         // ClassCastException, which none of these catches handle.
         XmlElement prospectiveElement = (XmlElement)node.getContent();
         prospectiveElement.write(prospectiveSerializer, node);
         prospectiveSerializer.endDocument();
         parser = XmlPullParserFactory.newInstance().newPullParser();
         ((XmlPullParser)parser).setInput(new StringReader(prospectiveXmlWriter.toString()));
      } catch (ParseException e) {
         Logger2.log(StringConstants.nodeReadFailedMessage.get() + e.toString());
      } catch (IOException e) {
         Logger2.log(StringConstants.serializerIoFailedMessage.get() + e.toString());
      } catch (XmlPullParserException e) {
         Logger2.log(StringConstants.serializerXmlFailedMessage.get() + e.toString());
      }

      if (parser == null) {
         try {
            parser = XmlPullParserFactory.newInstance().newPullParser();
            ((XmlPullParser)parser).setInput(new StringReader(StringConstants.fallbackXmlDocument.get()));
         } catch (XmlPullParserException e) {
            Logger2.log(StringConstants.fallbackParserFailedMessage.get() + e.toString());
         }
      }

      return (XmlPullParser)parser;
   }

   private static String getNodeName(XmlNode node) {
      if (node == null) {
         return null;
      } else {
         // Gives the local part of the tag's name; a null node gives null.
         return node.getTag().getName().getLocalPart();
      }
   }

   private static List<DeposeToWelviToPresenter> loadListFromFile(String filename) {
      FileInputStream stream = null;

      try {
         File f = new File(filename);
         stream = new FileInputStream(f);
      } catch (FileNotFoundException e) {
      }

      // A missing file gives null without a log entry. The opened stream is handed to the parser
      // and closed here once parsing ends.
      if (stream == null) {
         return null;
      }

      try {
         return parseStreamToList(stream);
      } finally {
         try {
            stream.close();
         } catch (IOException e) {
         }
      }
   }

   private static List<DeposeToWelviToPresenter> loadListFromBytes(byte[] rawBytes) {
      // A null or zero-length array returns null without calling the parser.
      return rawBytes != null && rawBytes.length != 0 ? parseStreamToList(new ByteArrayInputStream(rawBytes)) : null;
   }

   private static int countItems(List<DeposeToWelviToPresenter> xmlList) {
      // The list must be non-null.
      return xmlList.size();
   }

   private static DeposeToWelviToPresenter getItemAt(List<DeposeToWelviToPresenter> xmlList, int index) {
      // An index past the end gives null, but a negative index still makes List.get throw.
      if (xmlList.size() <= index) {
         return null;
      } else {
         DeposeToWelviToPresenter item = (DeposeToWelviToPresenter)xmlList.get(index);
         return item;
      }
   }

   private static Object[] toObjectArray(DeposeToWelviToPresenter xml) {
      if (xml == null) {
         return null;
      } else {
         // Returns the item's children as a new array, for use with arrayLength and getElementAt.
         return xml.getItems().toArray();
      }
   }

   private static int arrayLength(Object[] nodes) {
      // Treats null from toObjectArray as an empty array.
      return nodes == null ? 0 : nodes.length;
   }

   private static XmlNode getElementAt(Object[] nodes, int index) {
      XmlNode result = null;
      // Only the upper bound is checked. Each element must be an XmlNode, or the cast throws.
      if (nodes.length > index) {
         result = (XmlNode)nodes[index];
      }

      return result;
   }

   private static String getValueString(XmlNode value) {
      if (value == null) {
         return null;
      } else {
         String valueString = value.getValue();
         return valueString;
      }
   }

   private static XmlNode parseNode(InputStream stream, String rootTagName) {
      XmlNode node;
      try {
         // The factory builds the nodes, and rootTagName names the root element expected.
         node = ForeignTransferViewModel2.parse(stream, new XmlNodeFactory(), rootTagName);
         return node;
      } catch (Exception e) {
         String message = e.getMessage();
         // Any failure is logged with its message, which may be null, and gives a null node.
         Logger2.log(message);
         node = null;
         return node;
      }
   }
}
