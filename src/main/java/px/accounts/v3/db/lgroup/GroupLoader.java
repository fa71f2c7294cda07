package px.accounts.v3.db.lgroup;

import java.util.ArrayList;

import px.accounts.v3.db.DB;
import px.accounts.v3.models.LedgerGroups;

/**
 * Loads a ledger group by its name.
 */
public class GroupLoader {

    String name;

    public GroupLoader byName(String name) {
        this.name = name;
        return this;
    }

    /** The group of that name, or one with id 0 when none has it. */
    public LedgerGroups get() {
        ArrayList<LedgerGroups> found = DB.list(
                "SELECT ID, PARENT_ID, NATURE, HAS_ADDRESS FROM LEDGER_GROUP WHERE GROUP_NAME = ?", rs -> {
            LedgerGroups group = new LedgerGroups();
            group.setId(rs.getLong(1));
            group.setParentId(rs.getLong(2));
            group.setNature(rs.getString(3));
            group.setHasAddress(rs.getString(4));
            return group;
        }, name);
        return found.isEmpty() ? new LedgerGroups() : found.get(0);
    }
}
