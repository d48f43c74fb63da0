/*
 * Converts the Entity XML element to and from an EntityImpl object for the JAXB runtime.
 * serializeBody writes an Entity start tag around the URIs, attributes and content that
 * TypeEntityImpl writes. The inner Unmarshaller reads the same shape back as a state machine:
 * state 0 expects the Entity start tag. State 1 hands the four Entity.* attributes and the
 * Entity.name child to a TypeEntityImpl unmarshaller, which hands control back in state 2. State 2
 * expects the Entity end tag, and in state 3 every later event goes back to the parent handler.
 * getPrimaryInterface and createRawValidator fill static caches on first use.
 */
package cz.cuni.mff.procasor.core.impl;

import com.sun.xml.bind.JAXBObject;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallableObject;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingContext;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingEventHandler;
import cz.cuni.mff.procasor.core.impl.runtime.ValidatableObject;
import cz.cuni.mff.procasor.core.impl.runtime.XMLSerializable;
import cz.cuni.mff.procasor.core.impl.runtime.XMLSerializer;

public class EntityImpl extends TypeEntityImpl implements Entity,com.sun.xml.bind.RIElement,JAXBObject,UnmarshallableObject,XMLSerializable,ValidatableObject
{
  /**
   * Points at the JAXBVersion class, which holds the runtime version string.
   */
  public static final java.lang.Class version=(cz.cuni.mff.procasor.core.impl.JAXBVersion.class);
  /**
   * Cache for the Entity interface, shared by PRIMARY_INTERFACE_CLASS and getPrimaryInterface and
   * filled by whichever runs first.
   */
  static java.lang.Class entityClass;
  
  /**
   * Built once by the first createRawValidator call, then reused by every later validator.
   */
  private static com.sun.msv.grammar.Grammar schemaFragment;
  /**
   * Looks the interface up by name only while entityClass is null, so later calls return the
   * cached Class.
   */
  private static final java.lang.Class PRIMARY_INTERFACE_CLASS(){
    return (entityClass==null)?(entityClass=classForName("cz.cuni.mff.procasor.core.Entity")):entityClass;
  }
  
  /**
   * This method and ____jaxb_ri____getLocalName give the element's qualified name as a pair.
   */
  public java.lang.String ____jaxb_ri____getNamespaceURI(){
    return "";
  }
  
  public java.lang.String ____jaxb_ri____getLocalName(){
    return "Entity";
  }
  
  /**
   * Each call gives a new handler bound to this instance, so unmarshalled values land in this
   * object.
   */
  public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context){
    return new EntityImpl.Unmarshaller(context);
  }
  
  /**
   * The order is required by the serializer: namespace declarations, then attributes, then
   * content, each stage closed before the next starts.
   */
  public void serializeBody(XMLSerializer context)
      throws org.xml.sax.SAXException
  {
    context.startElement("","Entity");
    super.serializeURIs(context);
    context.endNamespaceDecls();
    super.serializeAttributes(context);
    context.endAttributes();
    super.serializeBody(context);
    context.endElement();
  }
  
  /**
   * Left empty because the inherited attributes are written inside the Entity start tag by
   * serializeBody, so nothing is added to an enclosing element.
   */
  public void serializeAttributes(XMLSerializer context)
      throws org.xml.sax.SAXException
  {
    
  }
  
  public void serializeURIs(XMLSerializer context)
      throws org.xml.sax.SAXException
  {
    
  }
  
  /**
   * Same lazy lookup as PRIMARY_INTERFACE_CLASS, sharing the entityClass cache.
   */
  public java.lang.Class getPrimaryInterface(){
    return (entityClass==null)?(entityClass=classForName("cz.cuni.mff.procasor.core.Entity")):entityClass;
  }
  
  /**
   * Each call wraps the cached grammar in a new REDocumentDeclaration, so validators share the
   * grammar.
   */
  public com.sun.msv.verifier.DocumentDeclaration createRawValidator(){
    if(schemaFragment==null){
      schemaFragment=com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
        ""
      );
    }
    return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
  }
  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers
   * need no try block.
   */
  static java.lang.Class classForName(java.lang.String className){
    try{
      return java.lang.Class.forName(className);
    }catch(java.lang.ClassNotFoundException e){
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
  public EntityImpl()
  {
    super();
  }
  public class Unmarshaller
      extends AbstractUnmarshallingEventHandlerImpl
  {
    
    public Unmarshaller(UnmarshallingContext context){
      super(context,"----");
    }
    
    /**
     * Lets a handler resume partway through the state machine instead of at state 0.
     */
    protected Unmarshaller(UnmarshallingContext context, int startState){
      this(context);
      state=startState;
    }
    
    /**
     * Names the object being filled: the EntityImpl that created this handler.
     */
    public java.lang.Object owner(){
      return EntityImpl.this;
    }
    
    public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
        throws org.xml.sax.SAXException
    {
      int idx;
      switch (state) {
        case  0 :
          // Strings are compared with ==, so the context must pass interned names; an equal but
          // distinct String would not match.
          if (("Entity" == ___local)&&("" == ___uri)) {
            // The start tag's attributes are pushed here, and state 2 pops them at the end tag.
            context.pushAttributes(__atts,false);
            state = 1;
            return ;
          }
          break;
        case  1 :
          // Each pending Entity.* attribute is consumed and the event is passed again to the
          // current handler, so the attributes are handled before the child element.
          idx = context.getAttribute("","Entity.children");
          if (idx >= 0) {
            context.consumeAttribute(idx);
            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
            return ;
          }
          idx = context.getAttribute("","Entity.id");
          if (idx >= 0) {
            context.consumeAttribute(idx);
            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
            return ;
          }
          idx = context.getAttribute("","Entity.parent");
          if (idx >= 0) {
            context.consumeAttribute(idx);
            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
            return ;
          }
          idx = context.getAttribute("","Entity.registered");
          if (idx >= 0) {
            context.consumeAttribute(idx);
            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
            return ;
          }
          if (("Entity.name" == ___local)&&("" == ___uri)) {
            // The TypeEntityImpl unmarshaller reads the child, and this handler resumes in state 2
            // when it finishes.
            spawnHandlerFromEnterElement((((TypeEntityImpl) EntityImpl.this).new Unmarshaller(context)),2,___uri,___local,___qname,__atts);
            return ;
          }
          break;
        case  3 :
          // Reading is complete, so the event belongs to the enclosing element's handler.
          revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
          return ;
      }
      // Any event no case accepted falls through to the base class.
      super.enterElement(___uri, ___local, ___qname, __atts);
    }
    
    public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
        throws org.xml.sax.SAXException
    {
      int idx;
      switch (state) {
        // Same attribute draining as in enterElement, so an end tag cannot skip a pending
        // attribute.
        case  1 :
          idx = context.getAttribute("","Entity.children");
          if (idx >= 0) {
            context.consumeAttribute(idx);
            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
            return ;
          }
          idx = context.getAttribute("","Entity.id");
          if (idx >= 0) {
            context.consumeAttribute(idx);
            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
            return ;
          }
          idx = context.getAttribute("","Entity.parent");
          if (idx >= 0) {
            context.consumeAttribute(idx);
            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
            return ;
          }
          idx = context.getAttribute("","Entity.registered");
          if (idx >= 0) {
            context.consumeAttribute(idx);
            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
            return ;
          }
          break;
        case  2 :
          // Closing Entity pops the attributes pushed in state 0 and marks reading done.
          if (("Entity" == ___local)&&("" == ___uri)) {
            context.popAttributes();
            state = 3;
            return ;
          }
          break;
        case  3 :
          revertToParentFromLeaveElement(___uri, ___local, ___qname);
          return ;
      }
      super.leaveElement(___uri, ___local, ___qname);
    }
    
    public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
        throws org.xml.sax.SAXException
    {
      switch (state) {
        case  1 :
          // Any of the four attributes starts a TypeEntityImpl unmarshaller that reads it, with
          // state 2 as the state to resume in.
          if (("Entity.children" == ___local)&&("" == ___uri)) {
            spawnHandlerFromEnterAttribute((((TypeEntityImpl) EntityImpl.this).new Unmarshaller(context)),2,___uri,___local,___qname);
            return ;
          }
          if (("Entity.id" == ___local)&&("" == ___uri)) {
            spawnHandlerFromEnterAttribute((((TypeEntityImpl) EntityImpl.this).new Unmarshaller(context)),2,___uri,___local,___qname);
            return ;
          }
          if (("Entity.parent" == ___local)&&("" == ___uri)) {
            spawnHandlerFromEnterAttribute((((TypeEntityImpl) EntityImpl.this).new Unmarshaller(context)),2,___uri,___local,___qname);
            return ;
          }
          if (("Entity.registered" == ___local)&&("" == ___uri)) {
            spawnHandlerFromEnterAttribute((((TypeEntityImpl) EntityImpl.this).new Unmarshaller(context)),2,___uri,___local,___qname);
            return ;
          }
          break;
        case  3 :
          revertToParentFromEnterAttribute(___uri, ___local, ___qname);
          return ;
      }
      super.enterAttribute(___uri, ___local, ___qname);
    }
    
    public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
        throws org.xml.sax.SAXException
    {
      int idx;
      switch (state) {
        // Drains pending attributes the same way before an attribute ends.
        case  1 :
          idx = context.getAttribute("","Entity.children");
          if (idx >= 0) {
            context.consumeAttribute(idx);
            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
            return ;
          }
          idx = context.getAttribute("","Entity.id");
          if (idx >= 0) {
            context.consumeAttribute(idx);
            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
            return ;
          }
          idx = context.getAttribute("","Entity.parent");
          if (idx >= 0) {
            context.consumeAttribute(idx);
            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
            return ;
          }
          idx = context.getAttribute("","Entity.registered");
          if (idx >= 0) {
            context.consumeAttribute(idx);
            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
            return ;
          }
          break;
        case  3 :
          revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
          return ;
      }
      super.leaveAttribute(___uri, ___local, ___qname);
    }
    
    /**
     * Text in state 0 or 2 matches no case and is ignored, since there is no fall back to the base
     * class.
     */
    public void handleText(java.lang.String value)
        throws org.xml.sax.SAXException
    {
      try {
        int idx;
        switch (state) {
          case  1 :
            // Pending attributes are drained before text is passed on, as in the other handlers.
            idx = context.getAttribute("","Entity.children");
            if (idx >= 0) {
              context.consumeAttribute(idx);
              context.getCurrentHandler().text(value);
              return ;
            }
            idx = context.getAttribute("","Entity.id");
            if (idx >= 0) {
              context.consumeAttribute(idx);
              context.getCurrentHandler().text(value);
              return ;
            }
            idx = context.getAttribute("","Entity.parent");
            if (idx >= 0) {
              context.consumeAttribute(idx);
              context.getCurrentHandler().text(value);
              return ;
            }
            idx = context.getAttribute("","Entity.registered");
            if (idx >= 0) {
              context.consumeAttribute(idx);
              context.getCurrentHandler().text(value);
              return ;
            }
            break;
          case  3 :
            revertToParentFromText(value);
            return ;
        }
      }
      catch (java.lang.RuntimeException e) {
        // Runtime errors while converting text are reported through the context instead of
        // escaping the SAX callback.
        handleUnexpectedTextException(value,e);
      }
    }
    
  }
  
}
