package privovel.tradepeek.client;

public final class TradePeekClientState {
    /**
     * Holds -1 and null until the first sync; each new sync replaces the previous container's
     * data.
     */
    private static int containerId = -1;
    private static int[] offerLevels = null;

    private TradePeekClientState() {
    }

    public static void set(int id, int[] levels) {
        containerId = id;
        offerLevels = levels;
    }

    /** Offer lock levels for the given container, or null if no data was synced for it. */
    public static int[] levelsFor(int id) {
        return id == containerId ? offerLevels : null;
    }
}
