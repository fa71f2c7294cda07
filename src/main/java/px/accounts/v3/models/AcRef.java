/*
 * Holds one AC_REF row as plain fields. AcRef_Loader fills it from the table and AcRefAdjust
 * writes it back. An adjustment points through parentId at the reference it pays, and getBalance
 * derives what is still owed from the two amounts.
 */
package px.accounts.v3.models;

/**
 * A bill reference of a ledger, or an adjustment against one (its parent).
 */
public class AcRef {

    /**
     * The test references are inserted with PARENT_ID 0. The dates are kept as longs, exactly as
     * AcRef_Loader reads VCH_DATE.
     */
    long id, parentId, ledgerId, tableRowId, vchDate, vchDueDate;
    int vchCrTerm;
    /**
     * isDebit holds the text Y or N as stored in IS_DEBIT, not a boolean, and AcRef_Loader matches
     * on those letters.
     */
    String refType, tableName, columnName, vchType, vchNo, isDebit;
    /**
     * These are doubles, so a decimal such as 1000.10 is held only approximately, and sums of
     * several amounts can carry rounding.
     */
    double vchAmount, paidAmount;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getParentId() { return parentId; }
    public void setParentId(long parentId) { this.parentId = parentId; }
    public long getLedgerId() { return ledgerId; }
    public void setLedgerId(long ledgerId) { this.ledgerId = ledgerId; }
    public long getTableRowId() { return tableRowId; }
    public void setTableRowId(long tableRowId) { this.tableRowId = tableRowId; }
    public long getVchDate() { return vchDate; }
    public void setVchDate(long vchDate) { this.vchDate = vchDate; }
    public long getVchDueDate() { return vchDueDate; }
    public void setVchDueDate(long vchDueDate) { this.vchDueDate = vchDueDate; }
    public int getVchCrTerm() { return vchCrTerm; }
    public void setVchCrTerm(int vchCrTerm) { this.vchCrTerm = vchCrTerm; }
    public String getRefType() { return refType; }
    public void setRefType(String refType) { this.refType = refType; }
    public String getTableName() { return tableName; }
    public void setTableName(String tableName) { this.tableName = tableName; }
    public String getColumnName() { return columnName; }
    public void setColumnName(String columnName) { this.columnName = columnName; }
    public String getVchType() { return vchType; }
    public void setVchType(String vchType) { this.vchType = vchType; }
    public String getVchNo() { return vchNo; }
    public void setVchNo(String vchNo) { this.vchNo = vchNo; }
    public String getIsDebit() { return isDebit; }
    public void setIsDebit(String isDebit) { this.isDebit = isDebit; }
    public double getVchAmount() { return vchAmount; }
    public void setVchAmount(double vchAmount) { this.vchAmount = vchAmount; }
    /**
     * On a parent, AcRefAdjust writes this value as a whole. When an adjustment is deleted, the
     * adjustment's own paidAmount is subtracted from its parent's stored value.
     */
    public double getPaidAmount() { return paidAmount; }
    public void setPaidAmount(double paidAmount) { this.paidAmount = paidAmount; }

    /** What is left to pay: the amount less the paid amount. */
    public double getBalance() { return vchAmount - paidAmount; }
}
