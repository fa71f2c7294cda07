/*
 * Holds the four columns that GroupLoader reads from LEDGER_GROUP. A new instance keeps id 0,
 * which GroupLoader returns when no group has the name, so callers check the id instead of null.
 */
package px.accounts.v3.models;

/**
 * A ledger group. An id of 0 means no group was found.
 */
public class LedgerGroups {

    long id, parentId;
    String nature, hasAddress;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getParentId() { return parentId; }
    public void setParentId(long parentId) { this.parentId = parentId; }
    public String getNature() { return nature; }
    public void setNature(String nature) { this.nature = nature; }
    public String getHasAddress() { return hasAddress; }
    public void setHasAddress(String hasAddress) { this.hasAddress = hasAddress; }
}
