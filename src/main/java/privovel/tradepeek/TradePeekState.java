package privovel.tradepeek;

/** Duck interface implemented on Villager via mixin. */
public interface TradePeekState {
    /**
     * True once all levels were generated at once; offer levels are meaningful only then.
     */
    boolean tradepeek$hasAllOffersGenerated();

    /** Min required trader level per offer index, or empty if no lock data. */
    int[] tradepeek$getOfferLevels();
}
