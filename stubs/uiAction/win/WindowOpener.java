/* Stand-in for the outside library's window helper. */
package uiAction.win;

import javax.swing.JInternalFrame;

public class WindowOpener {

    JInternalFrame frame;

    public WindowOpener(JInternalFrame frame) {
        this.frame = frame;
    }

    /** Adds the window to the desktop that holds the frame and shows it in front. */
    public void OpenDown(JInternalFrame window) {
        frame.getDesktopPane().add(window);
        window.setVisible(true);
        window.moveToFront();
    }
}
