package privovel.tradepeek.mixin;

import it.unimi.dsi.fastutil.ints.IntArrayList;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.npc.villager.VillagerData;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.item.trading.TradeSet;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import privovel.tradepeek.TradePeekState;

@Mixin(Villager.class)
public abstract class VillagerMixin implements TradePeekState {
    @Unique
    private boolean tradepeek$allGenerated;

    /**
     * Index i holds the level needed for offer i; 0 marks offers that existed before generation.
     */
    @Unique
    private int[] tradepeek$offerLevels = new int[0];

    @Override
    public boolean tradepeek$hasAllOffersGenerated() {
        return this.tradepeek$allGenerated;
    }

    @Override
    public int[] tradepeek$getOfferLevels() {
        return this.tradepeek$offerLevels;
    }

    /**
     * Generate offers for every trade level up to 5 at once and record the level each offer requires.
     * Starts at level 1 when no offers exist, otherwise at the current level; existing offers are
     * kept and recorded with level 0 (never locked).
     */
    @Inject(method = "updateTrades", at = @At("HEAD"), cancellable = true)
    private void tradepeek$generateAllTrades(ServerLevel level, CallbackInfo ci) {
        Villager self = (Villager) (Object) this;

        // After full generation the vanilla updateTrades is skipped, so a level-up adds no offers.
        // It only unlocks ones already generated. Offers reset by a new profession are made again.
        if (this.tradepeek$allGenerated && !self.getOffers().isEmpty()) {
            ci.cancel();
            return;
        }

        VillagerData data = self.getVillagerData();
        VillagerProfession profession = data.profession().value();
        boolean hasTradeSets = false;
        for (int l = 1; l <= 5; l++) {
            if (profession.getTrades(l) != null) {
                hasTradeSets = true;
                break;
            }
        }
        if (!hasTradeSets) return; // e.g. no profession yet; let vanilla handle it

        MerchantOffers offers = self.getOffers();
        int existing = offers.size();
        // A villager with no offers starts at level 1; otherwise generation starts at the current
        // level and the older offers keep level 0.
        int startLevel = existing == 0 ? 1 : data.level();

        // The 10 extra slots only size the initial capacity; the list grows if needed.
        IntArrayList levels = new IntArrayList(existing + 10);
        for (int i = 0; i < existing; i++) {
            levels.add(0);
        }

        boolean generatedAny = false;
        for (int l = startLevel; l <= 5; l++) {
            ResourceKey<TradeSet> key = profession.getTrades(l);
            if (key != null) {
                int before = offers.size();
                ((AbstractVillagerInvoker) self).tradepeek$addOffersFromTradeSet(level, offers, key);
                // Each offer appended by this set is tagged with level l, which keeps the levels
                // aligned with the offer indexes.
                for (int i = before; i < offers.size(); i++) {
                    levels.add(l);
                }
                generatedAny = generatedAny || offers.size() > before;
            }
        }

        if (!generatedAny && existing == 0) return; // fall back to vanilla path and retry later

        // Also reached when offers existed but nothing new was added, so such villagers are not
        // generated again.
        this.tradepeek$offerLevels = levels.toIntArray();
        this.tradepeek$allGenerated = true;
        ci.cancel();
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void tradepeek$save(ValueOutput output, CallbackInfo ci) {
        // Levels are written only after generation. On load a missing array becomes empty, which
        // the lock checks treat as unlocked.
        output.putBoolean("TradePeekAllGenerated", this.tradepeek$allGenerated);
        if (this.tradepeek$allGenerated) {
            output.putIntArray("TradePeekOfferLevels", this.tradepeek$offerLevels);
        }
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void tradepeek$load(ValueInput input, CallbackInfo ci) {
        this.tradepeek$allGenerated = input.getBooleanOr("TradePeekAllGenerated", false);
        this.tradepeek$offerLevels = input.getIntArray("TradePeekOfferLevels").orElse(new int[0]);
    }
}
