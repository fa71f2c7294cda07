/*
 * Lays out the window for settling a voucher line, with the ledger's pending references beside the
 * adjustments made. Labels below show the voucher amount, the adjusted total and the amount left
 * on account. Loading, key handling and database writes are left to the utils helper, which
 * receives the widgets in the constructor.
 */
package px.accounts.v3ui.account.acref.entr;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.models.Accounts;

/**
 * Settles a voucher line against its ledger's unpaid references: space on a reference adjusts it,
 * Delete on an adjustment removes it.
 */
public class RefAdjust extends JInternalFrame {

    /**
     * Other code reads these columns by position. The tests read column 1 as voucher type and
     * number, for example SALE / V11.
     */
    JTable tblRefs = new JTable(new DefaultTableModel(new String[]{"ID", "VOUCHER TYPE / NO", "DATE", "AMOUNT", "PAID",
        "BALANCE"}, 0));
    JTable tblAdjst = new JTable(new DefaultTableModel(new String[]{"ID", "PAID"}, 0));
    JLabel lPending = new JLabel("Pending references (space: adjust)   |   Adjusted (Delete: remove)");
    JLabel lVchA = new JLabel();
    JLabel lAdjust = new JLabel();
    JLabel lOnAc = new JLabel();
    Utils__RefAdjustAgnst utils = new Utils__RefAdjustAgnst(this);

    public RefAdjust(Accounts line) {
        super("Adjust References", true, true, true, true);
        JPanel tables = new JPanel(new GridLayout(1, 2));
        tables.add(new JScrollPane(tblRefs));
        tables.add(new JScrollPane(tblAdjst));
        JPanel labels = new JPanel(new GridLayout(1, 6));
        labels.add(new JLabel("Voucher amount:"));
        labels.add(lVchA);
        labels.add(new JLabel("Adjusted:"));
        labels.add(lAdjust);
        labels.add(new JLabel("On account:"));
        labels.add(lOnAc);
        add(lPending, BorderLayout.NORTH);
        add(tables);
        add(labels, BorderLayout.SOUTH);
        setSize(900, 400);

        // The calls run in this order: tables and labels, then the voucher, then both row sets,
        // then the totals and key actions. With a credit of 1200.30 and nothing adjusted, the
        // labels read 1200.30, 0.00 and 1200.30.
        utils.setTable(tblRefs, tblAdjst);
        utils.setLabels(lPending, lVchA, lAdjust, lOnAc);
        utils.setVoucher(line, false);
        utils.setUnpaid();
        utils.setAdjusted();
        utils.setLabelValue();
        utils.setAction();
    }
}
