/*
 * Drives RefAdjust against the real database. reference inserts bills into AC_REF, open builds the
 * window for a voucher line, and press fires the table's key listeners on a chosen row. Each test
 * checks the label totals, the table rows and what reached AC_REF after each press. State carries
 * from one press to the next, so the steps must stay in order.
 */
package px.accounts.v3ui.account.acref.entr;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import px.accounts.v3.db.DB;
import px.accounts.v3.db.acRef.load.AcRef_Loader;
import px.accounts.v3.models.Accounts;

class RefAdjustTest {

    /**
     * VCH_AMOUNT goes in as a BigDecimal so the stored value matches the decimal text exactly, for
     * example 1000.10. The two tests use ledgers 1 and 2, so neither sees the other's rows.
     */
    static void reference(long id, long ledgerId, String isDebit, String amount) {
        DB.update("INSERT INTO AC_REF (ID, PARENT_ID, LEDGER_ID, REF_TYPE, VCH_TYPE, VCH_NO, VCH_DATE, IS_DEBIT, VCH_AMOUNT) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", id, 0L, ledgerId, "NEW REF", "SALE", "V" + id, 0L, isDebit,
                new BigDecimal(amount));
    }

    static RefAdjust open(long ledgerId, double debit, double credit) {
        Accounts line = new Accounts();
        line.setLedgerId(ledgerId);
        line.setDebit(debit);
        line.setCredit(credit);
        line.setBalance(debit - credit);
        return new RefAdjust(line);
    }

    /**
     * Calls the listeners directly with key code 32 for space or 127 for Delete. The press runs at
     * once, so the next assertion already sees its effect.
     */
    static void press(JTable table, int row, int key) {
        table.setRowSelectionInterval(row, row);
        for (KeyListener listener : table.getKeyListeners()) {
            listener.keyPressed(new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
        }
    }

    static String labels(RefAdjust window) {
        return window.lVchA.getText() + " " + window.lAdjust.getText() + " " + window.lOnAc.getText();
    }

    /**
     * Returns the matched values as a list's text, for example [1000.10], so the assertion
     * compares a single string.
     */
    static String stored(String sql, long id) {
        return DB.list(sql, rs -> rs.getString(1), id).toString();
    }

    @Test
    void creditSettlesDebitReferencesAndDeleteReopensThem() {
        reference(11, 1, "Y", "1000.10");
        reference(12, 1, "Y", "200.20");
        // A credit line lists only ledger 1's debit references, so both rows appear and the whole
        // 1200.30 is still on account.
        RefAdjust window = open(1, 0, 1200.30);
        assertEquals(2, window.tblRefs.getRowCount());
        assertEquals("1200.30 0.00 1200.30", labels(window));

        // Space pays the first reference in full: its 1000.10 is below the 1200.30 on hand, which
        // leaves 200.20 on account. The adjustment is stored with IS_DEBIT N, the side of the
        // voucher.
        press(window.tblRefs, 0, 32);
        assertEquals("1000.10", window.tblAdjst.getValueAt(0, 1));
        assertEquals("1200.30 1000.10 200.20", labels(window));
        assertEquals("[1000.10]", stored("SELECT PAID_AMOUNT FROM AC_REF WHERE ID = ?", 11));
        assertEquals("[N]", stored("SELECT IS_DEBIT FROM AC_REF WHERE PARENT_ID = ?", 11));

        // The second reference takes exactly the remaining 200.20, so nothing is left on account
        // and ledger 1 has no unpaid debit reference. Another space press still leaves two
        // adjustments.
        press(window.tblRefs, 1, 32);
        assertEquals("1200.30 1200.30 0.00", labels(window));
        assertTrue(new AcRef_Loader().getUnPaid(1, true).isEmpty());
        press(window.tblRefs, 1, 32);
        assertEquals(2, window.tblAdjst.getRowCount());

        // Delete on the first adjustment takes 1000.10 off the adjusted total, sets the
        // reference's PAID_AMOUNT back to 0.00 and lists it again. The seven characters of SALE /
        // are skipped to reach V11.
        press(window.tblAdjst, 0, 127);
        assertEquals(1, window.tblAdjst.getRowCount());
        assertEquals("1200.30 200.20 1000.10", labels(window));
        assertEquals("V11", window.tblRefs.getValueAt(0, 1).toString().substring(7));
        assertEquals("[0.00]", stored("SELECT PAID_AMOUNT FROM AC_REF WHERE ID = ?", 11));
    }

    @Test
    void debitPaysCreditReferenceInPart() {
        reference(21, 2, "Y", "500");
        reference(22, 2, "N", "300");
        // A debit line lists only the credit reference 22. Its 100 pays 100 of the 300, which
        // leaves a balance of 200 and stores the adjustment with IS_DEBIT Y.
        RefAdjust window = open(2, 100, 0);
        assertEquals(1, window.tblRefs.getRowCount());

        press(window.tblRefs, 0, 32);
        assertEquals("100.00 100.00 0.00", labels(window));
        assertEquals("[Y]", stored("SELECT IS_DEBIT FROM AC_REF WHERE PARENT_ID = ?", 22));
        assertEquals(200.0, new AcRef_Loader().getUnPaid(2, false).get(0).getBalance());
    }
}
