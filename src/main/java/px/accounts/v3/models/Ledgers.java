/*
 * Carries one ledger between the import table, LedgerSave and LedgerList. LedgerSave reads the
 * master and address fields to write two tables, while LedgerList fills the name, group, address,
 * balance and crdr fields from VIEW_LEDGER_MASTER. No method derives one field from another, so
 * each value has to be set before it is read.
 */
package px.accounts.v3.models;

/**
 * A ledger with its address and opening balance, as imported and as listed.
 */
public class Ledgers {

    /**
     * LedgerSave writes both group ids into LEDGER_MASTER exactly as they are held here. It never
     * resolves a group name to an id.
     */
    long id, parentGroupId, childGroupId;
    /**
     * LedgerList fills groupName when listing, but LedgerSave never reads it and uses the group
     * ids instead.
     */
    String ledgerName, ledgerAlias, groupName, address, state, phoneNo, gstn, salesTaxNo, licenceNo;
    /**
     * crdr is the text Cr or Dr as LedgerList sets it. inventoryValue, costCenter and showInSale
     * are text passed straight into LEDGER_MASTER.
     */
    String nature, inventoryValue, costCenter, crdr, showInSale;
    /**
     * debit and credit are written to TOTAL_DEBIT and TOTAL_CREDIT and balance goes to BALANCE
     * unchanged. When listing, LedgerList compares the two stored totals to choose crdr.
     */
    double taxRate, interestRate, debit, credit, balance;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getParentGroupId() { return parentGroupId; }
    public void setParentGroupId(long parentGroupId) { this.parentGroupId = parentGroupId; }
    public long getChildGroupId() { return childGroupId; }
    public void setChildGroupId(long childGroupId) { this.childGroupId = childGroupId; }
    public String getLedgerName() { return ledgerName; }
    public void setLedgerName(String ledgerName) { this.ledgerName = ledgerName; }
    public String getLedgerAlias() { return ledgerAlias; }
    public void setLedgerAlias(String ledgerAlias) { this.ledgerAlias = ledgerAlias; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getPhoneNo() { return phoneNo; }
    public void setPhoneNo(String phoneNo) { this.phoneNo = phoneNo; }
    public String getGstn() { return gstn; }
    public void setGstn(String gstn) { this.gstn = gstn; }
    public String getSalesTaxNo() { return salesTaxNo; }
    public void setSalesTaxNo(String salesTaxNo) { this.salesTaxNo = salesTaxNo; }
    public String getLicenceNo() { return licenceNo; }
    public void setLicenceNo(String licenceNo) { this.licenceNo = licenceNo; }
    public void setNature(String nature) { this.nature = nature; }
    public String getInventoryValue() { return inventoryValue; }
    public void setInventoryValue(String inventoryValue) { this.inventoryValue = inventoryValue; }
    public String getCostCenter() { return costCenter; }
    public void setCostCenter(String costCenter) { this.costCenter = costCenter; }
    public String getCrdr() { return crdr; }
    public void setCrdr(String crdr) { this.crdr = crdr; }
    public String getShowInSale() { return showInSale; }
    public void setShowInSale(String showInSale) { this.showInSale = showInSale; }
    public double getTaxRate() { return taxRate; }
    public void setTaxRate(double taxRate) { this.taxRate = taxRate; }
    public double getInterestRate() { return interestRate; }
    public void setInterestRate(double interestRate) { this.interestRate = interestRate; }
    public double getDebit() { return debit; }
    public void setDebit(double debit) { this.debit = debit; }
    public double getCredit() { return credit; }
    public void setCredit(double credit) { this.credit = credit; }
    public double getBalance() { return balance; }
    public void setBalance(double balance) { this.balance = balance; }
}
