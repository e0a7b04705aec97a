// Minecraft stand-in.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.storage.*;

public class Villager extends AbstractVillager {
    private VillagerData data = new VillagerData(new Holder<>(VillagerProfession.NONE), 1);

    public Villager(ServerLevel level) { super(level); }
    public VillagerData getVillagerData() { return data; }

    public void setVillagerData(VillagerData data) {
        if (!data.profession().equals(this.data.profession())) offers = null;
        this.data = data;
    }

    @Override
    protected void updateTrades(ServerLevel level) {
        var tradeSet = data.profession().value().getTrades(data.level());
        if (tradeSet != null) addOffersFromTradeSet(level, getOffers(), tradeSet);
    }

    public void increaseMerchantCareer() {
        data = new VillagerData(data.profession(), data.level() + 1);
        updateTrades(level);
    }

    /**
     * Writes only these two values; the game's villager also saves its experience and more.
     */
    public void addAdditionalSaveData(ValueOutput output) {
        output.store("VillagerData", data);
        output.store("Offers", offers);
    }

    public void readAdditionalSaveData(ValueInput input) {
        data = input.read("VillagerData", VillagerData.class).orElse(data);
        offers = input.read("Offers", MerchantOffers.class).orElse(null);
    }
}
