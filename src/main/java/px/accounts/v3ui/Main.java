package px.accounts.v3ui;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;

import px.accounts.v3.db.DB;
import px.accounts.v3.models.Accounts;
import px.accounts.v3ui.account.acref.entr.RefAdjust;
import px.accounts.v3ui.account.ledger.LedgerImport;

/**
 * Opens the database and the main window with the ledger import, or with the arguments
 * "adjust LEDGER_ID DEBIT CREDIT" the reference adjustment of such a voucher line.
 */
public class Main {

    public static void main(String[] args) throws Exception {
        DB.get();
        JInternalFrame frame;
        if (args.length == 4 && args[0].equals("adjust")) {
            Accounts line = new Accounts();
            line.setLedgerId(Long.parseLong(args[1]));
            line.setDebit(Double.parseDouble(args[2]));
            line.setCredit(Double.parseDouble(args[3]));
            line.setBalance(line.getDebit() - line.getCredit());
            line.setLongdate(System.currentTimeMillis());
            frame = new RefAdjust(line);
        } else {
            frame = new LedgerImport();
        }
        JDesktopPane desktop = new JDesktopPane();
        desktop.add(frame);
        frame.setVisible(true);
        JFrame window = new JFrame("Accounts");
        window.setContentPane(desktop);
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        window.setSize(1000, 650);
        window.setVisible(true);
    }
}
