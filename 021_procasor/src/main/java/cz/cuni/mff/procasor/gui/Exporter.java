/*
 * Renders a project or a single use case as plain text, and writes text to a file the user picks.
 * exportProject walks each entity's use case models and their use cases, handing each use case to
 * exportUseCase. exportUseCase starts from the header built by createHeadOfExport and then appends
 * the main steps, the extensions, the sub-variations and a procase. When the use case has no
 * procase text yet, one is generated and stored back on the use case. The file-writing methods
 * open a save dialog rooted at InnerSettings.PATH_EXPORT and report errors in message dialogs.
 */
package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Actor;
import cz.cuni.mff.procasor.core.BranchStep;
import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.UseCaseStep;
import cz.cuni.mff.procasor.core.helper.ActorHelper;
import cz.cuni.mff.procasor.procases.ProcaseDerivationException;
import cz.cuni.mff.procasor.procases.ProcaseTasks;
import cz.cuni.mff.procasor.procases.UseCaseUnfitException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Contains methods for exporting parts of base scheme.
 * You can export scheme for many various environments.
 */
public class Exporter {
    /**
     * Used when some information is missing.
     */
    private static String NONE = "---";


    /**
     * Generates text containing whole given project exported to plain text.
     * @param project selected project
     * @return generated text
     */
    public static String exportProject(Project project)
    {
        // A null project yields an empty string rather than an exception, so callers can set the
        // result straight into a text component.
        if (project == null)
			{
				return "";
			}

        StringBuffer s = new StringBuffer();
        s.append("Project: ").append(project.getProjectName()).append("\n\n");
        // Walks three nested levels: project entities, then each entity's use case models, then
        // each model's use cases. Every use case is followed by a blank line, so the output ends
        // with two newlines unless no use case exists.
        Iterator iter = project.getProjectEntity().
            getEntity().iterator();
        while (iter.hasNext())
        { // for each child (entity) of project
            Entity e = (Entity)iter.next();
            // for each model in entity
            Iterator iterator = e.getEntityModels().
                    getUseCaseModel().iterator();
            while (iterator.hasNext())
            { // for each usecase model in model
                UseCaseModel m = (UseCaseModel)iterator.next();
                Iterator useCaseIterator = m.getUseCaseModelUseCases().
                        getUseCase().iterator();
                while (useCaseIterator.hasNext())
                {
                    UseCase uc = (UseCase)useCaseIterator.next();
                    s.append(exportUseCase(uc)).append("\n\n");
                }
            }
        }
        return s.toString();
    }

    /**
     * Generates text containing only one given use case exported to plain text.
     * @param uc selected use case
     * @return generated text
     */
    public static String exportUseCase(UseCase uc)
    {
        if (uc == null)
			{
				return "";
			}

        // The header holds the name, scope, SuD, primary actor and supporting actors; the step
        // sections are appended after it.
        StringBuffer s = createHeadOfExport(uc);
        // steps
        s.append("\n");
        s.append("Main success scenario specification: \n");
        Iterator iter = uc.getUseCaseUseCaseSteps().
                getUseCaseStep().iterator();
        while (iter.hasNext())
        {
            UseCaseStep step = (UseCaseStep) iter.next();
            // Each main step is indented by three spaces and printed as its mark, a period and the
            // trimmed sentence text.
            s.append("   ").append(step.getSentenceStepMark());
            s.append(". ").append(step.getSentenceText().trim()).append("\n");
        }

        // extensions
        s.append("\n");
        s.append("Extensions: \n");
        Iterator branchIterator = uc.getUseCaseBranchSteps().
                getBranchStep().iterator();
        while (branchIterator.hasNext())
        {
            BranchStep step = (BranchStep)branchIterator.next();
            // Every branch whose type is not "variation" is listed here. A branch with a null or
            // any other type value therefore appears both here and under sub-variations.
            if ("variation".equals(step.getBranchStepTypeOfBranch()))
			{
				continue;
			}
            // offset of output
            int off = -1;
            // Counts the parent hops from this branch up to a main step; off ends as the hop count
            // minus one. For example, a branch whose parent is a main step takes one hop, so off
            // is 0. A branch nested under another branch takes two hops, so off is 1. A branch
            // with no parent stays at -1.
            TypeSentence st = step;
            while ((st != null) && !(st instanceof UseCaseStep))
            {
                BranchStep bs = (BranchStep)st;
                // An empty parent list ends the walk early, so a branch without a parent gets no
                // indentation.
                if (bs.getBranchStepParent().isEmpty())
				{
					break;
				}
                // Only the first parent is followed; any other parents do not affect indentation.
                st = (TypeSentence)bs.getBranchStepParent().get(0);
                off++;
            }

            // Appends off + 1 three-space blocks. Using the hop counts above, that gives 3 spaces
            // for a direct child of a main step, 6 for a nested branch, and none for a parentless
            // branch.
            for (int i = -1; i < off; i++)
			{
				s.append("   ");
			}

            s.append(step.getSentenceStepMark()).append(". ");
            s.append(step.getSentenceText().trim()).append("\n");
        }

        // sub-variations
        s.append("\n");
        s.append("Sub-variations: \n");
        Iterator subVariationIterator = uc.getUseCaseBranchSteps().
                getBranchStep().iterator();
        while (subVariationIterator.hasNext())
        {
            BranchStep step = (BranchStep)subVariationIterator.next();
            // This mirrors the extensions loop: every branch not typed "extension" is listed, with
            // the same indentation rule.
            if ("extension".equals(step.getBranchStepTypeOfBranch()))
			{
				continue;
			}
            // offset of output
            int off = -1;
            TypeSentence st = step;
            while ((st != null) && !(st instanceof UseCaseStep))
            {
                BranchStep bs = (BranchStep)st;
                if (bs.getBranchStepParent().isEmpty())
				{
					break;
				}
                st = (TypeSentence)bs.getBranchStepParent().get(0);
                off++;
            }

            for (int i = -1; i < off; i++)
			{
				s.append("   ");
			}

            s.append(step.getSentenceStepMark()).append(". ");
            s.append(step.getSentenceText().trim()).append("\n");
        }

        // procase
        s.append("\n");
        String procase = uc.getUseCaseProCase().getProCase().getProCaseText();
        // Stored procase text is reused as is. Only a null or empty value triggers generation.
        if ((procase != null) && (procase.length() > 0))
        { // use existing procase
            s.append("Procase:\n").append(procase);
        }
        else
        { // generate procase
            try
            {
                String p = ProcaseTasks.generateProcase(uc);
                // The generated text is written back into the use case, so later exports reuse it
                // instead of regenerating. An empty result is stored too, but because it is empty
                // it will be generated again next time.
                uc.getUseCaseProCase().getProCase().setProCaseText(p);
                if (p.length() > 0)
                {
                    s.append("Procase:\n");
                    s.append(p);
                }
                else
				{
					s.append("Procase:\n");
				}

            }
            catch (ProcaseDerivationException e)
            {
                // Both derivation failures print the same placeholder and store nothing on the use
                // case.
                s.append("Procase:\n Can not create procase.");
            }
            catch (UseCaseUnfitException e)
            {
                s.append("Procase:\n Can not create procase.");
            }
        }
        return s.toString();
    }

    /**
     * Creates header into which is given use case exported.
     * @param uc given use case
     * @return created header
     */
    protected static StringBuffer createHeadOfExport(UseCase uc)
    {
        // scope and SuD
        Entity scope = null;
        // Each role slot keeps the first matching actor only; later actors with the same role are
        // ignored.
        Entity primary = null;
        Entity sUD = null;
        Iterator actorIterator = uc.getUseCaseActor().getActor().iterator();
        while (actorIterator.hasNext())
        { // find SuD
            Actor actor = (Actor)actorIterator.next();
            // Per the inline comments, role code 0 marks the system under discussion. Its parent
            // entity, when present, becomes the scope, so a SuD without a parent leaves the scope
            // as "---".
            if (ActorHelper.getActorRole(actor) == 0)
            { // actor is system under discussion
                sUD = (Entity)actor.getActorEntity();
                // is in parents another entities?
                if (sUD.getEntityParent() != null)
				{
					scope = (Entity)sUD.getEntityParent();
				}
                break;
            }
        }

        Iterator primaryIterator = uc.getUseCaseActor().getActor().iterator();
        while (primaryIterator.hasNext())
        {
            Actor actor = (Actor)primaryIterator.next();
            // Per the inline comment, role code 1 marks the primary actor. This is a separate
            // pass, so actor order does not matter between the two roles.
            if (ActorHelper.getActorRole(actor) == 1)
            { // actor is primary actor
                primary = (Entity)actor.getActorEntity();
                break;
            }
        }

        StringBuffer s = new StringBuffer();
        s.append("UseCase: ").append(uc.getUseCaseName()).append("\n\n");
        s.append("Scope: ");
        // Each missing role is printed as the NONE placeholder, so the header always has the
        // Scope, SuD and Primary actor lines.
        if (scope != null)
		{
			s.append(scope.getEntityName()).append("\n");
		}
        else
		{
			s.append(NONE).append("\n");
		}

        s.append("SuD: ");
        if (sUD != null)
		{
			s.append(sUD.getEntityName()).append("\n");
		}
        else
		{
			s.append(NONE).append("\n");
		}

        s.append("Primary actor: ");
        if (primary != null)
		{
			s.append(primary.getEntityName()).append("\n");
		}
        else
		{
			s.append(NONE).append("\n");
		}

        Iterator supportingIterator = uc.getUseCaseActor().getActor().iterator();
        while (supportingIterator.hasNext())
        {
            Actor actor = (Actor)supportingIterator.next();
            // Every actor whose entity equals neither the primary actor nor the SuD is listed as
            // supporting. If a role was not found, its variable is null, and equals(null) is
            // false, so the check simply does not exclude on it.
            if (!(actor.getActorEntity().equals(primary) ||
                (actor.getActorEntity().equals(sUD))))
            { // supporting actor (except sud and primary actor)
                s.append("Supporting actor: ").
                    append(((Entity)actor.getActorEntity()).getEntityName()).
                    append("\n");
            }
        }

        return s;
    }

    /**
     * Exports given use case into UML class sche(graphical representation).
     * @param useCase selected use case
     * @param mainFrame reference to main fram
     */
    public static void exportUseCaseToUml(UseCase useCase,
                                          MainFrame mainFrame)
    {
        // The chooser opens in the configured export directory; a cancelled dialog returns without
        // any message.
        JFileChooser fc = new JFileChooser(InnerSettings.PATH_EXPORT);
        if (fc.showSaveDialog(mainFrame) == JFileChooser.APPROVE_OPTION)
        {
            File f = fc.getSelectedFile();
            String s = null;
            if (s == null)
            {
                JOptionPane.showMessageDialog(null,
                        "Error during UML generation.",
                        "Error",
                        JOptionPane.ERROR_MESSAGE);
                return ;
            }
            try
            {
                FileWriter fw = new FileWriter(f);
                for (int i=0; i < s.length(); i++)
				{
					fw.write(s.charAt(i));
				}

                fw.close();
            }
            catch (IOException e)
            {
                JOptionPane.showMessageDialog(null,
                        "Error during saving file.",
                        "Error",
                        JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
    }

    /**
     * Exports procase into plain text.
     * @param text text to export
     * @param mainFrame reference to main fram
     */
    public static void exportProcaseToTxt(String text,
                                          MainFrame mainFrame)
    {
        // Saves the given text to the chosen file, one character at a time through FileWriter,
        // which uses the platform default encoding.
        JFileChooser fc = new JFileChooser(InnerSettings.PATH_EXPORT);
        if (fc.showSaveDialog(mainFrame) == JFileChooser.APPROVE_OPTION)
        {
            File f = fc.getSelectedFile();
            try
            {
                FileWriter fw = new FileWriter(f);
                try
                {
                for (int i=0; i < text.length(); i++)
				{
					fw.write(text.charAt(i));
				}
                }
                finally
                {
                // The writer is closed in finally even if a write fails, and the IOException is
                // then handled by the outer catch.
                fw.close();
                }
            }
            catch (IOException e)
            {
                JOptionPane.showMessageDialog(null,
                        "Error during saving file.",
                        "Error",
                        JOptionPane.ERROR_MESSAGE);
                return;
            }
            // The success message is shown only when writing and closing both completed, because
            // the catch block returns early.
            mainFrame.showMessage(new StringBuffer().append("File ").
                append(f.getName()).append(" was saved.").toString(), false);
        }
    }
}
