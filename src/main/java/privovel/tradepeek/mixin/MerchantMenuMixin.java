/*
 * Enforces locks on the server in the merchant menu: selecting an offer and moving payment items
 * in for it both stop at once when TradePeekHelper reports that offer as locked.
 */
package privovel.tradepeek.mixin;

import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.Merchant;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import privovel.tradepeek.TradePeekHelper;

@Mixin(MerchantMenu.class)
public abstract class MerchantMenuMixin {
    /**
     * The trader behind this menu; only Villager traders with full lock data can report a locked
     * offer.
     */
    @Shadow
    @Final
    private Merchant trader;

    @Inject(method = "setSelectionHint", at = @At("HEAD"), cancellable = true)
    private void tradepeek$blockLockedSelection(int index, CallbackInfo ci) {
        if (TradePeekHelper.isLocked(this.trader, index)) {
            ci.cancel();
        }
    }

    // Also keep payment items from being moved in for a locked offer
    @Inject(method = "tryMoveItems", at = @At("HEAD"), cancellable = true)
    private void tradepeek$blockLockedMove(int index, CallbackInfo ci) {
        if (TradePeekHelper.isLocked(this.trader, index)) {
            ci.cancel();
        }
    }
}
