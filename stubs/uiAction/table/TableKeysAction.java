/* Stand-in for the outside library's table key helper. */
package uiAction.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

public class TableKeysAction {

    JTable table;

    public TableKeysAction(JTable table) {
        this.table = table;
    }

    /** Runs the action when the key of that code is pressed in the table. */
    public void runOnKey(int keyCode, OnTableKey action) {
        table.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == keyCode) {
                    action.run();
                }
            }
        });
    }
}
