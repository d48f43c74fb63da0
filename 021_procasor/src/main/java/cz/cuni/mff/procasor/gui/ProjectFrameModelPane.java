package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;

import java.util.Iterator;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Tabbed pane of the project frame with one tab (ProjectFrameModelPaneModel) for each use case
 * model of the selected entity.
 */
public class ProjectFrameModelPane extends JTabbedPane {

	/** Project frame this pane belongs to. */
	private final ProjectFrame projectFrame;
	/** Entity whose models are shown. */
	private Entity entity;

	ProjectFrameModelPane(ProjectFrame owner) {
		projectFrame = owner;
		// the buttons of the project frame follow the selected model and its selected use case
		addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				projectFrame.changeSelecteModel(getSelectedModel());
				projectFrame.changeSelectedUseCase(getSelectedUseCase());
			}
		});
	}

	/** Shows the models of the given entity (none for null). */
	public void changeToEntity(Entity entity) {
		this.entity = entity;
		actualize();
	}

	/** Rebuilds the tabs from the models of the entity. */
	public void actualize() {
		int selected = getSelectedIndex();
		removeAll();
		if (entity != null) {
			for (Iterator iter = entity.getEntityModels().getUseCaseModel().iterator(); iter.hasNext();) {
				UseCaseModel model = (UseCaseModel) iter.next();
				addTab(model.getUseCaseModelName(), new ProjectFrameModelPaneModel(model, projectFrame));
			}
		}
		if (getTabCount() > 0) {
			setSelectedIndex(Math.max(0, Math.min(selected, getTabCount() - 1)));
		}
		projectFrame.changeSelecteModel(getSelectedModel());
		projectFrame.changeSelectedUseCase(getSelectedUseCase());
	}

	/** Adds a tab for a new model and selects it. */
	public void addModel(UseCaseModel model) {
		addTab(model.getUseCaseModelName(), new ProjectFrameModelPaneModel(model, projectFrame));
		setSelectedIndex(getTabCount() - 1);
	}

	/** Refreshes the use case lists of all tabs. */
	public void actualizeUseCases() {
		for (int i = 0; i < getTabCount(); i++) {
			((ProjectFrameModelPaneModel) getComponentAt(i)).actualize();
		}
	}

	private ProjectFrameModelPaneModel getSelectedPane() {
		return (ProjectFrameModelPaneModel) getSelectedComponent();
	}

	/** @return Model of the selected tab, null if there is none. */
	public UseCaseModel getSelectedModel() {
		ProjectFrameModelPaneModel pane = getSelectedPane();
		return pane == null ? null : pane.useCaseModel;
	}

	/** @return Use case selected in the selected tab, null if there is none. */
	public UseCase getSelectedUseCase() {
		ProjectFrameModelPaneModel pane = getSelectedPane();
		return pane == null ? null : pane.getSelectedUseCase();
	}

	/** @return Use case list of the selected tab, null if there is none. */
	public ProjectFrameModelPaneModel.UseCaseList getSelectedUseCaseList() {
		ProjectFrameModelPaneModel pane = getSelectedPane();
		return pane == null ? null : pane.getUseCaseList();
	}

	/** Adds the use case to the list of the tab showing its model. */
	public void addUseCase(UseCase useCase) {
		for (int i = 0; i < getTabCount(); i++) {
			ProjectFrameModelPaneModel pane = (ProjectFrameModelPaneModel) getComponentAt(i);
			if (pane.useCaseModel == useCase.getUseCaseUseCaseModel()) {
				pane.addUseCase(useCase);
				setSelectedIndex(i);
			}
		}
	}

	/** Removes the use case selected in the selected tab (asks first). */
	public void removeSelectedUseCase() {
		ProjectFrameModelPaneModel pane = getSelectedPane();
		if (pane != null)
			pane.removeSelectedUseCase();
	}

	/** Removes the tab of the selected model. */
	public void removeSelectedModel() {
		int index = getSelectedIndex();
		if (index >= 0)
			removeTabAt(index);
	}
}
