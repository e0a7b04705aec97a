// Minecraft stand-in.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.trading.*;

public abstract class AbstractVillager implements Merchant {
    protected final ServerLevel level;
    protected MerchantOffers offers;

    protected AbstractVillager(ServerLevel level) { this.level = level; }

    @Override
    public MerchantOffers getOffers() {
        // Skips the game's check that throws when offers are asked for on the client.
        if (offers == null) {
            offers = new MerchantOffers();
            updateTrades(level);
        }
        return offers;
    }

    protected abstract void updateTrades(ServerLevel level);

    protected void addOffersFromTradeSet(ServerLevel level, MerchantOffers offers, ResourceKey<TradeSet> tradeSet) {
        offers.addAll(level.tradeSets.get(tradeSet).offers());
    }
}
