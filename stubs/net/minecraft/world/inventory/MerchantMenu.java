// Minecraft stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.item.trading.*;

public class MerchantMenu extends AbstractContainerMenu {
    private final Merchant trader;
    private final int traderLevel;
    public int selectionHint = -1;
    public String payment;

    public MerchantMenu(int containerId, Merchant trader, int traderLevel) {
        super(containerId);
        this.trader = trader;
        this.traderLevel = traderLevel;
    }

    public void setSelectionHint(int index) { selectionHint = index; }

    public void tryMoveItems(int index) {
        // Only records the cost; the game moves payment items into the slots.
        if (index >= 0 && index < getOffers().size()) payment = getOffers().get(index).cost();
    }

    public MerchantOffers getOffers() { return trader.getOffers(); }
    public int getTraderLevel() { return traderLevel; }
}
