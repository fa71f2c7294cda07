/*
 * Tests the ledger import from end to end. sheet writes a temporary xls file, and load calls the
 * helper's private loadFile through reflection, as Import would once a file is picked. The tests
 * check the message label, the Save button, the selected row and the rows that reach the database.
 * The sample test saves two ledgers, lists them back, writes them out through the export frame and
 * loads that file again to show it reads as valid input.
 */
package px.accounts.v3ui.account.ledger;

import static org.junit.jupiter.api.Assertions.*;

import com.peasx.desktop.utils.files.Table_XLSExport;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.List;

import javax.swing.JDesktopPane;
import javax.swing.table.DefaultTableModel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;

import px.accounts.v3.db.DB;
import px.accounts.v3ui.account.ledger.util.Utils__Excel_Import;

class LedgerImportTest {

    /** A sheet with a header row and the given rows, cells split at commas; numbers as numeric cells. */
    static File sheet(String... rows) throws Exception {
        File file = File.createTempFile("ledgers", ".xls");
        try (HSSFWorkbook book = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = book.createSheet();
            // Row 0 is a header, so the data starts at sheet row 1. Messages count rows the same
            // way: the second data row is reported as row 2 and is table row 1.
            sheet.createRow(0).createCell(0).setCellValue("NAME");
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r + 1);
                // A limit of -1 keeps trailing empty fields, so a blank last cell still counts as
                // a column.
                String[] cells = rows[r].split(",", -1);
                for (int c = 0; c < cells.length; c++) {
                    // Digits and dots become numeric cells, so a phone number such as 9876543210
                    // is written as a number. An empty field creates no cell, which the reader
                    // returns as null.
                    if (cells[c].matches("[0-9.]+")) {
                        row.createCell(c).setCellValue(Double.parseDouble(cells[c]));
                    } else if (!cells[c].isEmpty()) {
                        row.createCell(c).setCellValue(cells[c]);
                    }
                }
            }
            book.write(out);
        }
        return file;
    }

    /** Opens the import window on a desktop and loads the file as Import does after the pick. */
    static LedgerImport load(File file) throws Exception {
        LedgerImport window = new LedgerImport();
        // The desktop is needed later by the sample test, which finds the export frame through
        // getDesktopPane.
        new JDesktopPane().add(window);
        return load(window, file);
    }

    static LedgerImport load(LedgerImport window, File file) throws Exception {
        // getDeclaredMethod reaches the private method and setAccessible allows the call, so
        // renaming loadFile or its String parameter breaks these tests.
        Method loadFile = Utils__Excel_Import.class.getDeclaredMethod("loadFile", String.class);
        loadFile.setAccessible(true);
        loadFile.invoke(window.utils, file.getPath());
        return window;
    }

    @Test
    void importSavesLedgersWithOpeningBalances() throws Exception {
        // Group names in any case and Dr, cr or DR all pass, and names are saved upper case. A Dr
        // balance becomes the debit and a Cr balance the credit, so 1500.5 Dr gives debit 1500.50
        // and credit 0.00.
        LedgerImport window = load(sheet("Imp One,Sundry Debtors,1 Road,Goa,9876543210,G1,S1,L1,1500.5,Dr",
                "imp two,SUNDRY CREDITORS,2 Road,Goa,98,G2,S2,L2,700,cr", "Imp Three,sundry debtors,3 Road,Goa,9,G3,S3,L3,25,DR"));
        assertEquals("Ledgers are ready to import", window.lMessage.getText());
        assertTrue(window.btnSave.isEnabled());

        window.utils.insert();
        assertTrue(window.isClosed());
        assertEquals(List.of("IMP ONE SUNDRY DEBTORS 9876543210 1500.50 0.00", "IMP THREE SUNDRY DEBTORS 9 25.00 0.00",
                "IMP TWO SUNDRY CREDITORS 98 0.00 700.00"), DB.list("SELECT M.LEDGER_NAME, L.GROUP_NAME, M.PHONE_NO, "
                + "L.DEBIT, L.CREDIT FROM VIEW_LEDGER_MASTER M JOIN VIEW_LEDGER_LIST L ON L.ID = M.ID "
                + "WHERE M.LEDGER_NAME LIKE ? ORDER BY 1", rs -> rs.getString(1) + " " + rs.getString(2) + " "
                + rs.getString(3) + " " + rs.getBigDecimal(4) + " " + rs.getBigDecimal(5), "IMP %"));
    }

    @Test
    void badRowsAreReportedUntilDeleted() throws Exception {
        // Bad Two names an unknown group and Bad Three has a blank address. Only the first problem
        // is reported, and its row is selected while Save stays off.
        LedgerImport window = load(sheet("Bad One,SUNDRY DEBTORS,A,B,1,G,S,L,10,Dr", "Bad Two,NO SUCH GROUP,A,B,1,G,S,L,10,Dr",
                "Bad Three,SUNDRY DEBTORS,,B,1,G,S,L,10,Dr", "Bad Four,SUNDRY DEBTORS,A,B,1,G,S,L,10,Dr"));
        assertEquals("Ledger group not found at row: 2", window.lMessage.getText());
        assertEquals(1, window.table.getSelectedRow());
        assertFalse(window.btnSave.isEnabled());

        // Deleting Bad Two moves Bad Three up to table row 1, so the next message again names row
        // 2.
        pressDelete(window);
        assertEquals("Error in preparing item: Row: 2", window.lMessage.getText());
        assertEquals(1, window.table.getSelectedRow());
        assertFalse(window.btnSave.isEnabled());

        // After the second delete, only the two good rows remain and Save turns on.
        pressDelete(window);
        assertEquals(2, window.table.getRowCount());
        assertEquals("Ledgers are ready to import", window.lMessage.getText());
        assertTrue(window.btnSave.isEnabled());

        // Loading a new file into the same window checks it again, and an unknown group turns Save
        // back off.
        load(window, sheet("Bad Five,NO SUCH GROUP,A,B,1,G,S,L,10,Dr"));
        assertFalse(window.btnSave.isEnabled());
    }

    static void pressDelete(LedgerImport window) {
        for (KeyListener listener : window.table.getKeyListeners()) {
            listener.keyPressed(new KeyEvent(window.table, KeyEvent.KEY_PRESSED, 0, 0, 127, KeyEvent.CHAR_UNDEFINED));
        }
    }

    @Test
    void sampleListsDebtorsAndCreditorsForExport() throws Exception {
        File file = sheet("Smp Dr,SUNDRY DEBTORS,1 Rd,Goa,911,G1,S1,L1,100,Dr", "Smp Cr,SUNDRY CREDITORS,2 Rd,Goa,912,G2,S2,L2,50,Cr");
        // The first window stores the two ledgers. The sample built in the second window then
        // shows them from the database, with names upper case and balances as doubles such as
        // 100.0.
        load(file).utils.insert();

        LedgerImport window = load(file);
        window.utils.generateSample();
        assertFalse(window.btnSave.isEnabled());
        String rows = ((DefaultTableModel) window.table.getModel()).getDataVector().toString();
        assertTrue(rows.contains("[SMP DR, SUNDRY DEBTORS, 1 RD, GOA, 911, G1, S1, L1, 100.0, Dr]"), rows);
        assertTrue(rows.contains("[SMP CR, SUNDRY CREDITORS, 2 RD, GOA, 912, G2, S2, L2, 50.0, Cr]"), rows);

        // Writes the frame that generateSample added to the desktop and loads the result, which
        // shows that the exported sheet passes the import checks.
        File export = File.createTempFile("sample", ".xls");
        ((Table_XLSExport) window.getDesktopPane().getAllFrames()[0]).write(export);
        assertEquals("Ledgers are ready to import", load(export).lMessage.getText());
    }
}
