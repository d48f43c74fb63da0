package cz.cuni.mff.procasor.core.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import cz.cuni.mff.procasor.core.TypeProCase;
import cz.cuni.mff.procasor.core.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallableObject;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingContext;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingEventHandler;
import cz.cuni.mff.procasor.core.impl.runtime.Util;
import cz.cuni.mff.procasor.core.impl.runtime.ValidatableObject;
import cz.cuni.mff.procasor.core.impl.runtime.XMLSerializable;
import cz.cuni.mff.procasor.core.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implementation of interface {@link TypeProCase}.
 *
 */
public class TypeProCaseImpl implements TypeProCase, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

  /**
   * Holds the element text exactly as it was set or read, with no trimming or conversion on either
   * path; it stays null until one of those happens.
   */
  protected String _ProCaseText;

  public final static java.lang.Class version = (cz.cuni.mff.procasor.core.impl.JAXBVersion.class);

  public java.lang.String getProCaseText() {
    return _ProCaseText;
  }

  /**
   * Sets the value of the ProCaseText property.
   * 
   * @param value
   *     allowed object is
   *     {@link java.lang.String}
   */
  public void setProCaseText(java.lang.String value) {
    _ProCaseText = value;
  }

  public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
    return new TypeProCaseImpl.Unmarshaller(context);
  }

  /**
   * Writes the start tag and then closes the namespace and attribute phases, in that order and
   * before any text, even though none are declared. It then writes the text and the end tag. A
   * print failure is passed to Util.handlePrintConversionException, and endElement still runs if
   * that handler returns normally.
   */
  public void serializeBody(XMLSerializer context)
      throws SAXException
  {
    context.startElement("", "ProCase.text");
    context.endNamespaceDecls();
    context.endAttributes();
    try {
      context.text(_ProCaseText, "ProCaseText");
    } catch (Exception e) {
      Util.handlePrintConversionException(this, e, context);
    }
    context.endElement();
  }

  /**
   * Writes nothing, since serializeBody declares no attributes; serializeURIs below is empty in
   * the same way.
   */
  public void serializeAttributes(XMLSerializer context)
      throws SAXException
  {

  }

  public void serializeURIs(XMLSerializer context)
      throws SAXException
  {

  }

  /**
   * Resolves the interface by name only while the static cache is null and reuses the cached Class
   * afterwards; PRIMARY_INTERFACE_CLASS holds the same logic.
   */
  public Class getPrimaryInterface() {
    return (typeProCaseClass == null)?(typeProCaseClass = loadClass("cz.cuni.mff.procasor.core.TypeProCase")):typeProCaseClass;
  }

  /**
   * The grammar is deserialized once and kept in a static field. Each call still builds a new
   * REDocumentDeclaration over that shared grammar, so each validator is separate while the
   * grammar is reused.
   */
  public DocumentDeclaration createRawValidator() {
    if (schemaFragment == null) {
      schemaFragment = SchemaDeserializer.deserialize("");
    }
    return new REDocumentDeclaration(schemaFragment);
  }

  private static Grammar schemaFragment;
  static private java.lang.Class typeProCaseClass;
  static private java.lang.Class PRIMARY_INTERFACE_CLASS() {
    return (typeProCaseClass == null)?(typeProCaseClass = loadClass("cz.cuni.mff.procasor.core.TypeProCase")):typeProCaseClass;
  }

  /**
   * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the lazy
   * getters need no throws clause.
   */
  static java.lang.Class loadClass(java.lang.String className) {
    try {
      return java.lang.Class.forName(className);
    } catch (java.lang.ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Non-static inner class, so owner() and eatText1 reach the enclosing TypeProCaseImpl directly.
   * State 0 accepts the opening ProCase.text element, 1 waits for its text, 2 waits for the
   * closing tag, and 3 hands every later event back to the parent handler.
   */
  public class Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
  {


    public Unmarshaller(UnmarshallingContext context) {
      super(context, "----");
    }

    /**
     * Lets a caller begin in a given state by overwriting it after the normal constructor has run.
     */
    protected Unmarshaller(UnmarshallingContext context, int startState) {
      this(context);
      state = startState;
    }

    public Object owner() {
      return TypeProCaseImpl.this;
    }

    public void enterElement(java.lang.String $__uri, java.lang.String $__local, java.lang.String $__qname, Attributes $attrs)
        throws SAXException
    {
      switch (state) {
        case  3 :
          revertToParentFromEnterElement($__uri, $__local, $__qname, $attrs);
          return ;
        case  0 :
          // Uses a reference comparison, so only String instances identical to these literals,
          // such as interned names, match. Any other element falls through to super.enterElement.
          if (("ProCase.text" == $__local)&&("" == $__uri)) {
            // Pushed here and popped when the matching end tag arrives in state 2, which keeps the
            // context's attribute stack balanced.
            context.pushAttributes($attrs, true);
            state = 1;
            return ;
          }
          break;
      }
      super.enterElement($__uri, $__local, $__qname, $attrs);
    }

    public void leaveElement(java.lang.String $__uri, java.lang.String $__local, java.lang.String $__qname)
        throws SAXException
    {
      switch (state) {
        case  3 :
          revertToParentFromLeaveElement($__uri, $__local, $__qname);
          return ;
        case  2 :
          if (("ProCase.text" == $__local)&&("" == $__uri)) {
            context.popAttributes();
            // From state 3 every event is reverted to the parent, so this handler does no further
            // work after the closing tag.
            state = 3;
            return ;
          }
          break;
      }
      super.leaveElement($__uri, $__local, $__qname);
    }

    public void enterAttribute(java.lang.String $__uri, java.lang.String $__local, java.lang.String $__qname)
        throws SAXException
    {
      switch (state) {
        case  3 :
          revertToParentFromEnterAttribute($__uri, $__local, $__qname);
          return ;
        default:
          super.enterAttribute($__uri, $__local, $__qname);
          return ;
      }
    }

    public void leaveAttribute(java.lang.String $__uri, java.lang.String $__local, java.lang.String $__qname)
        throws SAXException
    {
      switch (state) {
        case  3 :
          revertToParentFromLeaveAttribute($__uri, $__local, $__qname);
          return ;
        default:
          super.leaveAttribute($__uri, $__local, $__qname);
          return ;
      }
    }

    public void handleText(java.lang.String value)
        throws SAXException
    {
      // Text in state 0 or 2 matches no case and is dropped without effect. A RuntimeException
      // thrown while storing or reverting goes to handleUnexpectedTextException.
      try {
        switch (state) {
          case  1 :
            eatText1(value);
            // Moving to state 2 after the first text event keeps only that chunk; any further text
            // before the end tag reaches state 2 and is dropped.
            state = 2;
            return ;
          case  3 :
            revertToParentFromText(value);
            return ;
        }
      } catch (java.lang.RuntimeException e) {
        handleUnexpectedTextException(value, e);
      }
    }

    private void eatText1(java.lang.String value)
        throws SAXException
    {
      try {
        // Stores the raw string with no parse step; the catch routes any exception to
        // handleParseConversionException.
        _ProCaseText = value;
      } catch (java.lang.Exception e) {
        handleParseConversionException(e);
      }
    }

  }

}
