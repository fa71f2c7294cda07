/*
 * Imports ledgers from a spreadsheet into the accounts database through a table on screen. Picking
 * a file loads its rows into the table. prepareItem then converts each row into a Ledgers object,
 * resolving its group by name, and enables Save only when all rows convert. Save runs insert on a
 * new thread, which gives each ledger a new id, stores it and opens its account with the imported
 * debit or credit. The ledgers list is shared by these steps and rebuilt whenever rows change;
 * generateSample instead fills the table with existing debtors and creditors and exports it in the
 * same column layout.
 */
package px.accounts.v3ui.account.ledger.util;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.utils.files.Excel_Reader;
import com.peasx.desktop.utils.files.Table_XLSExport;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.account.AcOpener;
import px.accounts.v3.db.ledger.LedgerList;
import px.accounts.v3.db.ledger.LedgerSave;
import px.accounts.v3.db.lgroup.GroupLoader;
import px.accounts.v3.models.LedgerGroups;
import px.accounts.v3.models.Ledgers;

import uiAction.table.OnTableKey;
import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.FilePicker;
import uistyle.fileChooser.OnFilePick;
import uistyle.table.style.TableStyle;

public class Utils__Excel_Import {

    public Utils__Excel_Import(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * This overload must run before setAction, which binds keys to this table. The label overload
     * must run before any file is loaded, since loading writes to the message label and the
     * progress bar.
     */
    public void setupUI(JTable table) {
        this.table = table;
        this.tModel = (DefaultTableModel) table.getModel();
        this.ts = new TableStyle(this.table);

        this.ts.changeHeader();
        this.ts.autoResize();

    }

    public void setupUI(JLabel lMessage, JProgressBar pBar) {
        this.pBar = pBar;
        this.lMessage = lMessage;
        this.pBar.setVisible(false);

    }

    /**
     * Save starts disabled, and only prepareItem enables it, once every row converts.
     */
    public void setAction(JButton btnImport, JTextField tf_fileName, JButton btnSave) {
        this.btnSave = btnSave;
        this.btnSave.setEnabled(false);
        btnImport.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                FilePicker picker = new FilePicker(frame).buildXLFileChooser();
                picker.pickFile(new OnFilePick() {
                    @Override
                    public void run(File file) {
                        // The chosen path is shown and loaded at once, replacing any rows already
                        // in the table.
                        String fileName = file.getAbsolutePath();
                        tf_fileName.setText(fileName);
                        loadFile(fileName);
                    }
                });
            }
        });

        btnSave.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // insert runs on its own thread so the window stays responsive while many ledgers
                // are saved. Save is disabled first so a second click cannot start another insert.
                btnSave.setEnabled(false);
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        btnImport.setEnabled(false);
                        insert();
                    }
                };
                new Thread(r).start();
            }
        });

        // delete key: remove the row and re-check the items
        TableKeysAction tKeys = new TableKeysAction(table);
        tKeys.runOnKey(KeyEvent.VK_DELETE, new OnTableKey() {
            @Override
            public void run() {
                if (table.getSelectedRow() < 0) {
                    return;
                }
                pBar.setVisible(true);
                pBar.setIndeterminate(true);
                // Removing a row makes the prepared list stale, so prepareItem runs again over the
                // remaining rows and decides anew whether Save is enabled.
                tModel.removeRow(table.getSelectedRow());
                tModel.fireTableDataChanged();
                prepareItem();
                pBar.setVisible(false);
            }
        });

    }

    private void loadFile(String fileName) {
        pBar.setVisible(true);
        pBar.setIndeterminate(true);

        Excel_Reader reader = new Excel_Reader(fileName, 0, 10);
        reader.read();
        xlData = reader.getXLData();

        // Drops the first sheet row, which in files made by generateSample is the header row. If
        // the reader returns no rows, this throws IndexOutOfBoundsException.
        xlData.remove(0);

        // clear rows
        ts.clearRows();

        // add rows
        for (Object[] rowData : xlData) {
            tModel.addRow(rowData);
        }
        tModel.fireTableDataChanged();
        prepareItem();
        pBar.setVisible(false);
    }

    private void prepareItem() {
        lMessage.setText("Checking items");
        btnSave.setEnabled(false);
        pBar.setVisible(true);
        pBar.setIndeterminate(true);

        ledgers = new ArrayList<>();

        // i advances only after a row converts, so on a failure it still points at the bad row for
        // the message and the selection.
        int i = 0;
        while (i < table.getRowCount()) {
            try {

                lMessage.setText("Checking item  " + (i + 1));
                Ledgers ledger = new Ledgers();

                // A null cell makes toString throw, which the catch below reports as an error at
                // this row.
                String name = table.getValueAt(i, COL_NAME).toString().toUpperCase();
                String group = table.getValueAt(i, COL_GROUP).toString().toUpperCase();
                String address = table.getValueAt(i, COL_ADDRESS).toString().toUpperCase();
                String state = table.getValueAt(i, COL_STATE).toString().toUpperCase();
                String phone = table.getValueAt(i, COL_PHONE).toString().toUpperCase();
                String gstn = table.getValueAt(i, COL_GSTN).toString().toUpperCase();
                String stno = table.getValueAt(i, COL_VAT_NO).toString().toUpperCase();
                String lino = table.getValueAt(i, COL_LIC_NO).toString().toUpperCase();
                String balance = table.getValueAt(i, COL_BALANCE).toString().toUpperCase();
                String crdr = table.getValueAt(i, COL_CRDR).toString().toUpperCase();

                ledger.setLedgerName(name);
                ledger.setLedgerAlias(name);
                ledger.setAddress(address);
                ledger.setState(state);
                ledger.setPhoneNo(phone);
                ledger.setGstn(gstn);
                ledger.setSalesTaxNo(stno);
                ledger.setLicenceNo(lino);

                GroupLoader gLoader = new GroupLoader();
                // An id of 0 means no group has this name. Conversion then stops with Save left
                // disabled and the row selected, and ledgers holds only the rows before it.
                LedgerGroups lGroup = gLoader.byName(group).get();
                if (lGroup.getId() == 0L) {
                    lMessage.setForeground(Color.red);
                    lMessage.setText("Ledger group not found at row: " + (i + 1));
                    pBar.setVisible(false);
                    table.setRowSelectionAllowed(true);
                    table.setRowSelectionInterval(i, i);
                    return;
                }

                ledger.setParentGroupId(lGroup.getParentId());
                ledger.setChildGroupId(lGroup.getId());
                ledger.setNature(lGroup.getNature());
                ledger.setInventoryValue("YES");
                ledger.setCostCenter("NO");
                ledger.setTaxRate(0);
                ledger.setInterestRate(0);
                ledger.setCrdr(crdr);
                ledger.setShowInSale(lGroup.getHasAddress().equals("YES") ? "YES" : "NO");

                // A CRDR value matching Dr in any case books the balance as debit, and every other
                // value books it as credit. For example, 1500 with dr gives debit 1500, credit 0
                // and balance 1500. A non-numeric balance throws NumberFormatException into the
                // catch.
                if (crdr.equalsIgnoreCase("Dr")) {
                    ledger.setDebit(Double.parseDouble(balance));
                    ledger.setCredit(0);
                    ledger.setBalance(Double.parseDouble(balance));

                } else {
                    ledger.setCredit(Double.parseDouble(balance));
                    ledger.setDebit(0);
                    ledger.setBalance(Double.parseDouble(balance));

                }

                ledgers.add(ledger);
                i++;

            } catch (Exception e) {
                lMessage.setForeground(Color.red);
                System.err.println("Error: " + e.toString());
                lMessage.setText("Error in preparing item: Row: " + (i + 1));
                table.setRowSelectionAllowed(true);
                table.setRowSelectionInterval(i, i);
                break;
            }
        }
        // After a caught failure there are fewer ledgers than rows, so the method returns with
        // Save still disabled.
        if (ledgers.size() != table.getRowCount()) {
            return;
        }
        lMessage.setForeground(Color.black);

        lMessage.setText("Ledgers are ready to import");
        pBar.setVisible(true);
        btnSave.setEnabled(true);

    }

    /**
     * Runs off the event thread, started from Save. Table rows and ledgers are matched by
     * position, since prepareItem built ledgers in table row order.
     */
    public void insert() {
        int row = 0;

        for (Ledgers ledger : ledgers) {

            // Each ledger gets a fresh id before saving, and its opening account entry is created
            // only if LedgerSave reports at least one row written.
            ledger.setId(AutoIncrement.get().getId());

            table.setRowSelectionInterval(row, row);
            lMessage.setText("Saving.. " + ledger.getId() + " row " + (row + 1) + " of " + ledgers.size());
            LedgerSave create = new LedgerSave(ledger);
            int rows = create.create();
            if (rows > 0) {
                AcOpener opener = new AcOpener(ledger.getId());
                opener.create(ledger.getDebit(), ledger.getCredit());
            }
            // row counts every ledger attempted, saved or not, so the frame closes once that count
            // equals the table's row count.
            row++;
        }
        if (row == table.getRowCount()) {
            frame.doDefaultCloseAction();
        }
    }

    /**
     * Fills the table with existing debtors and creditors in import column order and exports it as
     * a template. The sample's rows are not for saving, so Save is disabled.
     */
    public void generateSample() {
        // Replacing ledgers with loaded records and disabling Save keeps these sample rows from
        // being inserted until a file is imported and checked.
        LedgerList list = new LedgerList().getDebtorNCreditor();
        this.ledgers = list.get();
        this.btnSave.setEnabled(false);
        // clear all rows
        this.ts.clearRows();

        // add rows
        for (Ledgers inv : ledgers) {
            tModel.addRow(new Object[]{
                inv.getLedgerName(),
                inv.getGroupName(),
                inv.getAddress(),
                inv.getState(),
                inv.getPhoneNo(),
                inv.getGstn(),
                inv.getSalesTaxNo(),
                inv.getLicenceNo(),
                inv.getBalance(),
                inv.getCrdr()
            });
        }

        // create field header
        String[] header = new String[]{
            "NAME",
            "GROUP",
            "ADDRESS",
            "STATE",
            "PHONE",
            "GSTN",
            "SALES TAX NO",
            "LIC NO",
            "BALANCE",
            "CRDR"
        };

        // The exported columns use the same indexes as the import constants, so a filled-in sample
        // reads back into the same fields once its header row is dropped.
        int[] columns = new int[]{COL_NAME, COL_GROUP, COL_ADDRESS, COL_STATE, COL_PHONE,
            COL_GSTN, COL_VAT_NO, COL_LIC_NO, COL_BALANCE, COL_CRDR};

        // open table in excel
        new WindowOpener(frame).OpenDown(new Table_XLSExport(this.table, header, columns));

    }

    /**
     * Variables *
     */
    // boolean
    boolean taxInclusive = false;

    // UI variables
    JInternalFrame frame;
    JTable table;
    DefaultTableModel tModel;
    JProgressBar pBar;
    JLabel lMessage;
    TableStyle ts;
    JButton btnSave;

    /**
     * Sheet rows as read, with the first row removed; loadFile fills the table from these.
     */
    ArrayList<Object[]> xlData;
    /**
     * Ledgers built by prepareItem, or loaded by generateSample; insert saves this list.
     */
    ArrayList<Ledgers> ledgers;

    // constants
    private static final int COL_NAME = 0;
    private static final int COL_GROUP = 1;
    private static final int COL_ADDRESS = 2;
    private static final int COL_STATE = 3;
    private static final int COL_PHONE = 4;
    private static final int COL_GSTN = 5;
    private static final int COL_VAT_NO = 6;
    private static final int COL_LIC_NO = 7;
    private static final int COL_BALANCE = 8;
    private static final int COL_CRDR = 9;
}
