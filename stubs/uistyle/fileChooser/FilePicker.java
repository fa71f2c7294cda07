/* Stand-in for the outside library's file picker. */
package uistyle.fileChooser;

import java.awt.Component;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FilePicker {

    Component parent;
    JFileChooser chooser = new JFileChooser();

    public FilePicker(Component parent) {
        this.parent = parent;
    }

    public FilePicker buildXLFileChooser() {
        chooser.setFileFilter(new FileNameExtensionFilter("Spreadsheet (xls, xlsx)", "xls", "xlsx"));
        return this;
    }

    /** Calls run with the chosen file; nothing when none is chosen. */
    public void pickFile(OnFilePick pick) {
        if (chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION) {
            pick.run(chooser.getSelectedFile());
        }
    }
}
