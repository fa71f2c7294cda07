/*
 * Reads the open bills of one ledger from AC_REF through DB.list and turns each row into an AcRef.
 * A reference is listed while PAID_AMOUNT is below VCH_AMOUNT, with the oldest voucher date first
 * and then by id within a date.
 */
package px.accounts.v3.db.acRef.load;

import java.util.ArrayList;

import px.accounts.v3.db.DB;
import px.accounts.v3.models.AcRef;

/**
 * Loads the references of a ledger.
 */
public class AcRef_Loader {

    /** The ledger's own references on one side, not adjustments, that are not fully paid. */
    public ArrayList<AcRef> getUnPaid(long ledgerId, boolean isDebit) {
        // IS_DEBIT is stored as the letter Y or N, so the boolean is passed as that letter, and
        // rows of type AGAINST REF are skipped. A failed query returns an empty list rather than
        // throwing.
        return DB.list("SELECT * FROM AC_REF WHERE LEDGER_ID = ? AND IS_DEBIT = ? AND REF_TYPE <> ? "
                + "AND PAID_AMOUNT < VCH_AMOUNT ORDER BY VCH_DATE, ID", rs -> {
                    AcRef ref = new AcRef();
                    ref.setId(rs.getLong("ID"));
                    ref.setLedgerId(rs.getLong("LEDGER_ID"));
                    ref.setVchType(rs.getString("VCH_TYPE"));
                    ref.setVchNo(rs.getString("VCH_NO"));
                    ref.setVchDate(rs.getLong("VCH_DATE"));
                    ref.setVchAmount(rs.getDouble("VCH_AMOUNT"));
                    ref.setPaidAmount(rs.getDouble("PAID_AMOUNT"));
                    return ref;
                }, ledgerId, isDebit ? "Y" : "N", "AGAINST REF");
    }
}
