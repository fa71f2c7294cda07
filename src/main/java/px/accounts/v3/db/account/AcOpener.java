package px.accounts.v3.db.account;

import px.accounts.v3.db.DB;

/**
 * Writes the opening balance entry of a ledger into LEDGER_ACCOUNT.
 */
public class AcOpener {

    long ledgerId;

    public AcOpener(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public int create(double debit, double credit) {
        return DB.update("INSERT INTO LEDGER_ACCOUNT (LEDGER_ID, DEBIT, CREDIT, IS_ACTIVE) VALUES (?, ?, ?, 'Y')",
                ledgerId, debit, credit);
    }
}
