/*
 * Defines the names and CREATE VIEW statements of two ledger views as string constants, which
 * other code can run to build the views and then query them by name. Each statement concatenates
 * its view-name constant, so renaming a view also changes its statement.
 */
package px.accounts.v3.schema.views;

public interface V__LedgerMaster {
    String VIEW_LEDGER_MASTER = "VIEW_LEDGER_MASTER";
    String VIEW_LEDGER_LIST = "VIEW_LEDGER_LIST";
    
    
    /**
     * Gives one row per active ledger with its group's nature and name and its address-book
     * fields. The inner join drops a ledger whose CHILD_GROUP_ID has no LEDGER_GROUP row. The left
     * join keeps ledgers without an address, with those columns null, and repeats a ledger once
     * for each matching ADDRESS_BOOK row.
     */
    String Q_VIEW_LEDGER_MASTER = " CREATE VIEW "  + VIEW_LEDGER_MASTER + " AS "
            + " SELECT "
                        + " LM.ID, LM.LEDGER_NAME, LM.LEDGER_ALIAS, LM.PARENT_GROUP_ID, LM.CHILD_GROUP_ID  AS LEDGER_GROUP, "
                        + " LM.CREATE_ON, LM.CREATE_BY, LM.MODIFY_ON, LM.MODIFY_BY, LM.IS_ACTIVE, "
                        + " LM.IS_VISIBLE, LM.INVENTORY_VALUE, LM.LEDGER_TYPE, LM.GST_APPLICABLE, "
                        + " LM.COST_CENTER, LM.TAX_RATE, LM.INTEREST_RATE, LM.CREDIT_LIMIT, "
                        + " LM.CAN_EDIT_FROM_LEDGER_MASTER, LM.SHOW_IN_LEDGER_MASTER, LM.MAINTAIN_OUTSTANDING, LM.SHOW_IN_SALE, LM.TOTAL_DEBIT, LM.TOTAL_CREDIT, LM.BALANCE, "  
                        + " LG.NATURE, LG.GROUP_NAME, "
                        + " A.ADDRESS, A.STATE, A.STATE_CODE, A.CITY, A.ZIP, A.PHONE_NO, A.EMAIL, "
                        + " A.GSTN, A.PAN_IT_NO, A.SALES_TAX_NO, A.CST_NO, A.LICENCE_NO, "
                        + " A.LOYALTY_POINT_COLLECTED, A.LOYALTY_POINT_REDEEMED, A.LOYALTY_POINT_REDEEMED_ON "
               + " FROM LEDGER_MASTER LM  "
                    + " INNER JOIN LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
                    + " LEFT JOIN ADDRESS_BOOK A ON A.LEDGER_ID = LM.ID "
               + " WHERE LM.IS_ACTIVE = 'Y' ";
    
    /**
     * Sums active LEDGER_ACCOUNT rows per ledger; for example, debits of 100, 0 and 50 give DEBIT
     * 150. It reads VIEW_LEDGER_GROUP, so that view must exist first. Because the WHERE tests
     * LM.IS_ACTIVE, account rows with no matching ledger are dropped despite the left join.
     */
    String Q_VIEW_LEDGER_LIST = " CREATE VIEW "  + VIEW_LEDGER_LIST + " AS "
            + " SELECT "
                            + " LA.LEDGER_ID AS ID, "
                            + " LM.LEDGER_NAME, "
                            + " LM.PARENT_GROUP_ID, "
                            + " LM.CHILD_GROUP_ID AS LEDGER_GROUP, "
                            + " LG.GROUP_NAME, "
                            + " LG.NATURE, "
                            + " SUM(LA.CREDIT) AS CREDIT, "
                            + " SUM(LA.DEBIT) AS DEBIT "
               + " FROM LEDGER_ACCOUNT LA  "
                    + " LEFT JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID "
                    + " LEFT JOIN VIEW_LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
               + " WHERE LM.IS_ACTIVE = 'Y' AND LA.IS_ACTIVE = 'Y' "
               + " GROUP BY LA.LEDGER_ID, LM.LEDGER_NAME, LM.PARENT_GROUP_ID, LM.CHILD_GROUP_ID, LG.GROUP_NAME, LG.NATURE";

   
}
