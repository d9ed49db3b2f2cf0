/*
 * Represents one element of a parsed XML document as a mutable node with a name, text value,
 * attribute list, child list and parent link, all filled in through setters by XmlParser. Lookup
 * methods walk the child lists recursively: getNode and getAttribute match names ignoring case,
 * while getNodes and fillObjects match exactly and gather every hit in pre-order. Typed getters
 * convert the text value, and two dump methods render the subtree as pseudo-XML, either for
 * logging or as one unbroken string. Several methods use the child and attribute lists without a
 * null check, so both lists must be set before those methods are called.
 */
package com.evnovia.discount_business.network.base.respone.xmlTree;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the XML tree built by {@link XmlParser}.
 */
public class TreeNode {

    private static final String TAG = "XML";
    private TreeNode parent = null;
    private List<TreeNode> nodes = null;
    private String name = null;
    /**
     * Concatenated character data of this element, including any whitespace between its child
     * tags; null until text arrives.
     */
    private String value = null;
    private List<NodeAttribute> attributes = null;

    /*
     * Dumps the node and its children, one tag per line, indented by level.
     */
    private String dump(TreeNode that, int tab) {

        // Each opening tag lists attributes as name=value, each followed by a comma, and then the
        // node's text. A node with children gets its own line, each child one level deeper, and a
        // closing tag on a separate line, while a leaf closes on the same line. For example, a
        // leaf item at level 1 with attribute id 5 and text x renders as ".   <item
        // id=5,>x</item>".
        StringBuilder sb = new StringBuilder();
        String prestr = getTabLevel(tab);

        StringBuilder tagSb = new StringBuilder();
        tagSb.append("<");
        tagSb.append(that.getName());

        List<NodeAttribute> al = that.getAttributes();
        if (al.size() > 0) {
            tagSb.append(" ");
        }
        for (NodeAttribute ra : al) {
            tagSb.append(ra.getLocalName());
            tagSb.append("=");
            tagSb.append(ra.getValue());
            tagSb.append(",");
        }

        tagSb.append(">");

        if (that.getValue() != null && that.getValue().length() > 0) {
            tagSb.append(that.getValue());
        }

        if (that.nodes.size() > 0) {
            sb.append(prestr);
            sb.append(tagSb);
            sb.append("\n");
            for (TreeNode tn : that.nodes) {
                sb.append(dump(tn, tab + 1));
                sb.append("\n");
            }
            sb.append(prestr);
            sb.append("</");
            sb.append(that.getName());
            sb.append(">");
            sb.append("\n");
        } else {
            tagSb.append("</");
            tagSb.append(that.getName());
            tagSb.append(">");
            sb.append(prestr);
            sb.append(tagSb);
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * Dump the tree node without line breaks.
     *
     * @param that
     *         the root node
     * @param tab
     *         the indentation level
     * @return string representation of the root node
     */
    private StringBuilder dumpToSDTIDString(TreeNode that, int tab) {

        // A leaf whose value is null or empty has its value replaced by a single space, and the
        // change stays on the node, so later getValue calls return " " and the leaf renders as
        // <name> </name>.
        if (that != null) {
            // no value and no children - use a single space as value
            if (that.nodes.size() == 0
                    && (that.getValue() == null || that.getValue().equals(""))) {
                that.setValue(" ");
            }
        }

        String prestr = getTabLevel(tab);

        StringBuilder sb = new StringBuilder();

        StringBuilder tagSb = new StringBuilder();
        tagSb.append("<");
        tagSb.append(that.getName());

        List<NodeAttribute> al = that.getAttributes();
        if (al.size() > 0) {
            tagSb.append(" ");
        }
        for (NodeAttribute ra : al) {
            tagSb.append(ra.getLocalName());
            tagSb.append("=");
            tagSb.append(ra.getValue());
            tagSb.append(",");
        }

        tagSb.append(">");

        if (that.getValue() != null && that.getValue().length() > 0) {
            tagSb.append(that.getValue());
        }

        // Unlike dump, no newlines are added, but the level prefix is still inserted before each
        // opening tag and before a parent's closing tag.
        if (that.nodes.size() > 0) {
            sb.append(prestr);
            sb.append(tagSb);

            for (TreeNode tn : that.nodes) {
                sb.append(dumpToSDTIDString(tn, tab + 1));
            }
            sb.append(prestr);
            sb.append("</");
            sb.append(that.getName());
            sb.append(">");
        } else {
            tagSb.append("</");
            tagSb.append(that.getName());
            tagSb.append(">");
            sb.append(prestr);
            sb.append(tagSb);
        }
        return sb;
    }

    /**
     * The prefix is a dot followed by three spaces per level, so level 2 yields a dot and six
     * spaces.
     */
    private String getTabLevel(int tab) {

        StringBuilder sb = new StringBuilder();
        sb.append(".");
        for (int i = 0; i < tab; i++) {
            sb.append("   ");
        }
        return sb.toString();
    }


    /**
     * Empties this node's attributes, nulls its name and value, then does the same for each
     * descendant; the child lists stay in place, so the tree keeps its shape with blank nodes.
     */
    public void clear() {

        attributes.clear();
        value = null;
        name = null;
        for (TreeNode tn : nodes) {
            tn.clear();
        }
    }

    /**
     * Collects all descendants with the given name into the list.
     */
    public List<TreeNode> fillObjects(List<TreeNode> documentList, String objectParentName) {

        // A null list is replaced with a fresh one, so the first call may pass null and receive
        // the accumulating list back.
        if (documentList == null) {
            documentList = new ArrayList<TreeNode>();
        }

        for (TreeNode node : nodes) {

            // Matching is case sensitive, and each match is added before its own descendants are
            // searched, giving pre-order results; the node this is called on is never tested
            // itself.
            if (node.getName().equals(objectParentName)) {
                documentList.add(node);
            }
            documentList = node.fillObjects(documentList, objectParentName);
        }
        return documentList;
    }

    /**
     * @param attributeName
     * @return null if not exists
     */
    public NodeAttribute getAttribute(String attributeName) {

        // Returns the first attribute whose local name matches ignoring case; qualified names are
        // not consulted.
        for (NodeAttribute node : attributes) {
            if (node.getLocalName().equalsIgnoreCase(attributeName)) {
                return node;
            }
        }
        return null;
    }

    public String getAttributeValue(String name) {

        NodeAttribute unl = getAttribute(name);
        if (unl == null) {
            return null;
        } else {
            return unl.getValue();
        }
    }

    public List<NodeAttribute> getAttributes() {
        return attributes;
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any case, so anything else, including "
     * ", is false, while a missing value throws ClassCastException naming the element.
     */
    public boolean getBooleanValue() {
        if (value == null) {
            throw new ClassCastException("Element name = " + name);
        } else {
            return Boolean.parseBoolean(value);
        }
    }

    /**
     * Text that fails to parse yields 0 instead of an exception, unlike getFloatValue and
     * getIntegerValue, which let NumberFormatException escape.
     */
    public double getDoubleValue() {
        if (value == null) {
            throw new ClassCastException("Element name = " + name);
        } else {
            try {
                return Double.parseDouble(value);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    public float getFloatValue() {
        if (value == null) {
            throw new ClassCastException("Element name = " + name);
        } else {
            return Float.parseFloat(value);
        }
    }

    /**
     * Returns 0 if the node has no value!!!
     */
    public int getIntegerValue() throws ClassCastException {
        // Text such as " 12" still throws NumberFormatException, because Integer.parseInt does not
        // trim.
        if (value == null) {
            return 0;
        } else {
            return Integer.parseInt(value);
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Search recursive for a {@link TreeNode} with the specified name, ignoring case.
     *
     * @param name
     *         the name
     * @return the matching node, or null if not found.
     */
    public TreeNode getNode(String name) {

        // All direct children are checked before any subtree, then each child's whole subtree is
        // searched in turn, so a match three levels down under the first child wins over a match
        // two levels down under the second.
        TreeNode resultNode = null;
        for (TreeNode tn : nodes) {
            if (tn.getName().equalsIgnoreCase(name)) {
                resultNode = tn;
                break;
            }
        }

        if (resultNode != null) {
            return resultNode;
        }

        for (TreeNode tn : nodes) {
            resultNode = tn.getNode(name);
            if (resultNode != null) {
                return resultNode;
            }
        }
        return resultNode;
    }

    public String getNodeValue(String name) {

        TreeNode nd = getNode(name);
        if (nd == null) {
            return null;
        } else {
            return nd.getValue();
        }
    }

    /**
     * Returns all the nodes of a specific name.
     *
     * @param name
     *         the name to search as childs
     * @return an empty list if nothing found
     */
    public List<TreeNode> getNodes(String name) {

        // Unlike getNode, names must match exactly, and each match comes before its descendants'
        // matches; an exception stops the walk, is logged, and whatever was gathered so far is
        // returned.
        List<TreeNode> resultNodeList = new ArrayList<TreeNode>();
        try {
            for (TreeNode node : nodes) {
                if (node.getName().equals(name)) {
                    resultNodeList.add(node);
                }
                resultNodeList.addAll(node.getNodes(name));
            }
        } catch (Exception e) {
            Log.e("NGSNetwork", "StackTrace", e);
        }
        return resultNodeList;
    }

    public List<TreeNode> getNodes() {
        return nodes;
    }

    public TreeNode getParent() {
        return parent;
    }

    public String getValue() {
        return value;
    }

    /**
     * A null child list and an empty one both count as a leaf.
     */
    public boolean isLeaf() {
        if (nodes == null) {
            return true;
        } else {
            if (nodes.size() == 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void setAttributes(List<NodeAttribute> attributes) {
        this.attributes = attributes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNodes(List<TreeNode> nodes) {
        this.nodes = nodes;
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Logs the whole subtree at debug level under the XML tag, after a first line holding just a
     * dot.
     */
    public void dump() {
        final StringBuilder sb = new StringBuilder();
        sb.append(".");
        sb.append("\n");
        sb.append(dump(this, 0));

        Log.d(TAG, sb.toString());
    }

    public String dumpToSDTIDString() {
        return dumpToSDTIDString(this, 0).toString();
    }
}
