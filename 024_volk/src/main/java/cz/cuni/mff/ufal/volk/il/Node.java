/*
 * Immutable tree node for the IL: a word, string attributes and named lists of child nodes. The
 * constructor copies the given maps and child lists into unmodifiable collections, so later
 * changes to the caller's maps do not reach the node. toString gives a debug form, while toQtree
 * renders the whole subtree recursively as LaTeX qtree source, labelling each child with the key
 * it is stored under.
 */
package cz.cuni.mff.ufal.volk.il;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Node {
    
    private final String word;
    private final Map<String, String> attributes;
    private final Map<String, List<Node>> children;
    
    /**
     * word must be non-null; null attributes or children become empty maps. Child lists are
     * copied, but the Node objects in them are shared with the caller.
     */
    public Node(String word, Map<String, String> attributes, Map<String, List<Node>> children) {
        word.getClass();
        
        this.word = word;
        
        if (attributes == null)
            this.attributes = Collections.unmodifiableMap(new HashMap<String, String>(1));
        else
            this.attributes = Collections.unmodifiableMap(new HashMap<String, String>(attributes));
        
        if (children != null) {
            Map<String, List<Node>> auxch = new HashMap<String, List<Node>>(children.size());
    
            // Each list is copied and wrapped too, so the nested lists are read-only and not just
            // the outer map.
            for (Map.Entry<String, List<Node>> e : children.entrySet()) {
                auxch.put(e.getKey(), Collections.unmodifiableList(new ArrayList<Node>(e.getValue())));
            }
            
            this.children = Collections.unmodifiableMap(auxch);
        } else {
           this.children = Collections.unmodifiableMap(new HashMap<String, List<Node>>(1));
        }
    }

    public String getWord() {
        return word;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public Map<String, List<Node>> getChildren() {
        return children;
    }
    
    @Override
    public String toString() {
        return createString();
    }
    
    /**
     * Example: word "a_b", attributes {x=1} and no children give "\Tree
     * [.{\textbf{a\_b}\\$[$x=1$]$} ]"; the root gets no argument name.
     */
    public String toQtree() {
        return String.format("\\Tree %s", toQtreeImpl(null));
    }
    
    private String toQtreeImpl(String argName) {
        StringBuilder sb = new StringBuilder();
        
        toQtreeImpl(argName, sb);
               
        return sb.toString();
    }
    
    private void toQtreeImpl(String argName, StringBuilder sb) {
        
        sb.append(" [.{");
        
        if (argName != null) {
            sb.append(toLatexString(argName) + "\\\\");
        }
                        
        sb.append(String.format("\\textbf{%s}\\\\", toLatexString(word)));
        sb.append(getAttrString());
        sb.append("}");
        
        // Children are grouped by key in HashMap iteration order, so sibling order across keys is
        // not fixed; each child's label begins with its key.
        for (Map.Entry<String, List<Node>> childList : children.entrySet()) {
            String key = childList.getKey();
            
            for (Node child : childList.getValue()) {
                child.toQtreeImpl(key, sb);
            }
        }
        
        sb.append(" ]");
    }
    
    /**
     * Renders the attributes as "$[$k1=v1, k2=v2$]$", or "$[$$]$" when there are none; keys and
     * values must be non-null because toLatexString calls replace on them.
     */
    private String getAttrString() {
        StringBuilder sb = new StringBuilder();
                
        sb.append("$[$");
        
        boolean first = true;
        
        for (Map.Entry<String, String> e : attributes.entrySet()) {
            if (first)
                first = false;
            else
                sb.append(", ");
            
            sb.append(String.format("%s=%s", toLatexString(e.getKey()), toLatexString(e.getValue())));
        }
        
        sb.append("$]$");
        
        return sb.toString();
    }
    
    /**
     * Only underscores are escaped; other LaTeX special characters pass through unchanged.
     */
    private static String toLatexString(String s) {
        return s.replace("_", "\\_");
    }
    
    private String createString() {
        String attributeString = attributes.toString();
        String childrenString = children.toString();
        
        return String.format("node(%s, ATTRIBUTES:%s, CHILDREN:%s)", word, attributeString, childrenString);
    }
}
