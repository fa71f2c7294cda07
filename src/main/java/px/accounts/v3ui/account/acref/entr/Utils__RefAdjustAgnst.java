/*
 * Drives a two-table window that settles a voucher's amount against a ledger's unpaid references.
 * setTable, setLabels and setVoucher store the tables, labels and voucher; setUnpaid then loads
 * the open references, and setAdjusted works out the amount still on account. Space on an unpaid
 * row records an against-reference for as much as that row and the remainder allow, saves it and
 * redraws both tables. Delete on an adjusted row removes the adjustment and reloads. The fields
 * vchTotal, totalAdjusted and onAccount are shared by every step and recomputed on each redraw.
 */
package px.accounts.v3ui.account.acref.entr;

import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.event.KeyEvent;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.acRef.load.AcRef_Loader;
import px.accounts.v3.db.acRef.sav.AcRefAdjust;
import px.accounts.v3.models.AcRef;
import px.accounts.v3.models.Accounts;

import uiAction.table.TableKeysAction;

import uistyle.table.style.TableStyle;

public class Utils__RefAdjustAgnst {

    public Utils__RefAdjustAgnst(JInternalFrame frame) {
        this.frame = frame;

    }

    /**
     * Must run before setUnpaid or setAdjusted, which fill these models through ts1 and ts2. Both
     * tables hide column 0, which holds the reference id. In the unpaid table, columns 2 to 5
     * (date, amount, paid, remaining) are right aligned.
     */
    public void setTable(JTable tblRefs, JTable tblAdjst) {
        this.tblRefs = tblRefs;
        this.tblAdjst = tblAdjst;
        mdlRef = (DefaultTableModel) tblRefs.getModel();
        mdlAdjst = (DefaultTableModel) tblAdjst.getModel();
        ts1 = new TableStyle(tblRefs);
        ts2 = new TableStyle(tblAdjst);

        ts1.changeHeader();
        ts2.changeHeader();

        // clear rows 
        ts1.clearRows();
        ts2.clearRows();
        // hide columns
        ts1.HideColumn(0);

        // set align
        ts1.cellAlign(2, TableStyle.CELL_ALIGN_RIGHT);
        ts1.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        ts1.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        ts1.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);

        // hide and align the adjusted table
        ts2.HideColumn(0);
        ts2.cellAlign(1, TableStyle.CELL_ALIGN_RIGHT);

    }

    /**
     * Call after setTable, since both key bindings are created on tblRefs and tblAdjst when this
     * runs.
     */
    public void setAction() {
        TableKeysAction tKey = new TableKeysAction(tblRefs);
        // space: adjust the selected reference
        tKey.runOnKey(KeyEvent.VK_SPACE, () -> {

            int row = tblRefs.getSelectedRow();
            if (row < 0) {
                return;
            }

            // return if no adjustment left
            if (onAccount.doubleValue() == 0) {
                return;
            }

            // extract refs values
            AcRef parentRef = unPaid.get(row);
            // The selected row index can be used as the unPaid index because setUnpaidTable adds
            // one row per list entry, in list order.
            double refBalance = parentRef.getBalance();

            // if no payment left / check parent payment amount
            if (parentRef.getVchAmount() == parentRef.getPaidAmount()) {
                return;
            }

            // create a ref for adjusted
            AcRef adjustRef = new AcRef();
            adjustRef.setParentId(parentRef.getId());
            adjustRef.setLedgerId(parentRef.getLedgerId());
            adjustRef.setRefType("AGAINST REF");
            adjustRef.setTableName("");
            adjustRef.setTableRowId(0);
            adjustRef.setColumnName("");
            adjustRef.setVchDate(accounts.getLongdate());
            adjustRef.setVchCrTerm(0);
            adjustRef.setVchDueDate(0);
            // The adjustment is flagged on the side opposite to the voucher's own isDebit.
            adjustRef.setIsDebit(isDebit ? "N" : "Y");
            adjustRef.setVchAmount(parentRef.getVchAmount());
            // The paid amount is the smaller of the reference balance and what is still on
            // account. With a balance of 300 and 500 on account it pays 300, leaving 200, so a
            // next reference with balance 400 gets only 200.
            double paidAmount = 0;

            // check for range - first for ref balance and then for onAc
            if (refBalance <= onAccount.doubleValue()) {
                paidAmount = refBalance;
                adjustRef.setPaidAmount(paidAmount);
            } else {
                paidAmount = onAccount.doubleValue();
                adjustRef.setPaidAmount(paidAmount);
            }

            // The parent's paid amount is raised in memory before resetTables, so the unpaid table
            // and the totals redraw with it; only then are both records written.
            unPaid.get(row).setPaidAmount(unPaid.get(row).getPaidAmount() + paidAmount);
            adjusted.add(adjustRef);
            resetTables();
            save(unPaid.get(row), adjustRef);

        });

        // delete adjustment
        tKey = new TableKeysAction(tblAdjst);
        tKey.runOnKey(KeyEvent.VK_DELETE, () -> {

            int row = tblAdjst.getSelectedRow();
            if (row < 0) {
                return;
            }
            // After the database delete, setUnpaid reloads the unpaid list, so parent paid amounts
            // reflect what deleteAdjustment left.
            delete(adjusted.get(row));
        });

    }

    public void setLabels(JLabel l_Pending, JLabel l_vchA, JLabel l_adjust, JLabel l_onAc) {
        this.l_Pending = l_Pending;
        this.l_vchA = l_vchA;
        this.l_adjust = l_adjust;
        this.l_onAc = l_onAc;
    }

    /**
     * vchTotal is the voucher balance with its sign dropped, so -500 gives 500. isDebit is true
     * when the voucher's credit exceeds its debit, and it is passed to getUnPaid along with
     * ledgerId.
     */
    public void setVoucher(Accounts acVoucher, boolean removeNewRef) {
        accounts = acVoucher;
        this.removeNewRef = removeNewRef;
        vchTotal = BigDecimal.valueOf(acVoucher.getBalance());
        vchTotal = vchTotal.doubleValue() < 0 ? vchTotal.multiply(MINUS_ONE) : vchTotal;
        ledgerId = acVoucher.getLedgerId();
        isDebit = accounts.getDebit() < accounts.getCredit();
    }

    public void setUnpaid() {
        System.out.println("LedgerId: " + ledgerId);
        System.out.println("Is Debit: " + isDebit);
        unPaid = new AcRef_Loader().getUnPaid(ledgerId, isDebit);
        setUnpaidTable();

    }

    /**
     * totalAdjusted is reset to zero before setAdjustedTable adds each adjusted paid amount, so
     * onAccount ends as vchTotal minus the adjusted sum. setVoucher must run first so that
     * vchTotal is set.
     */
    public void setAdjusted() {
        totalAdjusted = BigDecimal.ZERO;
        setAdjustedTable();
        onAccount = vchTotal.subtract(totalAdjusted);
    }

    /**
     * Rebuilds both tables and the totals from the in-memory lists without reloading, then
     * refreshes the labels.
     */
    private void resetTables() {
        totalAdjusted = BigDecimal.ZERO;
        setUnpaidTable();
        setAdjustedTable();
        onAccount = vchTotal.subtract(totalAdjusted);
        setLabelValue();
    }

    private void setUnpaidTable() {
        // clear rows
        ts1.clearRows();
        for (AcRef ref : unPaid) {
            mdlRef.addRow(new Object[]{String.valueOf(ref.getId()),
                ref.getVchType() + " / " + ref.getVchNo(),
                dTimes.getStrDate(ref.getVchDate()),
                Decimals.get2(ref.getVchAmount()),
                Decimals.get2(ref.getPaidAmount()),
                Decimals.get2(ref.getVchAmount() - ref.getPaidAmount())
            });

        }

    }

    private void setAdjustedTable() {
        // clear rows
        ts2.clearRows();
        for (AcRef ref : adjusted) {
            totalAdjusted = totalAdjusted.add(BigDecimal.valueOf(ref.getPaidAmount()));
            mdlAdjst.addRow(new Object[]{String.valueOf(ref.getId()), Decimals.get2(ref.getPaidAmount())});
        }

    }

    private void save(AcRef parent, AcRef adjRef) {
        AcRefAdjust acRefAdjust = new AcRefAdjust();
        acRefAdjust.updateParentPayment(parent);
        acRefAdjust.insertAdjustment(adjRef);
        if (removeNewRef) {
        }
    }

    private void delete(AcRef adjRef) {
        new AcRefAdjust().deleteAdjustment(adjRef);
        adjusted.remove(adjRef);
        setUnpaid();
        setAdjusted();
        setLabelValue();
    }

    /**
     * Needs setLabels to have run first, and shows the current voucher, adjusted and on-account
     * totals.
     */
    public void setLabelValue() {
        l_vchA.setText(Decimals.get2(vchTotal));
        l_adjust.setText(Decimals.get2(totalAdjusted));
        l_onAc.setText(Decimals.get2(onAccount));
    }

    /**
     * Variables
     */
    // utils
    DateTimes dTimes = new DateTimes();

    //   account
    long ledgerId = 0L;
    boolean isDebit = false;
    boolean removeNewRef = false;
    Accounts accounts;

    BigDecimal vchTotal = BigDecimal.ZERO;
    BigDecimal totalAdjusted = BigDecimal.ZERO;
    /**
     * The part of the voucher not yet spread over references; when it is zero, the space key does
     * nothing.
     */
    BigDecimal onAccount = BigDecimal.ZERO;

    BigDecimal MINUS_ONE = new BigDecimal("-1");

    // table
    TableStyle ts1;
    TableStyle ts2;
    JTable tblRefs;
    JTable tblAdjst;
    JLabel l_Pending;
    JLabel l_vchA;
    JLabel l_adjust;
    JLabel l_onAc;

    DefaultTableModel mdlRef;
    DefaultTableModel mdlAdjst;

    // list
    ArrayList<AcRef> unPaid;
    /**
     * Adjustments made in this window, kept across reloads of unPaid; the adjusted table's row
     * order matches this list, so Delete can index it by row.
     */
    ArrayList<AcRef> adjusted = new ArrayList<>();

    // uis
    JInternalFrame frame;

}
