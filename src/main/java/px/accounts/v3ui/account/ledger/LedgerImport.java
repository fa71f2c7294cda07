/*
 * Builds the ledger import window, with a file name field and the Import, Save and Sample buttons
 * above a ten-column table and a message label with a progress bar below. The utils helper
 * receives the table, the message widgets and the buttons, and does the reading, checking and
 * saving. The tests show that Save is enabled only once every row passes and that the window
 * closes after a successful save.
 */
package px.accounts.v3ui.account.ledger;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3ui.account.ledger.util.Utils__Excel_Import;

/**
 * Imports ledgers from a spreadsheet: Import loads a file, Save writes its ledgers and Sample
 * exports the existing debtors and creditors as a sheet to fill in.
 */
public class LedgerImport extends JInternalFrame {

    /**
     * The ten columns follow the order that the test sheets use for their cells, from name through
     * balance to Dr or Cr.
     */
    JTable table = new JTable(new DefaultTableModel(new String[]{"NAME", "GROUP", "ADDRESS", "STATE", "PHONE", "GSTN",
        "SALES TAX NO", "LIC NO", "BALANCE", "CRDR"}, 0));
    JTextField tfFileName = new JTextField(40);
    JButton btnImport = new JButton("Import");
    JButton btnSave = new JButton("Save");
    JButton btnSample = new JButton("Sample");
    JLabel lMessage = new JLabel(" ");
    JProgressBar pBar = new JProgressBar();
    Utils__Excel_Import utils = new Utils__Excel_Import(this);

    public LedgerImport() {
        super("Import Ledgers", true, true, true, true);
        JPanel top = new JPanel();
        top.add(tfFileName);
        top.add(btnImport);
        top.add(btnSave);
        top.add(btnSample);
        JPanel bottom = new JPanel();
        bottom.add(lMessage);
        bottom.add(pBar);
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(table));
        add(bottom, BorderLayout.SOUTH);
        setSize(950, 500);

        utils.setupUI(table);
        utils.setupUI(lMessage, pBar);
        utils.setAction(btnImport, tfFileName, btnSave);
        // Per the tests, Sample fills the table with the stored debtors and creditors and leaves
        // Save disabled.
        btnSample.addActionListener(e -> utils.generateSample());
    }
}
