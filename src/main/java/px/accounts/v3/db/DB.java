package px.accounts.v3.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Scanner;

import px.accounts.v3.schema.views.V__LedgerGroup;
import px.accounts.v3.schema.views.V__LedgerMaster;

/**
 * Hands out the one connection to the embedded Derby database named by the system property px.db
 * (default: the folder pxdb). The first use creates the tables, the seeded groups and the views.
 */
public class DB {

    private static Connection con;

    public static synchronized Connection get() throws SQLException {
        if (con == null) {
            con = DriverManager.getConnection("jdbc:derby:" + System.getProperty("px.db", "pxdb") + ";create=true");
            if (!con.getMetaData().getTables(null, null, "LEDGER_MASTER", null).next()) {
                try (Statement st = con.createStatement()) {
                    Scanner schema = new Scanner(DB.class.getResourceAsStream("/schema.sql")).useDelimiter(";");
                    for (String sql : schema.tokens().toList()) {
                        st.execute(sql);
                    }
                    st.execute(V__LedgerGroup.Q_VIEW_LEDGER_GROUP);
                    st.execute(V__LedgerMaster.Q_VIEW_LEDGER_MASTER);
                    st.execute(V__LedgerMaster.Q_VIEW_LEDGER_LIST);
                }
            }
        }
        return con;
    }

    /** Runs an insert, update or delete; returns the rows changed, 0 when it fails. */
    public static int update(String sql, Object... values) {
        try (PreparedStatement ps = prepare(sql, values)) {
            return ps.executeUpdate();
        } catch (SQLException e) {
            System.err.println("Error: " + e);
            return 0;
        }
    }

    /** Runs a select and reads each row with row; an empty list when it fails. */
    public static <T> ArrayList<T> list(String sql, Row<T> row, Object... values) {
        ArrayList<T> list = new ArrayList<>();
        try (PreparedStatement ps = prepare(sql, values); ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                list.add(row.read(rs));
            }
        } catch (SQLException e) {
            System.err.println("Error: " + e);
        }
        return list;
    }

    private static PreparedStatement prepare(String sql, Object... values) throws SQLException {
        PreparedStatement ps = get().prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            ps.setObject(i + 1, values[i]);
        }
        return ps;
    }

    public interface Row<T> {
        T read(ResultSet rs) throws SQLException;
    }
}
