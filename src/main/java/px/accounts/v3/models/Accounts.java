/*
 * Carries one voucher line into the reference adjustment window. Main and the tests build it by
 * hand and set balance themselves as debit less credit, because no setter derives it.
 */
package px.accounts.v3.models;

/**
 * A voucher line of a ledger: its debit, credit, balance (debit - credit) and date.
 */
public class Accounts {

    /**
     * Main sets longdate from System.currentTimeMillis.
     */
    long ledgerId, longdate;
    double debit, credit, balance;

    public long getLedgerId() { return ledgerId; }
    public void setLedgerId(long ledgerId) { this.ledgerId = ledgerId; }
    public long getLongdate() { return longdate; }
    public void setLongdate(long longdate) { this.longdate = longdate; }
    public double getDebit() { return debit; }
    public void setDebit(double debit) { this.debit = debit; }
    public double getCredit() { return credit; }
    public void setCredit(double credit) { this.credit = credit; }
    public double getBalance() { return balance; }
    public void setBalance(double balance) { this.balance = balance; }
}
