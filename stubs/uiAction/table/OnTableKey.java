/* Stand-in for the outside library's table key callback. */
package uiAction.table;

public interface OnTableKey {
    void run();
}
