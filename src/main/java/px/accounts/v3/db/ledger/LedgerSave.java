/*
 * Inserts one ledger into LEDGER_MASTER and then, only if that row went in, its contact details
 * into ADDRESS_BOOK under the same id. The caller must set the id on the Ledgers before calling
 * create.
 */
package px.accounts.v3.db.ledger;

import px.accounts.v3.db.DB;
import px.accounts.v3.models.Ledgers;

/**
 * Writes a new ledger and its address.
 */
public class LedgerSave {

    Ledgers l;

    public LedgerSave(Ledgers ledger) {
        this.l = ledger;
    }

    /** Returns the rows inserted, 0 when the ledger could not be written. */
    public int create() {
        // IS_ACTIVE is fixed to Y in the SQL, so the fourteen columns take thirteen values, and
        // the arguments must stay in the order of the column list.
        int rows = DB.update("INSERT INTO LEDGER_MASTER (ID, LEDGER_NAME, LEDGER_ALIAS, PARENT_GROUP_ID, CHILD_GROUP_ID, "
                + "IS_ACTIVE, INVENTORY_VALUE, COST_CENTER, TAX_RATE, INTEREST_RATE, SHOW_IN_SALE, TOTAL_DEBIT, "
                + "TOTAL_CREDIT, BALANCE) VALUES (?, ?, ?, ?, ?, 'Y', ?, ?, ?, ?, ?, ?, ?, ?)",
                l.getId(), l.getLedgerName(), l.getLedgerAlias(), l.getParentGroupId(), l.getChildGroupId(),
                l.getInventoryValue(), l.getCostCenter(), l.getTaxRate(), l.getInterestRate(), l.getShowInSale(),
                l.getDebit(), l.getCredit(), l.getBalance());
        // Stops on a failed master insert, so no address row is written without its ledger.
        if (rows == 0) {
            return 0;
        }
        // Gives 2 when both rows are written and 1 when only the master row went in, because
        // DB.update returns 0 on failure.
        return rows + DB.update("INSERT INTO ADDRESS_BOOK (LEDGER_ID, ADDRESS, STATE, PHONE_NO, GSTN, SALES_TAX_NO, "
                + "LICENCE_NO) VALUES (?, ?, ?, ?, ?, ?, ?)", l.getId(), l.getAddress(), l.getState(), l.getPhoneNo(),
                l.getGstn(), l.getSalesTaxNo(), l.getLicenceNo());
    }
}
