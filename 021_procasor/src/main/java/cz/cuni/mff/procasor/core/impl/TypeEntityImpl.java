/*
 * Maps an entity record to and from XML. The outer class holds the entity's name, acronym,
 * description and identifier, a parent reference, two reference lists and a nested models holder,
 * and its nested handlers rebuild those fields from SAX-style events. Writing goes through an
 * XMLSerializer in three methods: one for namespace URIs, one for attributes and one for the body.
 * Identifiers are written through onID and references through onIDREF. Reading runs an integer
 * state machine in Unmarshaller that first claims the four Entity.* attributes by name, then
 * expects the Entity.name, Entity.acronym, Entity.description and Entity.models child elements in
 * that fixed order, handing the models content to EntityModelsTypeImpl's own handler. References
 * are resolved by Runnables queued on the unmarshalling context, so the reference lists and the
 * parent field fill in only when those Runnables run.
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

import cz.cuni.mff.procasor.core.TypeEntity;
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
 * Concrete TypeEntity whose fields are read and written directly by the nested Unmarshaller and by
 * the serialize methods. It also implements IdentifiableObject, so other objects can refer to it
 * through its Entity.id value.
 */
public class TypeEntityImpl implements TypeEntity, JAXBObject, UnmarshallableObject, XMLSerializable, IdentifiableObject, ValidatableObject
{

    /**
     * Entity references from the Entity.children attribute. This stays null until first requested,
     * and the serialize methods treat null as an empty list.
     */
    protected ListImpl _EntityChildren;
    /**
     * Holder for the nested Entity.models content, set by the unmarshaller when it spawns an
     * EntityModelsTypeImpl handler in state 22.
     */
    protected EntityModelsType _EntityModels;
    /**
     * Object resolved from the Entity.parent reference. It is typed as Object, but
     * serializeAttributes casts it to IdentifiableObject, so whatever is stored here must
     * implement that interface before the entity is written.
     */
    protected Object _EntityParent;
    /**
     * Identifier written as the Entity.id attribute. On reading, the text is whitespace-collapsed
     * and passed through the context's id table before being stored here.
     */
    protected String _EntityId;
    protected String _EntityDescription;
    /**
     * References from the Entity.registered attribute. The list is created lazily, like
     * _EntityChildren, and filled by queued Runnables during unmarshalling.
     */
    protected ListImpl _EntityRegistered;
    protected String _EntityAcronym;
    protected String _EntityName;
    /**
     * JAXB version additional attribute
     */
    public final static Class version;
    /**
     * Schema grammar shared by all instances, built on the first createRawValidator call and
     * reused by every later one.
     */
    private static Grammar schemaFragment;
    /**
     * Class caches filled on first use by the ternary lookups through class$. Once a field is
     * non-null, later lookups reuse the stored Class instead of calling Class.forName again.
     */
    static Class class$cz$cuni$mff$procasor$core$impl$JAXBVersion;
    static Class class$cz$cuni$mff$procasor$core$TypeEntity;
    static Class class$cz$cuni$mff$procasor$core$TypeEntity$EntityModelsType;
    static Class class$cz$cuni$mff$procasor$core$impl$UseCaseModelImpl;
    static Class class$cz$cuni$mff$procasor$core$impl$TypeUseCaseModelImpl;
    static Class class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl;

    static
    {
        // Resolves the version marker class during class initialisation. If it cannot be loaded,
        // class$ throws NoClassDefFoundError from this static block and TypeEntityImpl fails to
        // initialise.
        version = (class$cz$cuni$mff$procasor$core$impl$JAXBVersion == null)?(class$cz$cuni$mff$procasor$core$impl$JAXBVersion = class$("cz.cuni.mff.procasor.core.impl.JAXBVersion")):class$cz$cuni$mff$procasor$core$impl$JAXBVersion;
    }

    /**
     * Returns the TypeEntity interface class through the same lazy cache field that
     * getPrimaryInterface reads.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (class$cz$cuni$mff$procasor$core$TypeEntity == null)?(class$cz$cuni$mff$procasor$core$TypeEntity = class$("cz.cuni.mff.procasor.core.TypeEntity")):class$cz$cuni$mff$procasor$core$TypeEntity;
    }

    /**
     * Creates the backing list on first access, so callers never see null. The same ListImpl is
     * returned on every later call, so every caller and the unmarshaller's Runnables share one
     * list.
     */
    protected ListImpl _getEntityChildren() {
        if (_EntityChildren == null) {
            _EntityChildren = new ListImpl(new ArrayList());
        }
        return _EntityChildren;
    }

    /**
     * Exposes the shared list rather than a snapshot, so entries added by a caller are what
     * serializeAttributes writes as Entity.children. Each entry must implement IdentifiableObject,
     * because it is cast to that interface when written.
     */
    public List getEntityChildren() {
        return _getEntityChildren();
    }

    public EntityModelsType getEntityModels() {
        return _EntityModels;
    }

    public void setEntityModels(EntityModelsType value) {
        _EntityModels = value;
    }

    public Object getEntityParent() {
        return _EntityParent;
    }

    /**
     * No type check happens here; the cast to IdentifiableObject comes only when
     * serializeAttributes writes the Entity.parent attribute.
     */
    public void setEntityParent(Object value) {
        _EntityParent = value;
    }

    public String getEntityId() {
        return _EntityId;
    }

    public void setEntityId(String value) {
        _EntityId = value;
    }

    public String getEntityDescription() {
        return _EntityDescription;
    }

    public void setEntityDescription(String value) {
        _EntityDescription = value;
    }

    protected ListImpl _getEntityRegistered() {
        if (_EntityRegistered == null) {
            _EntityRegistered = new ListImpl(new ArrayList());
        }
        return _EntityRegistered;
    }

    /**
     * Same lazy, shared list pattern as getEntityChildren, written as the Entity.registered
     * attribute. Its entries are also cast to IdentifiableObject when serialized.
     */
    public List getEntityRegistered() {
        return _getEntityRegistered();
    }

    public String getEntityAcronym() {
        return _EntityAcronym;
    }

    public void setEntityAcronym(String value) {
        _EntityAcronym = value;
    }

    public String getEntityName() {
        return _EntityName;
    }

    public void setEntityName(String value) {
        _EntityName = value;
    }

    /**
     * Returns a new handler bound to this instance, so every event fed to it writes into this
     * object's fields rather than into a fresh entity.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes the four child elements unconditionally, in the order name, acronym, description,
     * models. That is the order the Unmarshaller checks in states 12, 15, 18 and 21, so reordering
     * these blocks would make written output unreadable by this class. Each text element closes
     * its namespace and attribute sections empty before writing its text.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int children_indices = 0;
        int children_indices_max = ((_EntityChildren == null)?0:_EntityChildren.size());
        int registered_indices = 0;
        int registered_indices_max = ((_EntityRegistered == null)?0:_EntityRegistered.size());
        context.startElement("", "Entity.name");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A failure while printing the value goes to Util.handlePrintConversionException with
            // this object and the context, rather than leaving the method as a raw exception.
            context.text(_EntityName, "EntityName");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Entity.acronym");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_EntityAcronym, "EntityAcronym");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Entity.description");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_EntityDescription, "EntityDescription");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // The models element is delegated to _EntityModels in three steps, matching the
        // serializer's sections: its namespace URIs before endNamespaceDecls, its attributes
        // before endAttributes, then its body. _EntityModels must therefore be a JAXBObject, as
        // EntityModelsTypeImpl is.
        context.startElement("", "Entity.models");
        context.childAsURIs(((JAXBObject) _EntityModels), "EntityModels");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _EntityModels), "EntityModels");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _EntityModels), "EntityModels");
        context.endElement();
    }

    /**
     * Writes up to four attributes, in the order the Unmarshaller claims them. Entity.children and
     * Entity.registered are written only when their lists hold at least one entry, and Entity.id
     * and Entity.parent only when non-null; an entity with nothing set writes no attributes at
     * all.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int children_indices = 0;
        int children_indices_max = ((_EntityChildren == null)?0:_EntityChildren.size());
        int registered_indices = 0;
        int registered_indices_max = ((_EntityRegistered == null)?0:_EntityRegistered.size());
        // Each list entry becomes one text call inside a single attribute, with its value taken
        // from context.onIDREF on that entry. For example, with two children, children_indices
        // goes 0, 1, 2; at 2 it equals children_indices_max and the loop breaks, leaving both
        // references in the attribute.
        if (((_EntityChildren == null)?0:_EntityChildren.size())>= 1) {
            context.startAttribute("", "Entity.children");
            do {
                if (children_indices == children_indices_max) {
                    break;
                }
                try {
                    context.text(context.onIDREF(((IdentifiableObject) _EntityChildren.get(children_indices++))), "EntityChildren");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            } while (true);
            context.endAttribute();
        }
        // Both this object and the id go to onID, and the text written is whatever onID returns,
        // not necessarily _EntityId itself.
        if (_EntityId!= null) {
            context.startAttribute("", "Entity.id");
            try {
                context.text(context.onID(this, _EntityId), "EntityId");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // The parent is written only as a reference obtained from onIDREF; none of the parent's
        // own content is emitted here.
        if (_EntityParent!= null) {
            context.startAttribute("", "Entity.parent");
            try {
                context.text(context.onIDREF(((IdentifiableObject) _EntityParent)), "EntityParent");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (((_EntityRegistered == null)?0:_EntityRegistered.size())>= 1) {
            context.startAttribute("", "Entity.registered");
            do {
                if (registered_indices == registered_indices_max) {
                    break;
                }
                try {
                    context.text(context.onIDREF(((IdentifiableObject) _EntityRegistered.get(registered_indices++))), "EntityRegistered");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            } while (true);
            context.endAttribute();
        }
    }

    /**
     * None of this entity's own attributes or text elements declare a namespace. The loops below
     * only step their indices through the reference lists and write nothing to the context.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int children_indices = 0;
        int children_indices_max = ((_EntityChildren == null)?0:_EntityChildren.size());
        int registered_indices = 0;
        int registered_indices_max = ((_EntityRegistered == null)?0:_EntityRegistered.size());
        if (((_EntityChildren == null)?0:_EntityChildren.size())>= 1) {
            do {
                if (children_indices == children_indices_max) {
                    break;
                }
                try {
                    children_indices += 1;
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            } while (true);
        }
        if (((_EntityRegistered == null)?0:_EntityRegistered.size())>= 1) {
            do {
                if (registered_indices == registered_indices_max) {
                    break;
                }
                try {
                    registered_indices += 1;
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            } while (true);
        }
    }

    /**
     * Supplies the entity id for the IdentifiableObject contract. It returns null when no
     * Entity.id was set or read.
     */
    public String ____jaxb____getId() {
        return _EntityId;
    }

    /**
     * Reports TypeEntity as the interface this class implements, loading and caching the Class
     * object on the first call.
     */
    public Class getPrimaryInterface() {
        return (class$cz$cuni$mff$procasor$core$TypeEntity == null)?(class$cz$cuni$mff$procasor$core$TypeEntity = class$("cz.cuni.mff.procasor.core.TypeEntity")):class$cz$cuni$mff$procasor$core$TypeEntity;
    }

    /**
     * The grammar is built once and cached in the static field, but a new REDocumentDeclaration is
     * created on every call, so each validator gets its own declaration object over the shared
     * grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Loads a class by name for the lazy Class caches. A missing class is rethrown as
     * NoClassDefFoundError, an unchecked Error carrying the original message, so callers need no
     * throws clause.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Event handler that fills the enclosing TypeEntityImpl; as an inner class, it writes the
     * outer fields directly. The int state records progress: states 0 to 11 cover the four
     * attributes, each with a waiting, text and after-text step; 12 to 20 cover the three text
     * elements; 21 to 23 cover the models element; and 24 means the entity is complete.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-L--------L--------------");
        }

        /**
         * Sets the state after normal construction, so the handler can start at a chosen state
         * instead of the one the public constructor leaves.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Identifies the enclosing entity as the object this handler is filling.
         */
        public Object owner() {
            return TypeEntityImpl.this;
        }

        /**
         * Before any child element can match, the loop walks states 0, 3, 6 and 9, claiming each
         * Entity.* attribute by name from the context. Because the lookup is by name, attribute
         * order in the source does not matter, only presence. With no attributes present, one call
         * moves from 0 through 3, 6 and 9 to 12, then tests for Entity.name.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0 :
                        // The children list is consumed through the context instead of read here.
                        // The same element event is then re-sent to the current handler and this
                        // call returns, so the element is handled in whatever state that
                        // consumption leaves.
                        attIdx = context.getAttribute("", "Entity.children");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "Entity.id");
                        if (attIdx >= 0) {
                            // The id is read in one step with eatAttribute and stored immediately.
                            // The list attributes differ: they go through consumeAttribute and the
                            // text callbacks.
                            String value = context.eatAttribute(attIdx);
                            setEntityIdFromText(value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "Entity.parent");
                        if (attIdx >= 0) {
                            String value = context.eatAttribute(attIdx);
                            // The parent value is read now but resolved only through a queued
                            // Runnable, so _EntityParent remains unset until the context runs it.
                            patchEntityParent(value);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        attIdx = context.getAttribute("", "Entity.registered");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        // Names are compared with ==, so matching relies on the context supplying
                        // local names and URIs that are the same interned String objects as these
                        // literals. A failed test breaks out of the switch to super.enterElement.
                        if (("Entity.name" == ___local)&&("" == ___uri)) {
                            // The attributes pushed here are paired with the popAttributes call in
                            // leaveElement state 14; every push in this handler has such a
                            // partner.
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        break;
                    case  15 :
                        if (("Entity.acronym" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        break;
                    case  18 :
                        if (("Entity.description" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        break;
                    case  21 :
                        if (("Entity.models" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 22;
                            return ;
                        }
                        break;
                    // Any element in state 22 is passed to a newly spawned EntityModelsTypeImpl
                    // handler, and the object it returns is stored in _EntityModels. The 23 passed
                    // along is the state in which leaveElement later expects the closing
                    // Entity.models tag.
                    case  22 :
                        if (("UseCaseModel" == ___local)&&("" == ___uri)) {
                            _EntityModels = ((EntityModelsTypeImpl) spawnChildFromEnterElement((class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl == null)?(class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl = class$("cz.cuni.mff.procasor.core.impl.TypeEntityImpl$EntityModelsTypeImpl")):class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl, 23, ___uri, ___local, ___qname, __atts));
                        } else {
                            if (("UseCaseModel" == ___local)&&("" == ___uri)) {
                                _EntityModels = ((EntityModelsTypeImpl) spawnChildFromEnterElement((class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl == null)?(class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl = class$("cz.cuni.mff.procasor.core.impl.TypeEntityImpl$EntityModelsTypeImpl")):class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl, 23, ___uri, ___local, ___qname, __atts));
                            } else {
                                _EntityModels = ((EntityModelsTypeImpl) spawnChildFromEnterElement((class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl == null)?(class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl = class$("cz.cuni.mff.procasor.core.impl.TypeEntityImpl$EntityModelsTypeImpl")):class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl, 23, ___uri, ___local, ___qname, __atts));
                            }
                        }
                        return ;
                    // State 24 means the entity is finished, so a further element belongs to the
                    // enclosing content and the same event is handed back to the parent handler.
                    case  24 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Events that no case accepts, including a failed name test that breaks out of the
                // switch, go to the superclass handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            } while (true);
        }

        /**
         * Collapses whitespace, so for example "  e1 " becomes "e1" and "a   b" becomes "a b". The
         * field stores whatever addToIdTable returns, and a failure goes to
         * handleParseConversionException instead of escaping.
         */
        private void setEntityIdFromText(String value)
            throws SAXException
        {
            try {
                _EntityId = context.addToIdTable(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The text is captured as final because the anonymous Runnable reads it when it runs, not
         * now. Deferring the lookup this way lets Entity.parent name an entity whose id is
         * registered later in the document.
         */
        private void patchEntityParent(final String value)
            throws SAXException
        {
            try {
                context.addPatcher(new Runnable() {


                    public void run() {
                        _EntityParent = context.getObjectFromId(WhiteSpaceProcessor.collapse(value));
                    }

                }
                );
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Mirrors enterElement for the attribute states, then closes the text elements from states
         * 14, 17 and 20 and the models element from state 23. Each pop matches an earlier push.
         * For example, after Entity.name's text, state 14 plus the closing tag gives 15, which is
         * where enterElement waits for Entity.acronym.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "Entity.children");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "Entity.id");
                        if (attIdx >= 0) {
                            String value = context.eatAttribute(attIdx);
                            setEntityIdFromText(value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "Entity.parent");
                        if (attIdx >= 0) {
                            String value = context.eatAttribute(attIdx);
                            patchEntityParent(value);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        attIdx = context.getAttribute("", "Entity.registered");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        state = 12;
                        continue;
                    case  14 :
                        if (("Entity.name" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  17 :
                        if (("Entity.acronym" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  20 :
                        if (("Entity.description" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return ;
                        }
                        break;
                    case  22 :
                        // An end tag arriving in state 22 is also passed to a spawned
                        // EntityModelsTypeImpl handler, so _EntityModels is still set when
                        // Entity.models has no content at all.
                        _EntityModels = ((EntityModelsTypeImpl) spawnChildFromLeaveElement((class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl == null)?(class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl = class$("cz.cuni.mff.procasor.core.impl.TypeEntityImpl$EntityModelsTypeImpl")):class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl, 23, ___uri, ___local, ___qname));
                        return ;
                    case  23 :
                        if (("Entity.models" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 24;
                            return ;
                        }
                        break;
                    case  24 :
                        // Once the entity is complete, the closing event belongs to the parent, so
                        // control and the event are handed back.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        /**
         * Moves from a waiting state (0, 3, 6 or 9) to the matching text state (1, 4, 7 or 10)
         * when the named attribute begins. Any other name skips forward to the next check through
         * the loop, and past state 9 the event reaches case 22, case 24 or the superclass.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        if (("Entity.children" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        if (("Entity.id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        if (("Entity.parent" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        if (("Entity.registered" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  22 :
                        // Attributes arriving in state 22 belong to the models content and go to a
                        // new EntityModelsTypeImpl handler, which resumes this one in state 23.
                        _EntityModels = ((EntityModelsTypeImpl) spawnChildFromEnterAttribute((class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl == null)?(class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl = class$("cz.cuni.mff.procasor.core.impl.TypeEntityImpl$EntityModelsTypeImpl")):class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl, 23, ___uri, ___local, ___qname));
                        return ;
                    case  24 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        /**
         * Closes an attribute from its after-text state (2, 5, 8 or 11) to the next waiting state.
         * The waiting cases repeat the claiming logic of enterElement, so a pending attribute is
         * still taken before an end event is matched.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "Entity.children");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        state = 3;
                        continue;
                    case  2 :
                        if (("Entity.children" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "Entity.id");
                        if (attIdx >= 0) {
                            String value = context.eatAttribute(attIdx);
                            setEntityIdFromText(value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  5 :
                        if (("Entity.id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "Entity.parent");
                        if (attIdx >= 0) {
                            String value = context.eatAttribute(attIdx);
                            patchEntityParent(value);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                    case  8 :
                        if (("Entity.parent" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "Entity.registered");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        state = 12;
                        continue;
                    case  11 :
                        if (("Entity.registered" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break;
                    case  22 :
                        _EntityModels = ((EntityModelsTypeImpl) spawnChildFromLeaveAttribute((class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl == null)?(class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl = class$("cz.cuni.mff.procasor.core.impl.TypeEntityImpl$EntityModelsTypeImpl")):class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl, 23, ___uri, ___local, ___qname));
                        return ;
                    case  24 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        /**
         * Text in a text state is applied, and the state moves to its after-text state. States 2
         * and 11 loop to themselves, so a list attribute delivered as several text pieces adds one
         * reference per piece; states 4, 7, 13, 16 and 19 each take one value. Text in any other
         * state falls out of the switch and is dropped.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                do {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "Entity.children");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            state = 3;
                            continue;
                        case  1 :
                            addChildrenFromText(value);
                            state = 2;
                            return ;
                        case  2 :
                            addChildrenFromText(value);
                            state = 2;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "Entity.id");
                            if (attIdx >= 0) {
                                String value0 = context.eatAttribute(attIdx);
                                setEntityIdFromText(value0);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  4 :
                            setEntityIdFromText(value);
                            state = 5;
                            return ;
                        case  6 :
                            attIdx = context.getAttribute("", "Entity.parent");
                            if (attIdx >= 0) {
                                String value0 = context.eatAttribute(attIdx);
                                patchEntityParent(value0);
                                state = 9;
                                continue;
                            }
                            state = 9;
                            continue;
                        case  7 :
                            patchEntityParent(value);
                            state = 8;
                            return ;
                        case  9 :
                            attIdx = context.getAttribute("", "Entity.registered");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            state = 12;
                            continue;
                        case  10 :
                            addRegisteredFromText(value);
                            state = 11;
                            return ;
                        case  11 :
                            addRegisteredFromText(value);
                            state = 11;
                            return ;
                        case  13 :
                            setNameFromText(value);
                            state = 14;
                            return ;
                        case  16 :
                            setAcronymFromText(value);
                            state = 17;
                            return ;
                        case  19 :
                            setDescriptionFromText(value);
                            state = 20;
                            return ;
                        case  22 :
                            // Text in state 22 is models content, so it is handed to a new
                            // EntityModelsTypeImpl handler whose result replaces _EntityModels.
                            _EntityModels = ((EntityModelsTypeImpl) spawnChildFromText((class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl == null)?(class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl = class$("cz.cuni.mff.procasor.core.impl.TypeEntityImpl$EntityModelsTypeImpl")):class$cz$cuni$mff$procasor$core$impl$TypeEntityImpl$EntityModelsTypeImpl, 23, value));
                            return ;
                        case  24 :
                            revertToParentFromText(value);
                            return ;
                    }
                    return ;
                } while (true);
            } catch (RuntimeException e) {
                // Runtime failures inside any conversion are reported through
                // handleUnexpectedTextException, together with the text that caused them.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Queues one Runnable per text piece. When it runs, it collapses whitespace, looks the
         * object up by id and appends it to the registered list, creating the list if needed. For
         * example, pieces "a" and "b" queue two Runnables, and once both run the list holds two
         * entries.
         */
        private void addRegisteredFromText(final String value)
            throws SAXException
        {
            try {
                context.addPatcher(new Runnable() {


                    public void run() {
                        _getEntityRegistered().add(context.getObjectFromId(WhiteSpaceProcessor.collapse(value)));
                    }

                }
                );
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same deferred pattern as addRegisteredFromText, but appends to the children list. A
         * lookup happens only when its Runnable runs, so the list is empty right after parsing the
         * attribute.
         */
        private void addChildrenFromText(final String value)
            throws SAXException
        {
            try {
                context.addPatcher(new Runnable() {


                    public void run() {
                        _getEntityChildren().add(context.getObjectFromId(WhiteSpaceProcessor.collapse(value)));
                    }

                }
                );
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Element text is stored exactly as delivered, without whitespace collapsing, unlike ids
         * and references.
         */
        private void setAcronymFromText(String value)
            throws SAXException
        {
            try {
                _EntityAcronym = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the Entity.name text as delivered; the state moves on in handleText.
         */
        private void setNameFromText(String value)
            throws SAXException
        {
            try {
                _EntityName = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the Entity.description text unchanged, as for the name and acronym.
         */
        private void setDescriptionFromText(String value)
            throws SAXException
        {
            try {
                _EntityDescription = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }


    /**
     * Holder for the Entity.models content: a lazily created list of use-case model objects, with
     * its own serialize methods and its own state machine.
     */
    public static class EntityModelsTypeImpl
        implements EntityModelsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Holds UseCaseModelImpl or TypeUseCaseModelImpl objects when filled by unmarshalling.
         * Serialization casts every entry to JAXBObject.
         */
        protected ListImpl _UseCaseModel;
        /**
         * JAXB version additional attribute
         */
        public final static Class version;
        /**
         * Grammar cached separately from the outer class's grammar and built on the first
         * createRawValidator call of this class.
         */
        private static Grammar schemaFragment;

        static {
            version = (class$cz$cuni$mff$procasor$core$impl$JAXBVersion == null)?(class$cz$cuni$mff$procasor$core$impl$JAXBVersion = class$("cz.cuni.mff.procasor.core.impl.JAXBVersion")):class$cz$cuni$mff$procasor$core$impl$JAXBVersion;
        }

        private static final Class PRIMARY_INTERFACE_CLASS() {
            // Returns the EntityModelsType interface class, sharing the lazy cache field with
            // getPrimaryInterface.
            return (class$cz$cuni$mff$procasor$core$TypeEntity$EntityModelsType == null)?(class$cz$cuni$mff$procasor$core$TypeEntity$EntityModelsType = class$("cz.cuni.mff.procasor.core.TypeEntity$EntityModelsType")):class$cz$cuni$mff$procasor$core$TypeEntity$EntityModelsType;
        }

        /**
         * Creates the list on first access and returns the same instance afterwards, so the
         * unmarshaller's additions and callers' reads use one list.
         */
        protected ListImpl _getUseCaseModel() {
            if (_UseCaseModel == null) {
                _UseCaseModel = new ListImpl(new ArrayList());
            }
            return _UseCaseModel;
        }

        public List getUseCaseModel() {
            return _getUseCaseModel();
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new Unmarshaller(context);
        }

        /**
         * An entry that is a javax.xml.bind.Element writes its own UseCaseModel element, so only
         * its body is requested. Any other entry gets a UseCaseModel wrapper written here, with
         * the entry supplying namespaces, attributes and body inside it. For example, a list of
         * one Element entry and one plain entry writes the first through childAsBody alone and the
         * second between startElement and endElement.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int useCaseModel_indices = 0;
            int useCaseModel_indices_max = ((_UseCaseModel == null)?0:_UseCaseModel.size());
            do {
                if (useCaseModel_indices == useCaseModel_indices_max) {
                    break;
                }
                if ((_UseCaseModel.get(useCaseModel_indices)) instanceof Element) {
                    context.childAsBody(((JAXBObject) _UseCaseModel.get(useCaseModel_indices++)), "UseCaseModel");
                } else {
                    context.startElement("", "UseCaseModel");
                    // Separate copies of the index feed the namespace and attribute calls, so all
                    // three calls address the same entry while useCaseModel_indices advances only
                    // once, on the childAsBody call.
                    int __uriIndex2 = useCaseModel_indices;
                    context.childAsURIs(((JAXBObject) _UseCaseModel.get(__uriIndex2++)), "UseCaseModel");
                    context.endNamespaceDecls();
                    int __attIndex2 = useCaseModel_indices;
                    context.childAsAttributes(((JAXBObject) _UseCaseModel.get(__attIndex2++)), "UseCaseModel");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _UseCaseModel.get(useCaseModel_indices++)), "UseCaseModel");
                    context.endElement();
                }
            } while (true);
        }

        /**
         * Only Element entries contribute attributes at this level. A plain entry's attributes are
         * written inside its wrapper by serializeBody, so here its index is just stepped past.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int useCaseModel_indices = 0;
            int useCaseModel_indices_max = ((_UseCaseModel == null)?0:_UseCaseModel.size());
            do {
                if (useCaseModel_indices == useCaseModel_indices_max) {
                    break;
                }
                if ((_UseCaseModel.get(useCaseModel_indices)) instanceof Element) {
                    context.childAsAttributes(((JAXBObject) _UseCaseModel.get(useCaseModel_indices++)), "UseCaseModel");
                } else {
                    useCaseModel_indices += 1;
                }
            } while (true);
        }

        /**
         * As with attributes, only Element entries declare namespaces at this level; plain entries
         * declare theirs inside the wrapper written by serializeBody.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int useCaseModel_indices = 0;
            int useCaseModel_indices_max = ((_UseCaseModel == null)?0:_UseCaseModel.size());
            do {
                if (useCaseModel_indices == useCaseModel_indices_max) {
                    break;
                }
                if ((_UseCaseModel.get(useCaseModel_indices)) instanceof Element) {
                    context.childAsURIs(((JAXBObject) _UseCaseModel.get(useCaseModel_indices++)), "UseCaseModel");
                } else {
                    useCaseModel_indices += 1;
                }
            } while (true);
        }

        public Class getPrimaryInterface() {
            return (class$cz$cuni$mff$procasor$core$TypeEntity$EntityModelsType == null)?(class$cz$cuni$mff$procasor$core$TypeEntity$EntityModelsType = class$("cz.cuni.mff.procasor.core.TypeEntity$EntityModelsType")):class$cz$cuni$mff$procasor$core$TypeEntity$EntityModelsType;
        }

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize((""));
            }
            // A new declaration object is built per call over the one shared grammar.
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * States: 0 before any UseCaseModel entry; 1 inside a UseCaseModel wrapper whose
         * attributes are still pending; 2 after a TypeUseCaseModelImpl child has returned; 3 ready
         * for another UseCaseModel or the end of the models content.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return EntityModelsTypeImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                do {
                    switch (state) {
                        case  0 :
                            // A UseCaseModel element spawns a UseCaseModelImpl handler that
                            // receives the whole element, and this handler resumes in state 3
                            // afterwards; each such element adds one list entry.
                            if (("UseCaseModel" == ___local)&&("" == ___uri)) {
                                _getUseCaseModel().add(((UseCaseModelImpl) spawnChildFromEnterElement((class$cz$cuni$mff$procasor$core$impl$UseCaseModelImpl == null)?(class$cz$cuni$mff$procasor$core$impl$UseCaseModelImpl = class$("cz.cuni.mff.procasor.core.impl.UseCaseModelImpl")):class$cz$cuni$mff$procasor$core$impl$UseCaseModelImpl, 3, ___uri, ___local, ___qname, __atts)));
                                return ;
                            } else {
                                if (("UseCaseModel" == ___local)&&("" == ___uri)) {
                                    context.pushAttributes(__atts, false);
                                    state = 1;
                                    return ;
                                }
                            }
                            state = 3;
                            continue;
                        case  1 :
                            // In state 1, a pending id or suD attribute is consumed and the
                            // element re-sent to the current handler. Otherwise, a
                            // UseCaseModel.description element starts a TypeUseCaseModelImpl
                            // child, which resumes this handler in state 2.
                            attIdx = context.getAttribute("", "UseCaseModel.id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            attIdx = context.getAttribute("", "UseCaseModel.suD");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if (("UseCaseModel.description" == ___local)&&("" == ___uri)) {
                                _getUseCaseModel().add(((TypeUseCaseModelImpl) spawnChildFromEnterElement((class$cz$cuni$mff$procasor$core$impl$TypeUseCaseModelImpl == null)?(class$cz$cuni$mff$procasor$core$impl$TypeUseCaseModelImpl = class$("cz.cuni.mff.procasor.core.impl.TypeUseCaseModelImpl")):class$cz$cuni$mff$procasor$core$impl$TypeUseCaseModelImpl, 2, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            break;
                        case  3 :
                            // State 3 accepts further UseCaseModel elements. Anything else ends
                            // the list and is handed back to the outer handler, so the models
                            // content may hold zero or more entries.
                            if (("UseCaseModel" == ___local)&&("" == ___uri)) {
                                _getUseCaseModel().add(((UseCaseModelImpl) spawnChildFromEnterElement((class$cz$cuni$mff$procasor$core$impl$UseCaseModelImpl == null)?(class$cz$cuni$mff$procasor$core$impl$UseCaseModelImpl = class$("cz.cuni.mff.procasor.core.impl.UseCaseModelImpl")):class$cz$cuni$mff$procasor$core$impl$UseCaseModelImpl, 3, ___uri, ___local, ___qname, __atts)));
                                return ;
                            } else {
                                if (("UseCaseModel" == ___local)&&("" == ___uri)) {
                                    context.pushAttributes(__atts, false);
                                    state = 1;
                                    return ;
                                }
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                } while (true);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                do {
                    switch (state) {
                        // An end tag before any entry skips to state 3 and is handed back to the
                        // parent, leaving the list empty.
                        case  0 :
                            state = 3;
                            continue;
                        case  1 :
                            attIdx = context.getAttribute("", "UseCaseModel.id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "UseCaseModel.suD");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                        case  2 :
                            // Closes the wrapper whose attributes were pushed on entering state 1,
                            // then returns to state 3 for the next entry.
                            if (("UseCaseModel" == ___local)&&("" == ___uri)) {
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
                    return ;
                } while (true);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  1 :
                            // An id or suD attribute on the wrapper starts a TypeUseCaseModelImpl
                            // child, added to the list, which resumes this handler in state 2.
                            if (("UseCaseModel.id" == ___local)&&("" == ___uri)) {
                                _getUseCaseModel().add(((TypeUseCaseModelImpl) spawnChildFromEnterAttribute((class$cz$cuni$mff$procasor$core$impl$TypeUseCaseModelImpl == null)?(class$cz$cuni$mff$procasor$core$impl$TypeUseCaseModelImpl = class$("cz.cuni.mff.procasor.core.impl.TypeUseCaseModelImpl")):class$cz$cuni$mff$procasor$core$impl$TypeUseCaseModelImpl, 2, ___uri, ___local, ___qname)));
                                return ;
                            } else {
                                if (("UseCaseModel.suD" == ___local)&&("" == ___uri)) {
                                    _getUseCaseModel().add(((TypeUseCaseModelImpl) spawnChildFromEnterAttribute((class$cz$cuni$mff$procasor$core$impl$TypeUseCaseModelImpl == null)?(class$cz$cuni$mff$procasor$core$impl$TypeUseCaseModelImpl = class$("cz.cuni.mff.procasor.core.impl.TypeUseCaseModelImpl")):class$cz$cuni$mff$procasor$core$impl$TypeUseCaseModelImpl, 2, ___uri, ___local, ___qname)));
                                    return ;
                                }
                            }
                            break;
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
                } while (true);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                do {
                    switch (state) {
                        case  0 :
                            // An attribute end seen before any entry is treated like the end of
                            // the list, moving to state 3 and handing the event back to the
                            // parent.
                            state = 3;
                            continue;
                        case  1 :
                            // A pending wrapper attribute is still consumed first, and the end
                            // event re-sent, so the id or suD attribute reaches the child handler
                            // before anything else.
                            attIdx = context.getAttribute("", "UseCaseModel.id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "UseCaseModel.suD");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
                } while (true);
            }

            /**
             * Text in state 0 or 3 is passed back to the parent handler. In state 1, it first lets
             * a pending id or suD attribute be consumed; otherwise it is dropped, as is text in
             * any other state.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    do {
                        switch (state) {
                            case  0 :
                                state = 3;
                                continue;
                            case  1 :
                                attIdx = context.getAttribute("", "UseCaseModel.id");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "UseCaseModel.suD");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                return ;
                            case  3 :
                                revertToParentFromText(value);
                                return ;
                        }
                        return ;
                    } while (true);
                } catch (RuntimeException e) {
                    // Runtime failures while routing the text are reported through
                    // handleUnexpectedTextException with the offending text.
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
