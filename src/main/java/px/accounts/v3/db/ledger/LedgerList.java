/*
 * Loads the ledgers of the two sundry groups from VIEW_LEDGER_MASTER into a field, so
 * getDebtorNCreditor must run before get returns anything but an empty list. The load returns
 * this, so the two calls can be chained.
 */
package px.accounts.v3.db.ledger;

import java.util.ArrayList;

import px.accounts.v3.db.DB;
import px.accounts.v3.models.Ledgers;

/**
 * Lists ledgers from VIEW_LEDGER_MASTER.
 */
public class LedgerList {

    /**
     * Each load replaces this list rather than adding to it.
     */
    ArrayList<Ledgers> ledgers = new ArrayList<>();

    /** Loads the ledgers of SUNDRY DEBTORS and SUNDRY CREDITORS; CRDR is Cr where credit exceeds debit. */
    public LedgerList getDebtorNCreditor() {
        ledgers = DB.list("SELECT * FROM VIEW_LEDGER_MASTER WHERE GROUP_NAME IN (?, ?) ORDER BY ID", rs -> {
            Ledgers l = new Ledgers();
            l.setLedgerName(rs.getString("LEDGER_NAME"));
            l.setGroupName(rs.getString("GROUP_NAME"));
            l.setAddress(rs.getString("ADDRESS"));
            l.setState(rs.getString("STATE"));
            l.setPhoneNo(rs.getString("PHONE_NO"));
            l.setGstn(rs.getString("GSTN"));
            l.setSalesTaxNo(rs.getString("SALES_TAX_NO"));
            l.setLicenceNo(rs.getString("LICENCE_NO"));
            l.setBalance(rs.getDouble("BALANCE"));
            // Equal totals give Dr. For example, credit 50 over debit 0 gives Cr, while debit 100
            // and credit 100 gives Dr.
            l.setCrdr(rs.getDouble("TOTAL_CREDIT") > rs.getDouble("TOTAL_DEBIT") ? "Cr" : "Dr");
            return l;
        }, "SUNDRY DEBTORS", "SUNDRY CREDITORS");
        return this;
    }

    public ArrayList<Ledgers> get() {
        return ledgers;
    }
}
