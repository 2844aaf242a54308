package unnamed;

/** An item waiting in a PendingHolder. */
public class PendingItem {
}
