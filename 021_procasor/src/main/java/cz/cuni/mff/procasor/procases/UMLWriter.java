/*
 * Turns a use case's state machine and its diagram layout into XMI 1.2 UML text by joining
 * strings. writeUsecase first goes over the start state and the internal states. It renames each
 * outgoing transition and records in a Positioning which source state places each target.
 * computeBranchPositions then gives each state grid coordinates from those records. writeState
 * fills four buffers (model states, model transitions, diagram nodes, diagram edges), which are
 * joined between the header, middle and footer pieces. Ids are built from the use case acronym and
 * state or transition names with fixed prefixes, and diagram parts refer back to model ids, so the
 * prefixes must agree across methods.
 */
package cz.cuni.mff.procasor.procases;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.UseCase;

import java.util.Iterator;

public class UMLWriter {

	/** Offset of states */
	private static final int xSpacing = 150;
	/**
	 * Vertical distance between consecutive states in one column; xSpacing is the horizontal step
	 * from a branch to a column that branches off it.
	 */
	private static final int ySpacing = 100;
	/**
	 * The LONG forms open a state's definition tag, including the leading angle bracket and, for
	 * the initial pseudostate, its kind attribute; the SHORT forms are bare element names used for
	 * closing tags and idref references.
	 */
	private static final String	INTERNAL_STATE_LONG = "<UML:SimpleState";
	private static final String	INITIAL_STATE_LONG = "<UML:Pseudostate kind=\"initial\"";
	private static final String	FINAL_STATE_LONG = "<UML:FinalState";
	private static final String	INTERNAL_STATE_SHORT = "UML:SimpleState";
	private static final String	INITIAL_STATE_SHORT = "UML:Pseudostate";
	private static final String	FINAL_STATE_SHORT = "UML:FinalState";
	/**
	 * Opens the XMI document and its content element, both closed by overallFooter, so all
	 * generated output belongs between them.
	 */
	public static final String overallHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
												+ "<XMI xmlns:UML=\"org.omg.xmi.namespace.UML\" xmi.version=\"1.2\">\n"
												+ "	<XMI.header>\n"
												+ "		<XMI.documentation>\n"
												+ "			<XMI.exporter>Procasor UML Writer</XMI.exporter>\n"
												+ "			<XMI.exporterVersion>1.0</XMI.exporterVersion>\n"
												+ "		</XMI.documentation>\n"
												+ "	</XMI.header>\n"
												+ "	<XMI.content>\n";
	/**
	 * Opens the model and its owned-element list meant for writeEntity output; entityListFooter
	 * closes both.
	 */
	public static final String entityListHeader =	"		<UML:Model xmi.id=\"Model_procasor\" name=\"Procasor model\">\n"
												+ "			<UML:Namespace.ownedElement>\n";
	public static final String entityListFooter =	"			</UML:Namespace.ownedElement>\n"
												+ "		</UML:Model>\n";
	public static final String overallFooter =	"	</XMI.content>\n"
												+ "</XMI>";
	/**
	 * Closes the subvertex list, composite state and top that stateMachineHeader opened, then
	 * opens the transitions list that stateMachineFooter closes, so state elements must come
	 * before it and transition elements after it.
	 */
	public static final String stateMachineMiddle = "					</UML:CompositeState.subvertex>\n"
												+ "				</UML:CompositeState>\n"
												+ "			</UML:StateMachine.top>\n"
												+ "			<UML:StateMachine.transitions>\n";
	public static final String stateMachineFooter = "			</UML:StateMachine.transitions>\n"
												+ "		</UML:StateMachine>\n";
	/**
	 * Closes the graph-edge list, connector, anchorage and node that diagramStateHeader leaves
	 * open, so writeState can insert edge references in between.
	 */
	public static final String diagramStateFooter =	"							</UML:GraphConnector.graphEdge>\n"
												+ "						</UML:GraphConnector>\n"
												+ "					</UML:GraphElement.anchorage>\n"
												+ "				</UML:GraphNode>\n";

	/** Constructs string representation of a single entity in XML */
	public static String writeEntity(Entity entity) {
		// The Class_ id prefix must match the context idref that stateMachineHeader writes for the
		// same entity acronym.
		return "				<UML:Class visibility=\"public\" name=\"" + entity.getEntityAcronym()
			+ "\" xmi.id=\"Class_" + entity.getEntityAcronym() + "\"/>\n";
	}

	public static String stateMachineHeader(Entity entity, UseCase useCase) {
		// Leaves the subvertex list open for the state elements; stateMachineMiddle must follow
		// them.
		return "		<UML:StateMachine name=\"StateMachine_" + useCase.getUseCaseAcronym() + "\""
			+ " xmi.id=\"StateMachine_" + useCase.getUseCaseAcronym() + "\">\n"
			+ "			<UML:StateMachine.context>\n"
			+ "				<UML:Class xmi.idref=\"Class_" + entity.getEntityAcronym() + "\"/>\n"
			+ "			</UML:StateMachine.context>\n"
			+ "			<UML:StateMachine.top>\n"
			+ "				<UML:CompositeState isConcurrent=\"false\" xmi.id=\"SMCompositeState_"
			+ useCase.getUseCaseAcronym() + "\">\n"
			+ "					<UML:CompositeState.subvertex>\n";
	}

	public static String diagramHeader(UseCase useCase) {
		// Leaves the contained list open so state nodes and transition edges can be inserted
		// before diagramFooter closes it.
		return "		<UML:Diagram xmi.id=\"Diagram_" + useCase.getUseCaseAcronym()
		+ "\" isVisible=\"true\"" + " name=\"State Machine Diagram: " + useCase.getUseCaseAcronym()
		+ "\" zoom=\"1.0\">\n"
		+ "			<UML:GraphElement.position>\n"
		+ "				<XMI.field>0.0</XMI.field>\n"
		+ "				<XMI.field>0.0</XMI.field>\n"
		+ "			</UML:GraphElement.position>\n"
		+ "			<UML:GraphNode.size>\n"
		+ "				<XMI.field>20.0</XMI.field>\n"
		+ "				<XMI.field>20.0</XMI.field>\n"
		+ "			</UML:GraphNode.size>\n"
		+ "			<UML:Diagram.viewport>\n"
		+ "				<XMI.field>0.0</XMI.field>\n"
		+ "				<XMI.field>0.0</XMI.field>\n"
		+ "			</UML:Diagram.viewport>\n"
		+ "			<UML:GraphElement.semanticModel>\n"
		+ "				<UML:SimpleSemanticModelElement xmi.id=\"DiagSemModel_"
		+ useCase.getUseCaseAcronym()
		+ "\" presentation=\"\" typeInfo=\"StateDiagram\"/>\n"
		+ "			</UML:GraphElement.semanticModel>\n"
		+ "			<UML:GraphElement.contained>\n";
	}
	
	public static String diagramFooter(UseCase useCase) {
		// Links the diagram to its model through the StateMachine_ id that stateMachineHeader
		// assigned for the same acronym.
		return "			</UML:GraphElement.contained>\n"
		+ "			<UML:Diagram.owner>\n"
		+ "				<UML:Uml1SemanticModelBridge xmi.id=\"SMSemModel_"
		+ useCase.getUseCaseAcronym() + "\">\n"
		+ "					<UML:Uml1SemanticModelBridge.element>\n"
		+ "						<UML:StateMachine xmi.idref=\"StateMachine_"
		+ useCase.getUseCaseAcronym() + "\"/>\n"
		+ "					</UML:Uml1SemanticModelBridge.element>\n"
		+ "				</UML:Uml1SemanticModelBridge>\n"
		+ "			</UML:Diagram.owner>\n"
		+ "		</UML:Diagram>\n";
	}
	
	public static String diagramStateHeader(UseCase useCase, Connectable state, Positioning pos) {
		// The same acronym_name key is used by writeState and diagramTransition, so the State_,
		// StateNode_ and Connector_ ids of one state line up.
		String stateID = useCase.getUseCaseAcronym() + "_" + state.getName();
		// Reads the int coordinates stored by computeBranchPositions; they are printed below with
		// a trailing .0 so they read as decimals.
		Position statePos = pos.getPosition(state);
		String stateTypeString = "";
		// Only the bare element name is needed, because this is an idref reference and not the
		// state definition.
		switch (state.getType()) {
		case Connectable.INTERNAL_STATE: stateTypeString = INTERNAL_STATE_SHORT; break;
		case Connectable.INITIAL_STATE: stateTypeString = INITIAL_STATE_SHORT; break;
		case Connectable.FINAL_STATE: stateTypeString = FINAL_STATE_SHORT; break;
		}
		// The connector at offset (10,10), the middle of the 20 by 20 node, is what
		// diagramTransition anchors edges to; its graphEdge list is left open for the caller.
		return "				<UML:GraphNode xmi.id=\"StateNode_"
			+ stateID + "\" isVisible=\"true\">\n"
			+ "					<UML:GraphElement.position>\n"
			+ "						<XMI.field>" + statePos.x + ".0</XMI.field>\n"
			+ "						<XMI.field>" + statePos.y + ".0</XMI.field>\n"
			+ "					</UML:GraphElement.position>\n"
			+ "					<UML:GraphNode.size>\n"
			+ "						<XMI.field>20.0</XMI.field>\n"
			+ "						<XMI.field>20.0</XMI.field>\n"
			+ "					</UML:GraphNode.size>\n"
			+ "					<UML:GraphElement.semanticModel>\n"
			+ "						<UML:Uml1SemanticModelBridge xmi.id=\"SemMBridge_"
			+ stateID + "\" presentation=\"\">\n"
			+ "							<UML:Uml1SemanticModelBridge.element>\n"
			+ "								<" + stateTypeString + " xmi.idref=\"State_"
			+ stateID + "\"/>\n"
			+ "							</UML:Uml1SemanticModelBridge.element>\n"
			+ "						</UML:Uml1SemanticModelBridge>\n"
			+ "					</UML:GraphElement.semanticModel>\n"
			+ "					<UML:GraphElement.contained>\n"
			+ "						<UML:GraphNode xmi.id=\"ContainedNode_" + stateID + "\" isVisible=\"true\">\n"
			+ "							<UML:GraphElement.position>\n"
			+ "								<XMI.field>0.0</XMI.field>\n"
			+ "								<XMI.field>20.0</XMI.field>\n"
			+ "							</UML:GraphElement.position>\n"
			+ "							<UML:GraphNode.size>\n"
			+ "								<XMI.field>20.0</XMI.field>\n"
			+ "								<XMI.field>10.0</XMI.field>\n"
			+ "							</UML:GraphNode.size>\n"
			+ "							<UML:GraphElement.semanticModel>\n"
			+ "								<UML:SimpleSemanticModelElement "
			+ "xmi.id=\"SemModelContainedNode_" + stateID + "\" typeInfo=\"Name\"/>\n"
			+ "							</UML:GraphElement.semanticModel>\n"
			+ "						</UML:GraphNode>\n"
			+ "					</UML:GraphElement.contained>\n"
			+ "					<UML:GraphElement.anchorage>\n"
			+ "						<UML:GraphConnector xmi.id=\"Connector_" + stateID + "\">\n"
			+ "							<UML:GraphConnector.position>\n"
			+ "								<XMI.field>10.0</XMI.field>\n"
			+ "								<XMI.field>10.0</XMI.field>\n"
			+ "							</UML:GraphConnector.position>\n"
			+ "							<UML:GraphConnector.graphEdge>\n";
	}
	
	public static String diagramTransition(UseCase useCase, Transition transition, Positioning pos) {
		// Transition names come from the renaming in writeUsecase, which gives ids such as
		// acronym_S_2.
		String transID = useCase.getUseCaseAcronym() + "_" + transition.getName();
		Position startPos = pos.getPosition(transition.getStart());
		Position endPos = pos.getPosition(transition.getEnd());
		// transitionEmpty is true when the printed expression has text; it becomes the isVisible
		// value of both label nodes, so labels show only for transitions with printed text.
		boolean transitionEmpty = transition.getExpression().umlPrint().length() > 0;
		// The first waypoint is the bottom centre of the 20 by 20 source node and the fourth is
		// the top centre of the target. For a source at (0,0) and a target at (0,100) these are
		// (10,20) and (10,100), and the name label sits at the integer midpoint plus 10, (10,60).
		return "				<UML:GraphEdge xmi.id=\"DiagTrans_"
			+ transID + "\" isVisible=\"true\">\n"
			+ "					<UML:GraphElement.position>\n"
			+ "						<XMI.field>0.0</XMI.field>\n"
			+ "						<XMI.field>0.0</XMI.field>\n"
			+ "					</UML:GraphElement.position>\n"
			+ "					<UML:GraphEdge.waypoints>\n"
			+ "						<XMI.field>\n"
			+ "							<XMI.field>" + (startPos.x + 10) + ".0</XMI.field>\n"
			+ "							<XMI.field>" + (startPos.y + 20) + ".0</XMI.field>\n"
			+ "						</XMI.field>\n"
			+ "						<XMI.field>\n"
			+ "							<XMI.field>0.0</XMI.field>\n"	// bend stuff
			+ "							<XMI.field>0.0</XMI.field>\n"
			+ "						</XMI.field>\n"
			+ "						<XMI.field>\n"
			+ "							<XMI.field>0.0</XMI.field>\n"
			+ "							<XMI.field>0.0</XMI.field>\n"
			+ "						</XMI.field>\n"
			+ "						<XMI.field>\n"
			+ "							<XMI.field>" + (endPos.x + 10) + ".0</XMI.field>\n"
			+ "							<XMI.field>" + endPos.y + ".0</XMI.field>\n"
			+ "						</XMI.field>\n"
			+ "						<XMI.field>\n"
			+ "							<XMI.field>0.0</XMI.field>\n"	// bend stuff
			+ "							<XMI.field>0.0</XMI.field>\n"
			+ "						</XMI.field>\n"
			+ "						<XMI.field>\n"
			+ "							<XMI.field>0.0</XMI.field>\n"
			+ "							<XMI.field>0.0</XMI.field>\n"
			+ "						</XMI.field>\n"
			+ "					</UML:GraphEdge.waypoints>\n"
			+ "					<UML:GraphElement.semanticModel>\n"
			+ "						<UML:Uml1SemanticModelBridge xmi.id=\"SemMBridge_"
			+ transID + "\" presentation=\"\">\n"
			+ "							<UML:Uml1SemanticModelBridge.element>\n"
			+ "								<UML:Transition xmi.idref=\"Trans_"
			+ transID + "\"/>\n"
			+ "							</UML:Uml1SemanticModelBridge.element>\n"
			+ "						</UML:Uml1SemanticModelBridge>\n"
			+ "					</UML:GraphElement.semanticModel>\n"
			+ "					<UML:GraphElement.contained>\n"
			+ "						<UML:GraphNode xmi.id=\"EdgeContainedNodeTransDesc_"
			+ transID + "\" isVisible=\"" + transitionEmpty + "\">\n"
			+ "							<UML:GraphElement.position>\n"
			+ "								<XMI.field>0.0</XMI.field>\n"
			+ "								<XMI.field>0.0</XMI.field>\n"
			+ "							</UML:GraphElement.position>\n"
			+ "							<UML:GraphNode.size>\n"
			+ "								<XMI.field>0.0</XMI.field>\n"
			+ "								<XMI.field>0.0</XMI.field>\n"
			+ "							</UML:GraphNode.size>\n"
			+ "							<UML:GraphElement.semanticModel>\n"
			+ "								<UML:SimpleSemanticModelElement "
			+ "xmi.id=\"SemModelEdgeContainedNodeTransDesc_"
			+ transID + "\" typeInfo=\"TransitionDescription\"/>\n"
			+ "							</UML:GraphElement.semanticModel>\n"
			+ "						</UML:GraphNode>\n"
			+ "						<UML:GraphNode xmi.id=\"EdgeContainedNodeName_"
			+ transID + "\" isVisible=\"" + transitionEmpty + "\">\n"
			+ "							<UML:GraphElement.position>\n"
			+ "								<XMI.field>" + (((startPos.x + endPos.x) / 2) + 10) + ".0</XMI.field>\n"
			+ "								<XMI.field>" + (((startPos.y + endPos.y) / 2) + 10) + ".0</XMI.field>\n"
			+ "							</UML:GraphElement.position>\n"
			+ "							<UML:GraphNode.size>\n"
			+ "								<XMI.field>20.0</XMI.field>\n"
			+ "								<XMI.field>20.0</XMI.field>\n"
			+ "							</UML:GraphNode.size>\n"
			+ "							<UML:GraphElement.semanticModel>\n"
			+ "								<UML:SimpleSemanticModelElement "
			+ "xmi.id=\"SemModelEdgeContainedNodeName_"
			+ transID + "\" typeInfo=\"Name\"/>\n"
			+ "							</UML:GraphElement.semanticModel>\n"
			+ "						</UML:GraphNode>\n"
			+ "					</UML:GraphElement.contained>\n"
			+ "					<UML:GraphEdge.anchor>\n"
			+ "						<UML:GraphConnector xmi.idref=\"Connector_"
			+ useCase.getUseCaseAcronym() + "_" + transition.getStart().getName() + "\"/>\n"
			+ "						<UML:GraphConnector xmi.idref=\"Connector_"
			+ useCase.getUseCaseAcronym() + "_" + transition.getEnd().getName() + "\"/>\n"
			+ "					</UML:GraphEdge.anchor>\n"
			+ "				</UML:GraphEdge>\n";
	}

	/** Constructs string representation of entire use case in XML */
	public static String writeUsecase(Entity entity, UseCase useCase, Machine machine) {
		// Holds the master links set in the first pass and the positions that
		// computeBranchPositions computes, and is read by every diagram writer below.
		Positioning pos = new Positioning();
		Connectable state = machine.getStart();
		Iterator internalStates = machine.getInternalStates().iterator();
        // Visits the start state and then each internal state. The finish state is not visited, so
        // its outgoing transitions keep their names and record no master.
        while (true) {		
        	// Detect joints and renumber transitions
        	int counter = 0;
        	Iterator outgoingIterator = state.getOutgoing().iterator();
        	while (outgoingIterator.hasNext()) {
        		Transition outgoing = (Transition) outgoingIterator.next();
        		// Records the current state as the one that places the transition's target;
        		// computeBranchPositions checks this before descending into that target.
        		pos.setMaster((State)(outgoing.getEnd()), state);
        		// Pre-increment numbers from 1, so a state S with three outgoing transitions gives
        		// S_1, S_2 and S_3. This must run before any writing, because every Trans_ and
        		// DiagTrans_ id is built from these names.
        		outgoing.rename(state.getName() + "_" + ++counter);
        	}
        	if (internalStates.hasNext()) {
            	state = (Connectable) internalStates.next();
            } else {
            	break;
            }
        }
		// Compute actual positions
        computeBranchPositions(machine.getStart(), pos, new Position(-xSpacing, -ySpacing));
        // Construct state machine and diagram data iteratively
        StringBuffer mStates = new StringBuffer();
        StringBuffer mTransitions = new StringBuffer();
        StringBuffer dStates = new StringBuffer();
        StringBuffer dTransitions = new StringBuffer();
        // The order start, internal, finish fixes the order of state elements. Each transition's
        // model and diagram elements are written from its source state's outgoing list.
        writeState(machine.getStart(), useCase, pos, mStates, mTransitions, dStates, dTransitions);
        Iterator internalIterator = machine.getInternalStates().iterator();
        while (internalIterator.hasNext()) {
        	state = (Connectable)internalIterator.next();
        	writeState(state, useCase, pos, mStates, mTransitions, dStates, dTransitions);
        }
        writeState(machine.getFinish(), useCase, pos, mStates, mTransitions, dStates, dTransitions);
		// Piece order matters: states, then stateMachineMiddle, then transitions complete the
		// state machine, followed by the diagram with its state nodes before its edges.
		return stateMachineHeader(entity, useCase)
			+ mStates + stateMachineMiddle
			+ mTransitions + stateMachineFooter
			+ diagramHeader(useCase)
			+ dStates + dTransitions
			+ diagramFooter(useCase);
	}
	
    /** Writes state machine and diagram data of a single state and its outgoing transitions */
    private static void writeState(Connectable state, UseCase useCase, Positioning pos, 
    		StringBuffer mStates, StringBuffer mTransitions, StringBuffer dStates, StringBuffer dTransitions) {
    	// Fill basic state machine data
	    String stateID = "State_" + useCase.getUseCaseAcronym() + "_" + state.getName();
		// The long form opens the state's definition; the short form closes it and names the
		// source inside each transition.
		String stateTypeLong = "", stateTypeShort = "";
		switch (state.getType()) {
		case Connectable.INTERNAL_STATE: stateTypeLong = INTERNAL_STATE_LONG; stateTypeShort = INTERNAL_STATE_SHORT; break;
		case Connectable.INITIAL_STATE: stateTypeLong = INITIAL_STATE_LONG; stateTypeShort = INITIAL_STATE_SHORT; break;
		case Connectable.FINAL_STATE: stateTypeLong = FINAL_STATE_LONG; stateTypeShort = FINAL_STATE_SHORT; break;
		}
		// Writes only the opening tag; the outgoing and incoming reference lists and the closing
		// tag are appended after the loops below.
		mStates.append("						" + stateTypeLong + " xmi.id=\"" + stateID
			+ "\" name=\"" + state.getName() + "\" visibility=\"public\">\n");
		// Fill basic diagram data
		dStates.append(diagramStateHeader(useCase, state, pos));
		// Diagram transition data and main transitions
		StringBuffer outgoingVertex = new StringBuffer();
		Iterator outgoingIterator = state.getOutgoing().iterator();
		while (outgoingIterator.hasNext()) {
			Transition transition = (Transition) outgoingIterator.next();
			// Construct StateVertex to include in state
			String targetStateID = "State_" + useCase.getUseCaseAcronym()
				+ "_" + transition.getEnd().getName();
			// An empty printed expression means the transition gets no name attribute.
			String transitionName = transition.getExpression().umlPrint();
			String targetStateType = "";
			// The target's own type decides the element name in the target idref, since the
			// reference names the kind of vertex it points to.
			switch (transition.getEnd().getType()) {
			case Connectable.INTERNAL_STATE: targetStateType = INTERNAL_STATE_SHORT; break;
			case Connectable.INITIAL_STATE: targetStateType = INITIAL_STATE_SHORT; break;
			case Connectable.FINAL_STATE: targetStateType = FINAL_STATE_SHORT; break;
			}
			// Collected separately because the outgoing list must sit inside the state element,
			// after its opening tag, while transitions go to another buffer.
			outgoingVertex.append("								<UML:Transition xmi.idref=\"Trans_"
				+ useCase.getUseCaseAcronym() + "_" + transition.getName() + "\"/>\n");
			// Construct transition
			mTransitions.append("				<UML:Transition xmi.id=\"Trans_"
				+ useCase.getUseCaseAcronym() + "_" + transition.getName() + "\"");
			if (transitionName.length() > 0) {
				mTransitions.append(" name=\"" + transitionName + "\"");
			}
			mTransitions.append(">\n"
				+ "					<UML:Transition.source>\n"
				+ "						<" + stateTypeShort + " xmi.idref=\"" + stateID + "\"/>\n"
				+ "					</UML:Transition.source>\n"
				+ "					<UML:Transition.target>\n"
				+ "						<" + targetStateType + " xmi.idref=\"" + targetStateID + "\"/>\n"
				+ "					</UML:Transition.target>\n"
				+ "				</UML:Transition>\n");
			// Reference to transition from state in diagram
			dStates.append("								<UML:GraphEdge xmi.idref=\"DiagTrans_"
					+ useCase.getUseCaseAcronym() + "_" + transition.getName() + "\"/>\n");
			// The full diagram edge goes into its own buffer, which is written after all state
			// nodes.
			dTransitions.append(diagramTransition(useCase, transition, pos));
		}
		// An empty list is left out entirely; for example, a state with no outgoing transitions
		// gets no outgoing element.
		if (outgoingVertex.length() > 0) {
			mStates.append("							<UML:StateVertex.outgoing>\n"
				+ outgoingVertex
				+ "							</UML:StateVertex.outgoing>\n");
		}
		StringBuffer incomingVertex = new StringBuffer();
		// Incoming transitions only add references here, since their definitions are written by
		// their source state. Each diagram edge is thus referenced from both its source and its
		// target connector.
		Iterator incomingIterator = state.getIncoming().iterator();
		while (incomingIterator.hasNext()) {
			Transition transition = (Transition) incomingIterator.next();
			incomingVertex.append("								<UML:Transition xmi.idref=\"Trans_"
					+ useCase.getUseCaseAcronym() + "_" + transition.getName() + "\"/>\n");
			dStates.append("								<UML:GraphEdge xmi.idref=\"DiagTrans_"
					+ useCase.getUseCaseAcronym() + "_" + transition.getName() + "\"/>\n");			
		}
		if (incomingVertex.length() > 0) {
			mStates.append("							<UML:StateVertex.incoming>\n"
				+ incomingVertex
				+ "							</UML:StateVertex.incoming>\n");
		}
		// Closing with the short name matches the long opening tag, which for the initial
		// pseudostate carries an extra attribute.
		mStates.append("						</" + stateTypeShort + ">\n");		
		dStates.append(diagramStateFooter);
    }
    
	/**
	 * Lays out one branch as a vertical column at parentPosition.x + xSpacing, starting one
	 * ySpacing below parentPosition.y. It returns the rightmost column x used by the branch and
	 * its sub-branches, together with the y of its last placement. Each state continues the column
	 * through one chosen follower, and its other mastered followers are laid out recursively as
	 * sub-branches to the right.
	 */
	private static Position computeBranchPositions(Connectable branchStart, Positioning pos, Position parentPosition) {
		int parentX = parentPosition.x + xSpacing;
		int currentY = parentPosition.y;
		Connectable state = branchStart;
		Connectable branchSuccessor = null;
		int maxX = parentX;
		
		do {
			currentY += ySpacing;
			Position currentPosition = new Position(parentX, currentY);
			pos.setPosition(state, currentPosition);
			branchSuccessor = null;
			Iterator outgoingIterator = state.getOutgoing().iterator();
			while (outgoingIterator.hasNext()) {
	    		Transition outgoing = (Transition) outgoingIterator.next();
	    		Connectable follower = outgoing.getEnd();
	    		// Only followers whose master is this state are considered, so each state is
	    		// placed from the state recorded as its master.
	    		if (pos.getMaster(follower) == state) {
	    			// Only followers not nested deeper than the state can continue the branch
	    			if (follower.getLevel() <= state.getLevel()) {
	        			// Best candidate for the follower is currently the one with lowest level
	    				if ((branchSuccessor == null) || (branchSuccessor.getLevel() > follower.getLevel())) {
	    					// The strict comparison keeps the first follower found among followers
	    					// of equal level.
	    					branchSuccessor = follower;
	    				}
	    			}
	    		}
			}
			// Second pass: each mastered follower other than the successor starts a sub-branch
			// with the current x and this state's y as parent, one xSpacing further right and one
			// ySpacing lower. currentX advances to each returned x so that sibling sub-branches
			// sit side by side.
			int maxY = currentY;
			int currentX = parentX;
			Iterator outgoingIterator2 = state.getOutgoing().iterator();
			while (outgoingIterator2.hasNext()) {
	    		Transition outgoing = (Transition) outgoingIterator2.next();
	    		Connectable follower = outgoing.getEnd();
	    		if (pos.getMaster(follower) == state) {
	    			if (follower != branchSuccessor) {
	    				Position branchSize = computeBranchPositions(follower, pos, new Position(currentX, currentY));
	    				currentX = branchSize.x;
	    				if (branchSize.y > maxY) {
	    					maxY = branchSize.y;
	    				}
	    			}
	    		}
			}
			if (currentX > maxX) {
				maxX = currentX;
			}
			// The successor goes one ySpacing below the deepest sub-branch. For example, a state
			// at (0,100) with one side follower gets that branch at x=150 from y=200; if the
			// branch ends at y=300, the successor lands at (0,400) and maxX becomes 150.
			currentY = maxY;
			state = branchSuccessor;
		} while (state != null);
		// The loop ends when no successor was chosen; currentY then already includes the
		// sub-branches of the last state.
		return new Position(maxX, currentY);
	}

}
