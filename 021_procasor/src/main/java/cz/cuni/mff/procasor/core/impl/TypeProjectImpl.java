/*
 * Binds a project element to Java objects and back: description and name text plus two nested
 * lists, one of conceptual objects and one of entities. Unmarshalling is driven by inner
 * Unmarshaller state machines. The project machine reads the four child elements in a fixed order
 * and spawns each list class's machine, which appends one child object per repeated element and
 * then hands control back. Serialization writes the same four elements in the same order, so the
 * output matches what the project machine accepts. Each class lazily caches a grammar in a static
 * field, and its createRawValidator wraps that grammar in a fresh validator.
 */
package cz.cuni.mff.procasor.core.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import cz.cuni.mff.procasor.core.TypeProject;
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

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TypeProjectImpl implements TypeProject, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	/**
	 * Set by the Unmarshaller while inside the Project.ConceptualObject element; serializeBody
	 * casts it to JAXBObject, so any value assigned through the setter must implement that
	 * interface.
	 */
	protected TypeProject.ProjectConceptualObjectType _ProjectConceptualObject;
	/**
	 * Set by the Unmarshaller while inside the Project.Entity element; like the conceptual object
	 * field, it is cast to JAXBObject when serialized.
	 */
	protected TypeProject.ProjectEntityType _ProjectEntity;
	/**
	 * Text of the Project.name element, stored by eatText2 without conversion.
	 */
	protected String _ProjectName;
	protected String _ProjectDescription;
	public final static java.lang.Class version = (cz.cuni.mff.procasor.core.impl.JAXBVersion.class);
	/**
	 * Grammar shared by every instance of this class, built on the first createRawValidator call
	 * and reused afterwards.
	 */
	private static Grammar schemaFragment;

	private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return cz.cuni.mff.procasor.core.TypeProject.class;
	}

	public TypeProject.ProjectConceptualObjectType getProjectConceptualObject() {
		return _ProjectConceptualObject;
	}

	public void setProjectConceptualObject(TypeProject.ProjectConceptualObjectType value) {
		_ProjectConceptualObject = value;
	}

	public TypeProject.ProjectEntityType getProjectEntity() {
		return _ProjectEntity;
	}

	public void setProjectEntity(TypeProject.ProjectEntityType value) {
		_ProjectEntity = value;
	}

	public String getProjectName() {
		return _ProjectName;
	}

	public void setProjectName(java.lang.String value) {
		_ProjectName = value;
	}

	public String getProjectDescription() {
		return _ProjectDescription;
	}

	public void setProjectDescription(java.lang.String value) {
		_ProjectDescription = value;
	}

	/**
	 * Each call returns a new handler bound to this instance, so the parsed values are written
	 * into this object's fields.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new TypeProjectImpl.Unmarshaller(context);
	}

	/**
	 * Writes description, name, conceptual objects and entities in that order, which is the only
	 * order the project Unmarshaller accepts: its state 0 takes nothing but Project.description.
	 */
	public void serializeBody(XMLSerializer context) throws SAXException {
		context.startElement("", "Project.description");
		context.endNamespaceDecls();
		context.endAttributes();
		// A failure while printing the text goes to Util.handlePrintConversionException instead of
		// propagating straight out of this method.
		try {
			context.text(this._ProjectDescription, "ProjectDescription");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		context.startElement("", "Project.name");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			context.text(this._ProjectName, "ProjectName");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		// A child object's namespace URIs must be emitted before endNamespaceDecls and its
		// attributes before endAttributes; only then can its body be written inside the element.
		context.startElement("", "Project.ConceptualObject");
		context.childAsURIs(((JAXBObject) this._ProjectConceptualObject), "ProjectConceptualObject");
		context.endNamespaceDecls();
		context.childAsAttributes(((JAXBObject) this._ProjectConceptualObject), "ProjectConceptualObject");
		context.endAttributes();
		context.childAsBody(((JAXBObject) this._ProjectConceptualObject), "ProjectConceptualObject");
		context.endElement();
		// Same three-pass sequence as the conceptual object element, applied to the entity list.
		context.startElement("", "Project.Entity");
		context.childAsURIs(((JAXBObject) this._ProjectEntity), "ProjectEntity");
		context.endNamespaceDecls();
		context.childAsAttributes(((JAXBObject) this._ProjectEntity), "ProjectEntity");
		context.endAttributes();
		context.childAsBody(((JAXBObject) this._ProjectEntity), "ProjectEntity");
		context.endElement();
	}

	/**
	 * Empty because a project puts all its content into child elements, so it adds no attributes
	 * to its own start tag.
	 */
	public void serializeAttributes(XMLSerializer context) throws SAXException {
	}

	/**
	 * Likewise adds no namespace declarations of its own.
	 */
	public void serializeURIs(XMLSerializer context) throws SAXException {
	}

	public java.lang.Class getPrimaryInterface() {
		return (cz.cuni.mff.procasor.core.TypeProject.class);
	}

	/**
	 * The grammar is deserialized only once per class and cached in the static field, but each
	 * call gets its own REDocumentDeclaration over it.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = SchemaDeserializer.deserialize("");
		}
		return new REDocumentDeclaration(schemaFragment);
	}

	/**
	 * Holds a project's entity list; items are appended during unmarshalling and written back in
	 * list order.
	 */
	public static class ProjectEntityTypeImpl implements TypeProject.ProjectEntityType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

		/**
		 * Stays null until first requested or filled, and the serialize methods treat null as an
		 * empty list.
		 */
		protected ListImpl _Entity;
		public final static java.lang.Class version = (cz.cuni.mff.procasor.core.impl.JAXBVersion.class);
		private static Grammar schemaFragment;

		private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
			return cz.cuni.mff.procasor.core.TypeProject.ProjectEntityType.class;
		}

		/**
		 * Every internal path that adds items goes through here, so the list exists before add is
		 * called.
		 */
		protected ListImpl _getEntity() {
			if (_Entity == null) {
				_Entity = new ListImpl(new ArrayList());
			}
			return _Entity;
		}

		/**
		 * Returns the backing list itself rather than a copy, so changes a caller makes are what
		 * serializeBody later writes.
		 */
		public List getEntity() {
			return this._getEntity();
		}

		public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
			return new TypeProjectImpl.ProjectEntityTypeImpl.Unmarshaller(context);
		}

		/**
		 * Items that implement javax.xml.bind.Element write their own tag, so only their body is
		 * emitted; any other item is wrapped in a generated Entity element. Example: for [a, b]
		 * where only a is an Element, the output is a's own element followed by an Entity element
		 * holding b's URIs, attributes and body.
		 */
		public void serializeBody(XMLSerializer context) throws SAXException {
			int idx = 0;
			int len;
			// Reads the field directly instead of calling _getEntity, so serializing never creates
			// an empty list as a side effect.
			if (this._Entity == null) {
				len = 0;
			} else {
				len = this._Entity.size();
			}
			// idx advances exactly once per item in each branch, so the loop ends at len; idx2 and
			// idx3 are copies that let the URI and attribute passes read the same item without
			// moving idx.
			while (idx!=len) {
				if (this._Entity.get(idx) instanceof javax.xml.bind.Element) {
					context.childAsBody(((JAXBObject) this._Entity.get(idx++)), "Entity");
				} else {
					context.startElement("", "Entity");
					int idx2 = idx;
					context.childAsURIs(((JAXBObject) this._Entity.get(idx2++)), "Entity");
					context.endNamespaceDecls();
					int idx3 = idx;
					context.childAsAttributes(((JAXBObject) this._Entity.get(idx3++)), "Entity");
					context.endAttributes();
					context.childAsBody(((JAXBObject) this._Entity.get(idx++)), "Entity");
					context.endElement();
				}
			}
		}

		/**
		 * Element items are written without a wrapper by serializeBody, so their attributes are
		 * collected in this pass; non-Element items get theirs inside their own Entity wrapper and
		 * are skipped here by advancing idx.
		 */
		public void serializeAttributes(XMLSerializer context) throws SAXException {
			int idx = 0;
			int len;
			if (this._Entity == null) {
				len = 0;
			} else {
				len = this._Entity.size();
			}
			while (idx!=len) {
				if (this._Entity.get(idx) instanceof javax.xml.bind.Element) {
					context.childAsAttributes(((JAXBObject) this._Entity.get(idx++)), "Entity");
				} else {
					idx += 1;
				}
			}
		}

		/**
		 * Mirrors serializeAttributes for namespace URIs: Element items are visited, all others
		 * are skipped.
		 */
		public void serializeURIs(XMLSerializer context) throws SAXException {
			int idx = 0;
			int len;
			if (this._Entity == null) {
				len = 0;
			} else {
				len = this._Entity.size();
			}
			while (idx!=len) {
				if (this._Entity.get(idx) instanceof javax.xml.bind.Element) {
					context.childAsURIs(((JAXBObject) this._Entity.get(idx++)), "Entity");
				} else {
					idx += 1;
				}
			}
		}

		public java.lang.Class getPrimaryInterface() {
			return (cz.cuni.mff.procasor.core.TypeProject.ProjectEntityType.class);
		}

		/**
		 * Same lazy caching as the outer class, with its own static grammar field.
		 */
		public DocumentDeclaration createRawValidator() {
			if (schemaFragment == null) {
				schemaFragment = SchemaDeserializer.deserialize("");
			}
			return new REDocumentDeclaration(schemaFragment);
		}

		// State machine over the four unmarshalling states of the entity list.
		public class Unmarshaller
			extends AbstractUnmarshallingEventHandlerImpl
		{

			/**
			 * Leaves state at whatever the superclass sets; the protected constructor exists to
			 * start elsewhere.
			 */
			public Unmarshaller(UnmarshallingContext context) {
				super(context, "----");
			}

			/**
			 * this(context) must run first so the superclass setup is done before state is
			 * overwritten with startState.
			 */
			protected Unmarshaller(UnmarshallingContext context, int startState) {
				this(context);
				state = startState;
			}

			/**
			 * Returns the enclosing list object that this handler appends to.
			 */
			public Object owner() {
				return ProjectEntityTypeImpl.this;
			}

			/**
			 * States 0 and 3 both append an EntityImpl child for each Entity element and continue
			 * in state 3 afterwards; state 0 differs only in that any other element first moves it
			 * to 3 and is retried, where it is handed back to the parent. Example: two Entity
			 * siblings yield two EntityImpl items, and the next non-Entity element returns control
			 * to the parent.
			 */
			public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
				throws SAXException {
				int attIdx;
				outer:
				while (true) {
					switch (state) {
					case  3 :
						// The == tests compare String identity, so they match only when the parser
						// supplies the same instances as these literals, as interned names are.
						if ( ((___local == "Entity")&&(___uri == "")) ) {
							ProjectEntityTypeImpl.this._getEntity().add(((cz.cuni.mff.procasor.core.impl.EntityImpl) spawnChildFromEnterElement((cz.cuni.mff.procasor.core.impl.EntityImpl.class), 3, ___uri, ___local, ___qname, __atts)));
							return ;
						}
						if ( ((___local == "Entity")&&(___uri == "")) ) {
							context.pushAttributes(__atts, false);
							state = 1;
							return ;
						}
						revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
						return ;
					case  1 :
						// In state 1 each of the four Entity.* attributes still pending in the
						// context is consumed one at a time, and the event is then re-sent to the
						// handler the context reports as current instead of being processed here.
						attIdx = context.getAttribute("", "Entity.children");
						if ( (attIdx >= 0) ) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
							return ;
						}
						attIdx = context.getAttribute("", "Entity.id");
						if ( (attIdx >= 0) ) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
							return ;
						}
						attIdx = context.getAttribute("", "Entity.parent");
						if ( (attIdx >= 0) ) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
							return ;
						}
						attIdx = context.getAttribute("", "Entity.registered");
						if ( (attIdx >= 0) ) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
							return ;
						}
						// An Entity.name element starts a TypeEntityImpl child that is appended to
						// the list, and this handler continues in state 2.
						if ( ((___local == "Entity.name")&&(___uri == "")) ) {
							ProjectEntityTypeImpl.this._getEntity().add(((cz.cuni.mff.procasor.core.impl.TypeEntityImpl) spawnChildFromEnterElement((cz.cuni.mff.procasor.core.impl.TypeEntityImpl.class), 2, ___uri, ___local, ___qname, __atts)));
							return ;
						}
						// Any other element in state 1 leaves the loop and is given to the
						// superclass handler.
						break outer;
					case  0 :
						if ( ((___local == "Entity")&&(___uri == "")) ) {
							ProjectEntityTypeImpl.this._getEntity().add(((cz.cuni.mff.procasor.core.impl.EntityImpl) spawnChildFromEnterElement((cz.cuni.mff.procasor.core.impl.EntityImpl.class), 3, ___uri, ___local, ___qname, __atts)));
							return ;
						}
						if ( ((___local == "Entity")&&(___uri == "")) ) {
							context.pushAttributes(__atts, false);
							state = 1;
							return ;
						}
						// Switching to 3 and looping re-dispatches the same event, so state 3's
						// rules decide what happens to it.
						state = 3;
						continue outer;
					}
					break;
				}
				super.enterElement(___uri, ___local, ___qname, __atts);
			}

			/**
			 * State 2 ends on the closing Entity tag by popping the attributes pushed in state 1
			 * and moving to state 3; in state 3 a closing tag belongs to an enclosing element and
			 * goes to the parent.
			 */
			public void leaveElement(String ___uri, String ___local, String ___qname)
				throws SAXException {
				int attIdx;
				outer:
				while (true) {
					switch (state) {
					case  3 :
						revertToParentFromLeaveElement(___uri, ___local, ___qname);
						return ;
					case  1 :
						attIdx = context.getAttribute("", "Entity.children");
						if ( (attIdx >= 0) ) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
							return ;
						}
						attIdx = context.getAttribute("", "Entity.id");
						if ( (attIdx >= 0) ) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
							return ;
						}
						attIdx = context.getAttribute("", "Entity.parent");
						if ( (attIdx >= 0) ) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
							return ;
						}
						attIdx = context.getAttribute("", "Entity.registered");
						if ( (attIdx >= 0) ) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
							return ;
						}
						break outer;
					case  2 :
						if ( ((___local == "Entity")&&(___uri == "")) ) {
							context.popAttributes();
							state = 3;
							return ;
						}
						break outer;
					// State 0 has no rule of its own here and re-dispatches the closing tag under
					// state 3.
					case  0 :
						state = 3;
						continue outer;
					}
					break;
				}
				super.leaveElement(___uri, ___local, ___qname);
			}

			/**
			 * Each of the four Entity.* attribute names starts a TypeEntityImpl child appended to
			 * the list, with this handler continuing in state 2.
			 */
			public void enterAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException {
				outer:
				while (true) {
					switch (state) {
					case  3 :
						revertToParentFromEnterAttribute(___uri, ___local, ___qname);
						return ;
					case  1 :
						if ( ((___local == "Entity.children")&&(___uri == "")) ) {
							ProjectEntityTypeImpl.this._getEntity().add(((cz.cuni.mff.procasor.core.impl.TypeEntityImpl) spawnChildFromEnterAttribute((cz.cuni.mff.procasor.core.impl.TypeEntityImpl.class), 2, ___uri, ___local, ___qname)));
							return ;
						}
						if ( ((___local == "Entity.id")&&(___uri == "")) ) {
							ProjectEntityTypeImpl.this._getEntity().add(((cz.cuni.mff.procasor.core.impl.TypeEntityImpl) spawnChildFromEnterAttribute((cz.cuni.mff.procasor.core.impl.TypeEntityImpl.class), 2, ___uri, ___local, ___qname)));
							return ;
						}
						if ( ((___local == "Entity.parent")&&(___uri == "")) ) {
							ProjectEntityTypeImpl.this._getEntity().add(((cz.cuni.mff.procasor.core.impl.TypeEntityImpl) spawnChildFromEnterAttribute((cz.cuni.mff.procasor.core.impl.TypeEntityImpl.class), 2, ___uri, ___local, ___qname)));
							return ;
						}
						if ( ((___local == "Entity.registered")&&(___uri == "")) ) {
							ProjectEntityTypeImpl.this._getEntity().add(((cz.cuni.mff.procasor.core.impl.TypeEntityImpl) spawnChildFromEnterAttribute((cz.cuni.mff.procasor.core.impl.TypeEntityImpl.class), 2, ___uri, ___local, ___qname)));
							return ;
						}
						break outer;
					case  0 :
						state = 3;
						continue outer;
					}
					break;
				}
				super.enterAttribute(___uri, ___local, ___qname);
			}

			/**
			 * Same consume-and-forward steps as enterElement's state 1, applied to the end of an
			 * attribute.
			 */
			public void leaveAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException {
				int attIdx;
				outer:
				while (true) {
					switch (state) {
					case  3 :
						revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
						return ;
					case  1 :
						attIdx = context.getAttribute("", "Entity.children");
						if ( (attIdx >= 0) ) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
							return ;
						}
						attIdx = context.getAttribute("", "Entity.id");
						if ( (attIdx >= 0) ) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
							return ;
						}
						attIdx = context.getAttribute("", "Entity.parent");
						if ( (attIdx >= 0) ) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
							return ;
						}
						attIdx = context.getAttribute("", "Entity.registered");
						if ( (attIdx >= 0) ) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
							return ;
						}
						break outer;
					case  0 :
						state = 3;
						continue outer;
					}
					break;
				}
				super.leaveAttribute(___uri, ___local, ___qname);
			}

			/**
			 * Text in state 3 goes to the parent, and in state 1 it is forwarded after consuming a
			 * pending attribute; in state 2 it is neither handled nor passed on.
			 */
			public void handleText(String value)
				throws SAXException {
				int attIdx;
				outer:
				while (true) {
					try {
						switch (state) {
						case  3 :
							revertToParentFromText(value);
							return ;
						case  1 :
							attIdx = context.getAttribute("", "Entity.children");
							if ( (attIdx >= 0) ) {
								context.consumeAttribute(attIdx);
								context.getCurrentHandler().text(value);
								return ;
							}
							attIdx = context.getAttribute("", "Entity.id");
							if ( (attIdx >= 0) ) {
								context.consumeAttribute(attIdx);
								context.getCurrentHandler().text(value);
								return ;
							}
							attIdx = context.getAttribute("", "Entity.parent");
							if ( (attIdx >= 0) ) {
								context.consumeAttribute(attIdx);
								context.getCurrentHandler().text(value);
								return ;
							}
							attIdx = context.getAttribute("", "Entity.registered");
							if ( (attIdx >= 0) ) {
								context.consumeAttribute(attIdx);
								context.getCurrentHandler().text(value);
								return ;
							}
							break outer;
						case  0 :
							state = 3;
							continue outer;
						}
					} catch (RuntimeException e) {
						// A RuntimeException from any branch is reported here rather than escaping
						// the SAX callback.
						handleUnexpectedTextException(value, e);
					}
					break;
				}
			}

		}

	}

	/**
	 * Holds a project's conceptual object list, with the same lazy list and serialization rules as
	 * ProjectEntityTypeImpl but under the ConceptualObject name.
	 */
	public static class ProjectConceptualObjectTypeImpl implements TypeProject.ProjectConceptualObjectType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

		/**
		 * Null until first needed; _getConceptualObject creates it on demand.
		 */
		protected ListImpl _ConceptualObject;
		public final static java.lang.Class version = (cz.cuni.mff.procasor.core.impl.JAXBVersion.class);
		private static Grammar schemaFragment;

		private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
			return cz.cuni.mff.procasor.core.TypeProject.ProjectConceptualObjectType.class;
		}

		protected ListImpl _getConceptualObject() {
			if (_ConceptualObject == null) {
				_ConceptualObject = new ListImpl(new ArrayList());
			}
			return _ConceptualObject;
		}

		public List getConceptualObject() {
			return this._getConceptualObject();
		}

		public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
			return new TypeProjectImpl.ProjectConceptualObjectTypeImpl.Unmarshaller(context);
		}

		/**
		 * Element items emit only their body, while others get a ConceptualObject wrapper; an
		 * empty or never-created list writes nothing.
		 */
		public void serializeBody(XMLSerializer context) throws SAXException {
			int idx = 0;
			int len;
			if (this._ConceptualObject == null) {
				len = 0;
			} else {
				len = this._ConceptualObject.size();
			}
			while (idx!=len) {
				if (this._ConceptualObject.get(idx) instanceof javax.xml.bind.Element) {
					context.childAsBody(((JAXBObject) this._ConceptualObject.get(idx++)), "ConceptualObject");
				} else {
					context.startElement("", "ConceptualObject");
					int idx2 = idx;
					context.childAsURIs(((JAXBObject) this._ConceptualObject.get(idx2++)), "ConceptualObject");
					context.endNamespaceDecls();
					int idx3 = idx;
					context.childAsAttributes(((JAXBObject) this._ConceptualObject.get(idx3++)), "ConceptualObject");
					context.endAttributes();
					context.childAsBody(((JAXBObject) this._ConceptualObject.get(idx++)), "ConceptualObject");
					context.endElement();
				}
			}
		}

		/**
		 * Only Element items add attributes here, because the others carry theirs inside their
		 * wrapper.
		 */
		public void serializeAttributes(XMLSerializer context) throws SAXException {
			int idx = 0;
			int len;
			if (this._ConceptualObject == null) {
				len = 0;
			} else {
				len = this._ConceptualObject.size();
			}
			while (idx!=len) {
				if (this._ConceptualObject.get(idx) instanceof javax.xml.bind.Element) {
					context.childAsAttributes(((JAXBObject) this._ConceptualObject.get(idx++)), "ConceptualObject");
				} else {
					idx += 1;
				}
			}
		}

		/**
		 * Same skip rule as serializeAttributes, applied to namespace URIs.
		 */
		public void serializeURIs(XMLSerializer context) throws SAXException {
			int idx = 0;
			int len;
			if (this._ConceptualObject == null) {
				len = 0;
			} else {
				len = this._ConceptualObject.size();
			}
			while (idx!=len) {
				if (this._ConceptualObject.get(idx) instanceof javax.xml.bind.Element) {
					context.childAsURIs(((JAXBObject) this._ConceptualObject.get(idx++)), "ConceptualObject");
				} else {
					idx += 1;
				}
			}
		}

		public java.lang.Class getPrimaryInterface() {
			return (cz.cuni.mff.procasor.core.TypeProject.ProjectConceptualObjectType.class);
		}

		public DocumentDeclaration createRawValidator() {
			if (schemaFragment == null) {
				schemaFragment = SchemaDeserializer.deserialize("");
			}
			return new REDocumentDeclaration(schemaFragment);
		}

		// State machine over the four unmarshalling states of the conceptual object list.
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
				return ProjectConceptualObjectTypeImpl.this;
			}

			/**
			 * A ConceptualObject element in state 0 or 1 appends a ConceptualObjectImpl child, and
			 * the handler continues in state 1; in state 1 any other element ends the list and
			 * goes back to the parent. State 2 accepts only ConceptualObject.name, which starts a
			 * TypeConceptualObjectImpl child continuing in state 3.
			 */
			public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
				throws SAXException {
				outer:
				while (true) {
					switch (state) {
					case  2 :
						if ( ((___local == "ConceptualObject.name")&&(___uri == "")) ) {
							ProjectConceptualObjectTypeImpl.this._getConceptualObject().add(((cz.cuni.mff.procasor.core.impl.TypeConceptualObjectImpl) spawnChildFromEnterElement((cz.cuni.mff.procasor.core.impl.TypeConceptualObjectImpl.class), 3, ___uri, ___local, ___qname, __atts)));
							return ;
						}
						break outer;
					case  0 :
						if ( ((___local == "ConceptualObject")&&(___uri == "")) ) {
							ProjectConceptualObjectTypeImpl.this._getConceptualObject().add(((cz.cuni.mff.procasor.core.impl.ConceptualObjectImpl) spawnChildFromEnterElement((cz.cuni.mff.procasor.core.impl.ConceptualObjectImpl.class), 1, ___uri, ___local, ___qname, __atts)));
							return ;
						}
						if ( ((___local == "ConceptualObject")&&(___uri == "")) ) {
							context.pushAttributes(__atts, false);
							state = 2;
							return ;
						}
						// Retries the event in state 1, which either appends another item or
						// reverts to the parent.
						state = 1;
						continue outer;
					case  1 :
						if ( ((___local == "ConceptualObject")&&(___uri == "")) ) {
							ProjectConceptualObjectTypeImpl.this._getConceptualObject().add(((cz.cuni.mff.procasor.core.impl.ConceptualObjectImpl) spawnChildFromEnterElement((cz.cuni.mff.procasor.core.impl.ConceptualObjectImpl.class), 1, ___uri, ___local, ___qname, __atts)));
							return ;
						}
						if ( ((___local == "ConceptualObject")&&(___uri == "")) ) {
							context.pushAttributes(__atts, false);
							state = 2;
							return ;
						}
						revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
						return ;
					}
					break;
				}
				super.enterElement(___uri, ___local, ___qname, __atts);
			}

			/**
			 * State 3 closes on the ConceptualObject tag, popping attributes and returning to
			 * state 1; in state 1 the closing tag belongs to the enclosing element.
			 */
			public void leaveElement(String ___uri, String ___local, String ___qname)
				throws SAXException {
				outer:
				while (true) {
					switch (state) {
					case  3 :
						if ( ((___local == "ConceptualObject")&&(___uri == "")) ) {
							context.popAttributes();
							state = 1;
							return ;
						}
						break outer;
					case  1 :
						revertToParentFromLeaveElement(___uri, ___local, ___qname);
						return ;
					case  0 :
						state = 1;
						continue outer;
					}
					break;
				}
				super.leaveElement(___uri, ___local, ___qname);
			}

			/**
			 * The list has no attributes of its own, so in state 1 any attribute goes back to the
			 * parent, and state 0 first moves to 1.
			 */
			public void enterAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException {
				outer:
				while (true) {
					switch (state) {
					case  1 :
						revertToParentFromEnterAttribute(___uri, ___local, ___qname);
						return ;
					case  0 :
						state = 1;
						continue outer;
					}
					break;
				}
				super.enterAttribute(___uri, ___local, ___qname);
			}

			public void leaveAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException {
				outer:
				while (true) {
					switch (state) {
					case  1 :
						revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
						return ;
					case  0 :
						state = 1;
						continue outer;
					}
					break;
				}
				super.leaveAttribute(___uri, ___local, ___qname);
			}

			/**
			 * Text outside an item ends the list the same way; a RuntimeException is passed to
			 * handleUnexpectedTextException.
			 */
			public void handleText(String value)
				throws SAXException {
				outer:
				while (true) {
					try {
						switch (state) {
						case  1 :
							revertToParentFromText(value);
							return ;
						case  0 :
							state = 1;
							continue outer;
						}
					} catch (RuntimeException e) {
						handleUnexpectedTextException(value, e);
					}
					break;
				}
			}

		}

	}

	// State machine over the thirteen unmarshalling states of a project element.
	public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
	{

		public Unmarshaller(UnmarshallingContext context) {
			super(context, "-------------");
		}

		/**
		 * Lets a handler resume at a given state instead of the superclass's starting one.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public Object owner() {
			return TypeProjectImpl.this;
		}

		/**
		 * States follow document order: 0 expects Project.description, 3 Project.name, 6
		 * Project.ConceptualObject and 9 Project.Entity; each pushAttributes here is matched by a
		 * popAttributes in leaveElement on the same element's closing tag.
		 */
		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
			throws SAXException {
			outer:
			while (true) {
				switch (state) {
				case  6 :
					if ( ((___local == "Project.ConceptualObject")&&(___uri == "")) ) {
						context.pushAttributes(__atts, false);
						state = 7;
						return ;
					}
					break outer;
				case  7 :
					// In state 7 every element, whatever its name, spawns the conceptual object
					// list handler with the event's arguments; this handler continues in state 8
					// once the child returns control, and no other line here sets state 8.
					if ( ((___local == "ConceptualObject")&&(___uri == "")) ) {
						_ProjectConceptualObject = ((TypeProjectImpl.ProjectConceptualObjectTypeImpl) spawnChildFromEnterElement((cz.cuni.mff.procasor.core.impl.TypeProjectImpl.ProjectConceptualObjectTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
						return ;
					}
					if ( ((___local == "ConceptualObject")&&(___uri == "")) ) {
						_ProjectConceptualObject = ((TypeProjectImpl.ProjectConceptualObjectTypeImpl) spawnChildFromEnterElement((cz.cuni.mff.procasor.core.impl.TypeProjectImpl.ProjectConceptualObjectTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
						return ;
					}
					_ProjectConceptualObject = ((TypeProjectImpl.ProjectConceptualObjectTypeImpl) spawnChildFromEnterElement((cz.cuni.mff.procasor.core.impl.TypeProjectImpl.ProjectConceptualObjectTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
					return ;
				case  0 :
					if ( ((___local == "Project.description")&&(___uri == "")) ) {
						// The text-only elements push with true while the container elements push
						// with false; the matching pop runs in state 2 when Project.description
						// closes.
						context.pushAttributes(__atts, true);
						state = 1;
						return ;
					}
					break outer;
				case  3 :
					if ( ((___local == "Project.name")&&(___uri == "")) ) {
						context.pushAttributes(__atts, true);
						state = 4;
						return ;
					}
					break outer;
				case  9 :
					if ( ((___local == "Project.Entity")&&(___uri == "")) ) {
						context.pushAttributes(__atts, false);
						state = 10;
						return ;
					}
					break outer;
				// Same pattern for the entity list: any element in state 10 spawns
				// ProjectEntityTypeImpl, and this handler then continues in state 11, which
				// nothing else sets.
				case  10 :
					if ( ((___local == "Entity")&&(___uri == "")) ) {
						_ProjectEntity = ((TypeProjectImpl.ProjectEntityTypeImpl) spawnChildFromEnterElement((cz.cuni.mff.procasor.core.impl.TypeProjectImpl.ProjectEntityTypeImpl.class), 11, ___uri, ___local, ___qname, __atts));
						return ;
					}
					if ( ((___local == "Entity")&&(___uri == "")) ) {
						_ProjectEntity = ((TypeProjectImpl.ProjectEntityTypeImpl) spawnChildFromEnterElement((cz.cuni.mff.procasor.core.impl.TypeProjectImpl.ProjectEntityTypeImpl.class), 11, ___uri, ___local, ___qname, __atts));
						return ;
					}
					_ProjectEntity = ((TypeProjectImpl.ProjectEntityTypeImpl) spawnChildFromEnterElement((cz.cuni.mff.procasor.core.impl.TypeProjectImpl.ProjectEntityTypeImpl.class), 11, ___uri, ___local, ___qname, __atts));
					return ;
				// State 12 follows the closing Project.Entity tag, so any further element belongs
				// to the enclosing handler.
				case  12 :
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return ;
				}
				break;
			}
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		/**
		 * Trace for a full project: description goes 0 to 1 on enter, 1 to 2 on text and 2 to 3 on
		 * leave; name goes 3 to 4 to 5 to 6; conceptual objects go 6 to 7, then the child, then 8
		 * to 9; entities go 9 to 10, then the child, then 11 to 12.
		 */
		public void leaveElement(String ___uri, String ___local, String ___qname)
			throws SAXException {
			outer:
			while (true) {
				switch (state) {
				// An empty Project.ConceptualObject element still yields a
				// ProjectConceptualObjectTypeImpl, because its closing tag itself spawns the child
				// handler.
				case  7 :
					_ProjectConceptualObject = ((TypeProjectImpl.ProjectConceptualObjectTypeImpl) spawnChildFromLeaveElement((cz.cuni.mff.procasor.core.impl.TypeProjectImpl.ProjectConceptualObjectTypeImpl.class), 8, ___uri, ___local, ___qname));
					return ;
				case  8 :
					if ( ((___local == "Project.ConceptualObject")&&(___uri == "")) ) {
						context.popAttributes();
						state = 9;
						return ;
					}
					break outer;
				case  12 :
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return ;
				case  2 :
					if ( ((___local == "Project.description")&&(___uri == "")) ) {
						context.popAttributes();
						state = 3;
						return ;
					}
					break outer;
				case  5 :
					if ( ((___local == "Project.name")&&(___uri == "")) ) {
						context.popAttributes();
						state = 6;
						return ;
					}
					break outer;
				case  11 :
					if ( ((___local == "Project.Entity")&&(___uri == "")) ) {
						context.popAttributes();
						state = 12;
						return ;
					}
					break outer;
				// Likewise an empty Project.Entity element still yields a ProjectEntityTypeImpl.
				case  10 :
					_ProjectEntity = ((TypeProjectImpl.ProjectEntityTypeImpl) spawnChildFromLeaveElement((cz.cuni.mff.procasor.core.impl.TypeProjectImpl.ProjectEntityTypeImpl.class), 11, ___uri, ___local, ___qname));
					return ;
				}
				break;
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		/**
		 * Attribute events are handled only while a child list is being started, in states 7 and
		 * 10, or after the project ends, in state 12; in all other states they fall to the
		 * superclass.
		 */
		public void enterAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException {
			outer:
			while (true) {
				switch (state) {
				case  7 :
					_ProjectConceptualObject = ((TypeProjectImpl.ProjectConceptualObjectTypeImpl) spawnChildFromEnterAttribute((cz.cuni.mff.procasor.core.impl.TypeProjectImpl.ProjectConceptualObjectTypeImpl.class), 8, ___uri, ___local, ___qname));
					return ;
				case  12 :
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return ;
				case  10 :
					_ProjectEntity = ((TypeProjectImpl.ProjectEntityTypeImpl) spawnChildFromEnterAttribute((cz.cuni.mff.procasor.core.impl.TypeProjectImpl.ProjectEntityTypeImpl.class), 11, ___uri, ___local, ___qname));
					return ;
				}
				break;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException {
			outer:
			while (true) {
				switch (state) {
				case  7 :
					_ProjectConceptualObject = ((TypeProjectImpl.ProjectConceptualObjectTypeImpl) spawnChildFromLeaveAttribute((cz.cuni.mff.procasor.core.impl.TypeProjectImpl.ProjectConceptualObjectTypeImpl.class), 8, ___uri, ___local, ___qname));
					return ;
				case  12 :
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return ;
				case  10 :
					_ProjectEntity = ((TypeProjectImpl.ProjectEntityTypeImpl) spawnChildFromLeaveAttribute((cz.cuni.mff.procasor.core.impl.TypeProjectImpl.ProjectEntityTypeImpl.class), 11, ___uri, ___local, ___qname));
					return ;
				}
				break;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		/**
		 * Text is taken only in states 1 and 4, where it becomes the description or the name and
		 * advances the state; states 7 and 10 start a child list, 12 defers to the parent, and
		 * text in any other state is ignored without error.
		 */
		public void handleText(String value)
			throws SAXException {
			try {
				switch (state) {
				case  7 :
					_ProjectConceptualObject = ((TypeProjectImpl.ProjectConceptualObjectTypeImpl) spawnChildFromText((cz.cuni.mff.procasor.core.impl.TypeProjectImpl.ProjectConceptualObjectTypeImpl.class), 8, value));
					break;
				case  1 :
					eatText1(value);
					state = 2;
					break;
				case  12 :
					revertToParentFromText(value);
					break;
				case  4 :
					eatText2(value);
					state = 5;
					break;
				case  10 :
					_ProjectEntity = ((TypeProjectImpl.ProjectEntityTypeImpl) spawnChildFromText((cz.cuni.mff.procasor.core.impl.TypeProjectImpl.ProjectEntityTypeImpl.class), 11, value));
					break;
				}
			} catch (RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}

		/**
		 * Stores the description text exactly as received, with no trimming or type conversion.
		 */
		private void eatText1(String value)
			throws SAXException {
			try {
				_ProjectDescription = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Same as eatText1, but for the name field.
		 */
		private void eatText2(String value)
			throws SAXException {
			try {
				_ProjectName = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

	}

}
