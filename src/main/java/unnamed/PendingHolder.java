/*
 * Holds at most one PendingItem, which clearPendingItem drops.
 */
package unnamed;

public class PendingHolder {

    private PendingItem pendingItem;

    public void clearPendingItem() {
        pendingItem = null;
    }

}
