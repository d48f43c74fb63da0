package cz.cuni.mff.procasor.gui;

import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Window inside the desktop of the main frame. Every internal frame has its tab in the tabbed
 * pane of the main frame (at its index in mainFrame.internalFrames).
 */
public class InternalFrame extends JInternalFrame {

	/** Main frame whose desktop holds this frame. */
	protected MainFrame mainFrame;

	/**
	 * Creates the frame, adds it to the desktop of the main frame and shows it.
	 */
	public InternalFrame(MainFrame mainFrame, String title) {
		super(title, true, true, true, true);
		this.mainFrame = mainFrame;
		mainFrame.internalFrames.add(this);
		mainFrame.tabbedPane.addTab(title, new JPanel());
		addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameClosed(InternalFrameEvent e) {
				removeFromMainFrame();
			}

			public void internalFrameActivated(InternalFrameEvent e) {
				int index = InternalFrame.this.mainFrame.internalFrames.indexOf(InternalFrame.this);
				if (index >= 0 && index < InternalFrame.this.mainFrame.tabbedPane.getTabCount())
					InternalFrame.this.mainFrame.tabbedPane.setSelectedIndex(index);
			}
		});
		mainFrame.desktop.add(this);
		setVisible(true);
		activate();
	}

	private void removeFromMainFrame() {
		int index = mainFrame.internalFrames.indexOf(this);
		if (index >= 0) {
			mainFrame.internalFrames.remove(index);
			mainFrame.tabbedPane.removeTabAt(index);
		}
	}

	/** Brings the frame to the front and selects it. */
	public void activate() {
		try {
			if (isIcon())
				setIcon(false);
			setSelected(true);
		} catch (PropertyVetoException e) {
			// the frame stays as it is
		}
		toFront();
	}

	/** Closes the frame. */
	public void close() {
		dispose();
	}

	/** @return True while the frame is open. */
	public boolean isActive() {
		return !isClosed() && isVisible();
	}
}
