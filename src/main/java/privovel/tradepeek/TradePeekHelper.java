/*
 * Server-side lock check that compares the level recorded for an offer with the villager's current
 * level.
 */
package privovel.tradepeek;

import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.item.trading.Merchant;

public final class TradePeekHelper {
    private TradePeekHelper() {
    }

    public static boolean isLocked(Merchant merchant, int offerIndex) {
        if (merchant instanceof Villager villager
                && villager instanceof TradePeekState state
                && state.tradepeek$hasAllOffersGenerated()) {
            int[] levels = state.tradepeek$getOfferLevels();
            // Level 0 marks offers that existed before full generation, so they never lock;
            // out-of-range indices count as unlocked.
            if (offerIndex >= 0 && offerIndex < levels.length && levels[offerIndex] > 0) {
                return levels[offerIndex] > villager.getVillagerData().level();
            }
        }
        return false;
    }
}
