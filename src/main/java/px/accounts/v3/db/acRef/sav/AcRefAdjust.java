package px.accounts.v3.db.acRef.sav;

import com.peasx.desktop.db2.query.AutoIncrement;

import px.accounts.v3.db.DB;
import px.accounts.v3.models.AcRef;

/**
 * Writes adjustments against references and the paid amounts of their parents.
 */
public class AcRefAdjust {

    public int updateParentPayment(AcRef parent) {
        return DB.update("UPDATE AC_REF SET PAID_AMOUNT = ? WHERE ID = ?", parent.getPaidAmount(), parent.getId());
    }

    /** Gives the adjustment a new id and inserts it. */
    public int insertAdjustment(AcRef a) {
        a.setId(AutoIncrement.get().getId());
        return DB.update("INSERT INTO AC_REF (ID, PARENT_ID, LEDGER_ID, REF_TYPE, TABLE_NAME, TABLE_ROW_ID, COLUMN_NAME, "
                + "VCH_TYPE, VCH_NO, VCH_DATE, VCH_CR_TERM, VCH_DUE_DATE, IS_DEBIT, VCH_AMOUNT, PAID_AMOUNT) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", a.getId(), a.getParentId(), a.getLedgerId(),
                a.getRefType(), a.getTableName(), a.getTableRowId(), a.getColumnName(), a.getVchType(), a.getVchNo(),
                a.getVchDate(), a.getVchCrTerm(), a.getVchDueDate(), a.getIsDebit(), a.getVchAmount(), a.getPaidAmount());
    }

    /** Deletes the adjustment and takes its paid amount back off its parent. */
    public int deleteAdjustment(AcRef a) {
        DB.update("UPDATE AC_REF SET PAID_AMOUNT = PAID_AMOUNT - ? WHERE ID = ?", a.getPaidAmount(), a.getParentId());
        return DB.update("DELETE FROM AC_REF WHERE ID = ?", a.getId());
    }
}
