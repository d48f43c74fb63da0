/*
 * Maps a use-case model between XML and Java objects: an element with optional UseCaseModel.id and
 * UseCaseModel.suD attributes, then UseCaseModel.description, UseCaseModel.name,
 * UseCaseModel.useCaseExpression and UseCaseModel.useCases child elements in that fixed order.
 * Reading is driven by SAX-style callbacks into the inner Unmarshaller state machine, which fills
 * the protected fields. At the useCases element it hands control to a second state machine in
 * UseCaseModelUseCasesTypeImpl, which collects each UseCase child into a lazily created list.
 * Writing goes through serializeURIs, serializeAttributes and serializeBody, which emit the same
 * names in the same order the reader expects. Class objects and parsed grammars are cached in
 * static fields shared by all instances.
 */
package cz.cuni.mff.procasor.core.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.marshaller.IdentifiableObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import cz.cuni.mff.procasor.core.TypeUseCaseModel;
import cz.cuni.mff.procasor.core.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallableObject;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingContext;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingEventHandler;
import cz.cuni.mff.procasor.core.impl.runtime.Util;
import cz.cuni.mff.procasor.core.impl.runtime.ValidatableObject;
import cz.cuni.mff.procasor.core.impl.runtime.XMLSerializable;
import cz.cuni.mff.procasor.core.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.Element;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Holds the model's state in plain protected fields that both the accessors and the inner
 * Unmarshaller write directly, so a read document and setter calls end up in the same place.
 */
public class TypeUseCaseModelImpl
    implements TypeUseCaseModel, JAXBObject, UnmarshallableObject, XMLSerializable, IdentifiableObject, ValidatableObject
{

    /**
     * Written as an ID attribute and returned by ____jaxb____getId; when read, it is the
     * whitespace-collapsed value that eatText2 registered in the context's id table.
     */
    protected String _UseCaseModelId;
    protected String _UseCaseModelDescription;
    /**
     * Once the useCases element has been read this is always a UseCaseModelUseCasesTypeImpl, even
     * when the element has no UseCase children, because state 16 spawns the list handler on every
     * event including the closing tag.
     */
    protected TypeUseCaseModel.UseCaseModelUseCasesType _UseCaseModelUseCases;
    /**
     * Typed as Object, but serializeAttributes casts it to IdentifiableObject to write an IDREF;
     * when read, it is set only once the patcher registered by eatText1 runs.
     */
    protected Object _UseCaseModelSuD;
    protected String _UseCaseModelUseCaseExpression;
    protected String _UseCaseModelName;

    /**
     * Assigned once in the static initializer to the JAXBVersion class, loaded through
     * classForName.
     */
    public final static Class version;

    /**
     * Same lazy lookup as getPrimaryInterface, sharing the typeUseCaseModelClass cache, so
     * whichever runs first loads the class and the other reuses it.
     */
    private final static Class PRIMARY_INTERFACE_CLASS()
    {
        if (typeUseCaseModelClass == null) {
            typeUseCaseModelClass = classForName("cz.cuni.mff.procasor.core.TypeUseCaseModel");
        }
        return typeUseCaseModelClass;
    }

    public String getUseCaseModelId()
    {
        return _UseCaseModelId;
    }

    public void setUseCaseModelId(String value)
    {
        _UseCaseModelId = value;
    }

    public String getUseCaseModelDescription()
    {
        return _UseCaseModelDescription;
    }

    public void setUseCaseModelDescription(String value)
    {
        _UseCaseModelDescription = value;
    }

    public TypeUseCaseModel.UseCaseModelUseCasesType getUseCaseModelUseCases()
    {
        return _UseCaseModelUseCases;
    }

    public void setUseCaseModelUseCases(TypeUseCaseModel.UseCaseModelUseCasesType value)
    {
        _UseCaseModelUseCases = value;
    }

    public Object getUseCaseModelSuD()
    {
        return _UseCaseModelSuD;
    }

    /**
     * A value that does not implement IdentifiableObject is accepted here but makes the cast in
     * serializeAttributes throw, which is then routed to Util.handlePrintConversionException.
     */
    public void setUseCaseModelSuD(Object value)
    {
        _UseCaseModelSuD = value;
    }

    public String getUseCaseModelUseCaseExpression()
    {
        return _UseCaseModelUseCaseExpression;
    }

    public void setUseCaseModelUseCaseExpression(String value)
    {
        _UseCaseModelUseCaseExpression = value;
    }

    public String getUseCaseModelName()
    {
        return _UseCaseModelName;
    }

    public void setUseCaseModelName(String value)
    {
        _UseCaseModelName = value;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so unmarshalling fills this
     * object's fields rather than creating a new model.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return (new TypeUseCaseModelImpl.Unmarshaller(context));
    }

    /**
     * Writes the four child elements in the order the Unmarshaller requires (description, name,
     * useCaseExpression, useCases); reordering these blocks would produce documents that this
     * class's own reader rejects. Each element follows the serializer's sequence: start element,
     * namespace declarations, attributes, then content.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Text-only children declare no namespaces or attributes, so the start is closed straight
        // away with endNamespaceDecls and endAttributes.
        context.startElement("", "UseCaseModel.description");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A conversion failure is passed to Util.handlePrintConversionException instead of
            // aborting, so the element is still closed by endElement below.
            context.text(_UseCaseModelDescription, "UseCaseModelDescription");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "UseCaseModel.name");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_UseCaseModelName, "UseCaseModelName");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "UseCaseModel.useCaseExpression");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_UseCaseModelUseCaseExpression, "UseCaseModelUseCaseExpression");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // The use-case list contributes to three phases of its wrapper element in turn: its
        // namespace URIs, its attributes, then its body. This matches the order the list's
        // serializeURIs, serializeAttributes and serializeBody are written for.
        context.startElement("", "UseCaseModel.useCases");
        context.childAsURIs(((JAXBObject) _UseCaseModelUseCases), "UseCaseModelUseCases");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _UseCaseModelUseCases), "UseCaseModelUseCases");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _UseCaseModelUseCases), "UseCaseModelUseCases");
        context.endElement();
    }

    /**
     * Each attribute is emitted only when its field is non-null, which matches the reader treating
     * both attributes as optional.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_UseCaseModelId!= null) {
            context.startAttribute("", "UseCaseModel.id");
            try {
                // context.onID receives this object along with the id, so the serializer can
                // associate the written ID with the object that other objects reference.
                context.text(context.onID(this, _UseCaseModelId), "UseCaseModelId");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_UseCaseModelSuD!= null) {
            context.startAttribute("", "UseCaseModel.suD");
            try {
                // The referenced object is written by its identifier through onIDREF; if suD is
                // not an IdentifiableObject the cast throws inside the try and is handled like any
                // other conversion error.
                context.text(context.onIDREF(((IdentifiableObject) _UseCaseModelSuD)), "UseCaseModelSuD");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Empty because every element and attribute this class writes uses the empty namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Supplies the identifier through the IdentifiableObject interface; it is the same value
     * serializeAttributes writes as the UseCaseModel.id attribute.
     */
    public String ____jaxb____getId() {
        return _UseCaseModelId;
    }

    /**
     * Loads the TypeUseCaseModel interface on first use and caches it in the shared static field;
     * a missing class surfaces as NoClassDefFoundError from classForName.
     */
    public Class getPrimaryInterface() {
        if (typeUseCaseModelClass == null) {
            typeUseCaseModelClass = classForName("cz.cuni.mff.procasor.core.TypeUseCaseModel");
        }
        return typeUseCaseModelClass;
    }

    /**
     * Parsed lazily by createRawValidator and then shared by every instance of this class.
     */
    private static Grammar schemaFragment;

    /**
     * The grammar is deserialized only on the first call; each later call wraps the cached grammar
     * in a new REDocumentDeclaration, so callers never share a declaration object.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Holds the ordered list of use cases under the UseCaseModel.useCases element and has its own
     * reader and writer for that list.
     */
    public static class UseCaseModelUseCasesTypeImpl
        implements TypeUseCaseModel.UseCaseModelUseCasesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Stays null until _getUseCase is first called; the serialize methods test for null and
         * treat it as an empty list.
         */
        protected ListImpl _UseCase;

        /**
         * Reuses the outer class's cached JAXBVersion class when it is already loaded, otherwise
         * loads it and stores it in that same shared field.
         */
        public final static Class version = ((jaxbVersionClass == null)?(jaxbVersionClass = classForName("cz.cuni.mff.procasor.core.impl.JAXBVersion")):jaxbVersionClass);

        private final static Class PRIMARY_INTERFACE_CLASS()
        {
            if (useCaseModelUseCasesTypeClass == null) {
                useCaseModelUseCasesTypeClass = classForName("cz.cuni.mff.procasor.core.TypeUseCaseModel$UseCaseModelUseCasesType");
            }
            return useCaseModelUseCasesTypeClass;
        }

        /**
         * Creates the backing ListImpl over an ArrayList on first access, so the getter and the
         * unmarshaller never see null.
         */
        protected ListImpl _getUseCase() {
            if (_UseCase == null) {
                _UseCase = new ListImpl(new ArrayList());
            }
            return _UseCase;
        }

        /**
         * Returns the stored list itself, so items added through the returned List become part of
         * this object and are written by serializeBody.
         */
        public List getUseCase() {
            return _getUseCase();
        }

        /**
         * Each call returns a new handler that appends to this instance's list.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
        {
            return (new TypeUseCaseModelImpl.UseCaseModelUseCasesTypeImpl.Unmarshaller(context));
        }

        /**
         * Writes each item in list order. An item that is an Element writes its whole element
         * itself; any other item is wrapped in a UseCase element built here. For the list [a (an
         * Element), b (not)], a goes through childAsBody and idx becomes 1; b gets a UseCase start
         * tag, its URIs, its attributes and its body, idx becomes 2, and the loop stops at len 2.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            {
                int idx = 0;
                // The length is read once before the loop, and a null list counts as zero items.
                int len = ((_UseCase == null)? 0 : _UseCase.size());
                while (idx!= len) {
                    // Every item is cast to JAXBObject, so the list is expected to hold only
                    // objects of that kind.
                    if (_UseCase.get(idx) instanceof Element) {
                        context.childAsBody(((JAXBObject) _UseCase.get(idx++)), "UseCase");
                    } else {
                        context.startElement("", "UseCase");
                        {
                            // Copies of idx are used for the URI and attribute passes, so the same
                            // item is visited three times while idx advances only once, at the
                            // childAsBody call.
                            int idx_1 = idx;
                            context.childAsURIs(((JAXBObject)_UseCase.get(idx_1++)), "UseCase");
                        }
                        context.endNamespaceDecls();
                        {
                            int idx_0 = idx;
                            context.childAsAttributes(((JAXBObject)_UseCase.get(idx_0++)), "UseCase");
                        }
                        context.endAttributes();
                        context.childAsBody(((JAXBObject)_UseCase.get(idx++)), "UseCase");
                        context.endElement();
                    }
                }
            }
        }

        /**
         * Only Element items add attributes at this level; other items are skipped here because
         * their attributes go on the UseCase wrapper that serializeBody builds for them.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            {
                int idx = 0;
                int len = ((_UseCase == null)? 0 : _UseCase.size());
                while (idx!= len) {
                    // Incrementing inside get(idx++) is what moves the loop forward for Element
                    // items; the else branch advances past the others.
                    if (_UseCase.get(idx) instanceof Element) {
                        context.childAsAttributes(((JAXBObject) _UseCase.get(idx++)), "UseCase");
                    } else {
                        idx += 1;
                    }
                }
            }
        }

        /**
         * Mirrors serializeAttributes: only Element items contribute namespace URIs to the
         * enclosing element, and the rest are stepped over.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            {
                int idx = 0;
                int len = ((_UseCase == null)? 0 : _UseCase.size());
                while (idx!= len) {
                    if (_UseCase.get(idx) instanceof Element) {
                        context.childAsURIs(((JAXBObject) _UseCase.get(idx++)), "UseCase");
                    } else {
                        idx += 1;
                    }
                }
            }
        }

        public Class getPrimaryInterface() {
            if (useCaseModelUseCasesTypeClass == null) {
                useCaseModelUseCasesTypeClass = classForName("cz.cuni.mff.procasor.core.TypeUseCaseModel$UseCaseModelUseCasesType");
            }
            return useCaseModelUseCasesTypeClass;
        }

        private static Grammar schemaFragment;

        /**
         * Same lazy grammar cache as the outer class, but held in this class's own static field.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * Reads the children of UseCaseModel.useCases. States: 0 at start, 3 after zero or more
         * UseCase items, 1 inside a UseCase wrapper, 2 after its content. For two UseCase
         * children, the outer handler passes the first enterElement here in state 0, a UseCaseImpl
         * child is appended, the handler resumes in 3, the second is appended the same way, and
         * the closing useCases tag in state 3 returns control to the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * Lets a caller start the machine in a chosen state instead of 0.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Returns the enclosing list object, the one this handler appends to.
             */
            public Object owner() {
                return UseCaseModelUseCasesTypeImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                outer:
                while (true) {
                    switch (state) {
                        // On a UseCase element a UseCaseImpl child handler is spawned with this
                        // event; the item it builds is appended to the list and this handler
                        // resumes in state 3 once the child finishes.
                        case  0 : 
                            if (("UseCase" == ___local)&&("" == ___uri)) {
                                UseCaseModelUseCasesTypeImpl.this._getUseCase().add(((UseCaseImpl)spawnChildFromEnterElement(((useCaseImplClass == null)?(useCaseImplClass = classForName("cz.cuni.mff.procasor.core.impl.UseCaseImpl")):useCaseImplClass), 3, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("UseCase" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            // Any other element means the list may be empty, so the state moves to
                            // 3 and the same event is re-examined there.
                            state = 3;
                            continue outer;
                        case  3 : 
                            if (("UseCase" == ___local)&&("" == ___uri)) {
                                UseCaseModelUseCasesTypeImpl.this._getUseCase().add(((UseCaseImpl)spawnChildFromEnterElement(((useCaseImplClass == null)?(useCaseImplClass = classForName("cz.cuni.mff.procasor.core.impl.UseCaseImpl")):useCaseImplClass), 3, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("UseCase" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            // An element that is not UseCase ends the list, and the event is
                            // handed back to the parent handler.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        case  1 : 
                            {
                                // A pending UseCase.UseCaseModel attribute is consumed from the
                                // context, and the event is re-dispatched to the context's current
                                // handler instead of being handled in this state.
                                int ai = context.getAttribute("", "UseCase.UseCaseModel");
                                if (ai>= 0) {
                                    context.consumeAttribute(ai);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                            }
                            {
                                int ai = context.getAttribute("", "UseCase.id");
                                if (ai>= 0) {
                                    context.consumeAttribute(ai);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                            }
                            // A UseCase.description element starts a TypeUseCaseImpl item that is
                            // appended to the list; this handler resumes in state 2, where the
                            // closing UseCase tag is expected.
                            if (("UseCase.description" == ___local)&&("" == ___uri)) {
                                UseCaseModelUseCasesTypeImpl.this._getUseCase().add(((TypeUseCaseImpl)spawnChildFromEnterElement(((typeUseCaseImplClass == null)?(typeUseCaseImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl")):typeUseCaseImplClass), 2, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            break;
                    }
                    // Events no state accepted fall through to the base class handler.
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
                }
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                outer:
                while (true) {
                    switch (state) {
                        case  0 : 
                            // Closing the list element before any item leaves the list empty;
                            // moving to 3 lets that state return control to the parent.
                            state = 3;
                            continue outer;
                        case  2 : 
                            // Closing the UseCase wrapper pops the attributes pushed when it
                            // opened and returns to state 3, ready for another item.
                            if (("UseCase" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            break;
                        case  3 : 
                            // The end of the enclosing element is handed back to the parent, which
                            // then sees the same closing tag in its own state.
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        case  1 : 
                            {
                                int ai = context.getAttribute("", "UseCase.UseCaseModel");
                                if (ai>= 0) {
                                    context.consumeAttribute(ai);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                            }
                            {
                                int ai = context.getAttribute("", "UseCase.id");
                                if (ai>= 0) {
                                    context.consumeAttribute(ai);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                            }
                            break;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
                }
            }

            /**
             * The attribute callbacks follow the same pattern: state 0 falls into 3, state 3 gives
             * the event back to the parent, and state 1 handles the UseCase attributes.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                outer:
                while (true) {
                    switch (state) {
                        case  0 : 
                            state = 3;
                            continue outer;
                        case  3 : 
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        case  1 : 
                            if (("UseCase.UseCaseModel" == ___local)&&("" == ___uri)) {
                                // Either UseCase attribute in state 1 starts a TypeUseCaseImpl
                                // item, appended to the list, with this handler resuming in state
                                // 2.
                                UseCaseModelUseCasesTypeImpl.this._getUseCase().add(((TypeUseCaseImpl)spawnChildFromEnterAttribute(((typeUseCaseImplClass == null)?(typeUseCaseImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl")):typeUseCaseImplClass), 2, ___uri, ___local, ___qname)));
                                return ;
                            }
                            if (("UseCase.id" == ___local)&&("" == ___uri)) {
                                UseCaseModelUseCasesTypeImpl.this._getUseCase().add(((TypeUseCaseImpl)spawnChildFromEnterAttribute(((typeUseCaseImplClass == null)?(typeUseCaseImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl")):typeUseCaseImplClass), 2, ___uri, ___local, ___qname)));
                                return ;
                            }
                            break;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
                }
            }

            /**
             * In state 1 a pending UseCase attribute is consumed and the end-of-attribute event is
             * forwarded to the current handler, as in leaveElement.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                outer:
                while (true) {
                    switch (state) {
                        case  0 : 
                            state = 3;
                            continue outer;
                        case  3 : 
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        case  1 : 
                            {
                                int ai = context.getAttribute("", "UseCase.UseCaseModel");
                                if (ai>= 0) {
                                    context.consumeAttribute(ai);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                            }
                            {
                                int ai = context.getAttribute("", "UseCase.id");
                                if (ai>= 0) {
                                    context.consumeAttribute(ai);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                            }
                            break;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
                }
            }

            /**
             * Text in state 3 goes back to the parent; in state 1 it is forwarded after a pending
             * attribute is consumed.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    outer:
                    while (true) {
                        switch (state) {
                            case  0 : 
                                state = 3;
                                continue outer;
                            case  3 : 
                                revertToParentFromText(value);
                                return ;
                            case  1 : 
                                {
                                    int ai = context.getAttribute("", "UseCase.UseCaseModel");
                                    if (ai>= 0) {
                                        context.consumeAttribute(ai);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                }
                                {
                                    int ai = context.getAttribute("", "UseCase.id");
                                    if (ai>= 0) {
                                        context.consumeAttribute(ai);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                }
                                break;
                        }
                        // Text arriving in any other state, or in state 1 with no pending
                        // attribute, is dropped without reaching the base class.
                        break;
                    }
                } catch (RuntimeException e) {
                    // Runtime failures while handling text are reported through
                    // handleUnexpectedTextException with the offending text, instead of
                    // propagating.
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }


    /**
     * Reads a UseCaseModel element as a linear state machine: 0 and 1–2 handle the id attribute, 3
     * and 4–5 suD, 6–8 description, 9–11 name, 12–14 useCaseExpression, 15–17 useCases, and 18 is
     * done. Each child element is required in that order, and both attributes are optional.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------");
        }

        /**
         * Allows starting in a given state instead of 0, for resuming part way through the
         * element.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the model this handler fills.
         */
        public Object owner() {
            return TypeUseCaseModelImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    // Attributes of the model element are looked up in the context's pushed
                    // attribute set rather than arriving as events. For UseCaseModel.id="m1" and
                    // UseCaseModel.suD="s1", the first enterElement finds m1, stores it through
                    // eatText2 and moves to 3; 3 finds s1, registers the patcher and moves to 6;
                    // and 6 accepts the description element.
                    case  0 : 
                        {
                            int ai = context.getAttribute("", "UseCaseModel.id");
                            if (ai>= 0) {
                                String v = context.eatAttribute(ai);
                                eatText2(v);
                                state = 3;
                                continue outer;
                            }
                        }
                        // Without an id attribute the state still advances, so the field simply
                        // stays as it was.
                        state = 3;
                        continue outer;
                    case  3 : 
                        {
                            int ai = context.getAttribute("", "UseCaseModel.suD");
                            if (ai>= 0) {
                                String v = context.eatAttribute(ai);
                                eatText1(v);
                                state = 6;
                                continue outer;
                            }
                        }
                        state = 6;
                        continue outer;
                    case  18 : 
                        // Once all children are read, any further element belongs to the parent
                        // and is handed back.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  6 : 
                        if (("UseCaseModel.description" == ___local)&&("" == ___uri)) {
                            // The description element's attributes are pushed so the context can
                            // look them up; the matching popAttributes happens in leaveElement
                            // state 8.
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        break;
                    case  9 : 
                        if (("UseCaseModel.name" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        break;
                    case  12 : 
                        if (("UseCaseModel.useCaseExpression" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        break;
                    case  15 : 
                        // The useCases element moves to 16, where its content is delegated to a
                        // child handler.
                        if (("UseCaseModel.useCases" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 16;
                            return ;
                        }
                        break;
                    // Whatever the first event inside useCases is, a UseCaseModelUseCasesTypeImpl
                    // handler is spawned with it and stored as the field; this handler resumes in
                    // 17 when that child gives control back.
                    case  16 : 
                        if (("UseCase" == ___local)&&("" == ___uri)) {
                            _UseCaseModelUseCases = ((UseCaseModelUseCasesTypeImpl)spawnChildFromEnterElement(((useCaseModelUseCasesTypeImplClass == null)?(useCaseModelUseCasesTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeUseCaseModelImpl$UseCaseModelUseCasesTypeImpl")):useCaseModelUseCasesTypeImplClass), 17, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("UseCase" == ___local)&&("" == ___uri)) {
                            _UseCaseModelUseCases = ((UseCaseModelUseCasesTypeImpl)spawnChildFromEnterElement(((useCaseModelUseCasesTypeImplClass == null)?(useCaseModelUseCasesTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeUseCaseModelImpl$UseCaseModelUseCasesTypeImpl")):useCaseModelUseCasesTypeImplClass), 17, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _UseCaseModelUseCases = ((UseCaseModelUseCasesTypeImpl)spawnChildFromEnterElement(((useCaseModelUseCasesTypeImplClass == null)?(useCaseModelUseCasesTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeUseCaseModelImpl$UseCaseModelUseCasesTypeImpl")):useCaseModelUseCasesTypeImplClass), 17, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                // An element that does not match the expected child for the current state, such as
                // name before description, goes to the base class handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    // The model's own closing tag arrives here in state 18 and is handed back to
                    // the parent.
                    case  18 : 
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  8 : 
                        // Closing description moves on to expect name; each text child uses the
                        // same pop-then-advance step.
                        if (("UseCaseModel.description" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  11 : 
                        if (("UseCaseModel.name" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  14 : 
                        if (("UseCaseModel.useCaseExpression" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  17 : 
                        // The closing useCases tag reaches this handler only after the list
                        // handler has reverted in its state 3.
                        if (("UseCaseModel.useCases" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    // A closing tag directly inside useCases still creates the list object, so an
                    // empty useCases element yields an empty list rather than null.
                    case  16 : 
                        _UseCaseModelUseCases = ((UseCaseModelUseCasesTypeImpl)spawnChildFromLeaveElement(((useCaseModelUseCasesTypeImplClass == null)?(useCaseModelUseCasesTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeUseCaseModelImpl$UseCaseModelUseCasesTypeImpl")):useCaseModelUseCasesTypeImplClass), 17, ___uri, ___local, ___qname));
                        return ;
                    // The attribute lookups are repeated in each callback, because any event type
                    // can be the first one this handler sees.
                    case  0 : 
                        {
                            int ai = context.getAttribute("", "UseCaseModel.id");
                            if (ai>= 0) {
                                String v = context.eatAttribute(ai);
                                eatText2(v);
                                state = 3;
                                continue outer;
                            }
                        }
                        state = 3;
                        continue outer;
                    case  3 : 
                        {
                            int ai = context.getAttribute("", "UseCaseModel.suD");
                            if (ai>= 0) {
                                String v = context.eatAttribute(ai);
                                eatText1(v);
                                state = 6;
                                continue outer;
                            }
                        }
                        state = 6;
                        continue outer;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Resolves suD by identifier. The lookup is registered as a patcher rather than done now,
         * so the id it names does not have to be registered by the time this attribute is read.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                // The anonymous Runnable carries the raw value in its own field through fill,
                // which returns the same Runnable for addPatcher.
                context.addPatcher(new Runnable() {


                    public void run() {
                        // The identifier is whitespace-collapsed before lookup, matching how
                        // eatText2 collapses ids before adding them to the table.
                        _UseCaseModelSuD = ((Object) context.getObjectFromId(WhiteSpaceProcessor.collapse(value)));
                    }

                    private String value;

                    public Runnable fill(String value) {
                        this.value = value;
                        return this;
                    }

                }
.fill(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Attributes seen as events: a matching UseCaseModel.id moves to 1 and a matching suD
         * moves to 4, so the value arrives next through handleText; anything else skips forward,
         * as in enterElement.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  0 : 
                        if (("UseCaseModel.id" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue outer;
                    case  3 : 
                        if (("UseCaseModel.suD" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue outer;
                    case  18 : 
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // An attribute event inside useCases also spawns the list handler, which
                    // receives this same event.
                    case  16 : 
                        _UseCaseModelUseCases = ((UseCaseModelUseCasesTypeImpl)spawnChildFromEnterAttribute(((useCaseModelUseCasesTypeImplClass == null)?(useCaseModelUseCasesTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeUseCaseModelImpl$UseCaseModelUseCasesTypeImpl")):useCaseModelUseCasesTypeImplClass), 17, ___uri, ___local, ___qname));
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Leaving the id attribute (state 2) resumes at the suD check, and leaving suD (state 5)
         * resumes at the description element, completing the paths begun in enterAttribute.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  2 : 
                        if (("UseCaseModel.id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  5 : 
                        if (("UseCaseModel.suD" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  18 : 
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  16 : 
                        _UseCaseModelUseCases = ((UseCaseModelUseCasesTypeImpl)spawnChildFromLeaveAttribute(((useCaseModelUseCasesTypeImplClass == null)?(useCaseModelUseCasesTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeUseCaseModelImpl$UseCaseModelUseCasesTypeImpl")):useCaseModelUseCasesTypeImplClass), 17, ___uri, ___local, ___qname));
                        return ;
                    case  0 : 
                        {
                            int ai = context.getAttribute("", "UseCaseModel.id");
                            if (ai>= 0) {
                                String v = context.eatAttribute(ai);
                                eatText2(v);
                                state = 3;
                                continue outer;
                            }
                        }
                        state = 3;
                        continue outer;
                    case  3 : 
                        {
                            int ai = context.getAttribute("", "UseCaseModel.suD");
                            if (ai>= 0) {
                                String v = context.eatAttribute(ai);
                                eatText1(v);
                                state = 6;
                                continue outer;
                            }
                        }
                        state = 6;
                        continue outer;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text is routed by state: 1 and 4 carry attribute values, while 7, 10 and 13 carry
         * element content.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                outer:
                while (true) {
                    switch (state) {
                        case  13 : 
                            eatText4(value);
                            state = 14;
                            return ;
                        case  18 : 
                            revertToParentFromText(value);
                            return ;
                        case  7 : 
                            eatText3(value);
                            state = 8;
                            return ;
                        // Text inside useCases is also delegated to a newly spawned list handler.
                        case  16 : 
                            _UseCaseModelUseCases = ((UseCaseModelUseCasesTypeImpl)spawnChildFromText(((useCaseModelUseCasesTypeImplClass == null)?(useCaseModelUseCasesTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeUseCaseModelImpl$UseCaseModelUseCasesTypeImpl")):useCaseModelUseCasesTypeImplClass), 17, value));
                            return ;
                        // The id value goes through eatText2, then the handler waits in state 2
                        // for the end of the attribute.
                        case  1 : 
                            eatText2(value);
                            state = 2;
                            return ;
                        case  4 : 
                            eatText1(value);
                            state = 5;
                            return ;
                        case  10 : 
                            eatText5(value);
                            state = 11;
                            return ;
                        case  0 : 
                            {
                                int ai = context.getAttribute("", "UseCaseModel.id");
                                if (ai>= 0) {
                                    String v = context.eatAttribute(ai);
                                    eatText2(v);
                                    state = 3;
                                    continue outer;
                                }
                            }
                            state = 3;
                            continue outer;
                        case  3 : 
                            {
                                int ai = context.getAttribute("", "UseCaseModel.suD");
                                if (ai>= 0) {
                                    String v = context.eatAttribute(ai);
                                    eatText1(v);
                                    state = 6;
                                    continue outer;
                                }
                            }
                            state = 6;
                            continue outer;
                    }
                    // Text in states not listed, including text between child elements, is dropped
                    // without reaching the base class.
                    break;
                }
            } catch (RuntimeException e) {
                // Runtime failures while converting text are reported through
                // handleUnexpectedTextException with the text that caused them.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Collapses whitespace in the value and records it in the context's id table, storing
         * whatever addToIdTable returns as the id.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                // Collapsing trims the ends and turns inner runs of whitespace into one space, so
                // "  uc   1 " is stored as "uc 1".
                _UseCaseModelId = context.addToIdTable(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The description is stored exactly as received, with no whitespace processing.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _UseCaseModelDescription = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The use-case expression is kept verbatim, so its spacing survives unchanged.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _UseCaseModelUseCaseExpression = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The name is stored as received; like the other text fields, it is not validated here.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                _UseCaseModelName = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Class objects shared by the outer and nested classes and their handlers; each is loaded on
     * first use and cached.
     */
    static Class jaxbVersionClass;
    static Class typeUseCaseModelClass;
    static Class useCaseModelUseCasesTypeImplClass;
    static Class useCaseModelUseCasesTypeClass;
    static Class typeUseCaseImplClass;
    static Class useCaseImplClass;

    static {
        // Loaded eagerly so the final version field can be assigned during class initialization.
        jaxbVersionClass = classForName("cz.cuni.mff.procasor.core.impl.JAXBVersion");
        version = jaxbVersionClass;
    }

    /**
     * Forward for the Class.forName()
     * Converts the ClassNotFoundException into NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException t) {
            throw new java.lang.NoClassDefFoundError(t.getMessage());
        }
    }

}
