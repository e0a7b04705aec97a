package privovel.tradepeek.client.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(targets = "net.minecraft.client.gui.screens.inventory.MerchantScreen$TradeOfferButton")
public interface TradeOfferButtonAccessor {
    /** The button's place in the visible list; scrollOff is not in it. */
    @Accessor("index")
    int tradepeek$getIndex();
}
