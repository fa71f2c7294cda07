/* Stand-in for the outside library's file pick callback. */
package uistyle.fileChooser;

import java.io.File;

public interface OnFilePick {
    void run(File file);
}
