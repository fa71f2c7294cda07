package px.accounts.v3.schema.views;

public interface V__LedgerGroup {
    String VIEW_LEDGER_GROUP = "VIEW_LEDGER_GROUP";

    /**
     * Every ledger group, with the columns that VIEW_LEDGER_LIST reads.
     */
    String Q_VIEW_LEDGER_GROUP = " CREATE VIEW " + VIEW_LEDGER_GROUP + " AS "
            + " SELECT LG.ID, LG.GROUP_NAME, LG.NATURE, LG.PARENT_ID, LG.HAS_ADDRESS "
            + " FROM LEDGER_GROUP LG ";
}
