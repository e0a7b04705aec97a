/*
 * After a merchant opens its trading screen, sends the opening player the lock levels for the menu
 * just opened, so the client can mark locked offers.
 */
package privovel.tradepeek.mixin;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.Merchant;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import privovel.tradepeek.TradePeekState;
import privovel.tradepeek.network.TradePeekSyncPayload;

@Mixin(Merchant.class)
public interface MerchantMixin {
    @Inject(method = "openTradingScreen", at = @At("TAIL"))
    default void tradepeek$syncOfferLevels(Player player, Component name, int level, CallbackInfo ci) {
        // Acts only for villagers whose full offer list is generated, only for a ServerPlayer, and
        // only when the player's current menu is a merchant menu; that menu's container id ties
        // the payload to this screen.
        if (this instanceof Villager villager
                && villager instanceof TradePeekState state
                && state.tradepeek$hasAllOffersGenerated()
                && player instanceof ServerPlayer serverPlayer
                && serverPlayer.containerMenu instanceof MerchantMenu menu) {
            ServerPlayNetworking.send(serverPlayer,
                    new TradePeekSyncPayload(menu.containerId, state.tradepeek$getOfferLevels()));
        }
    }
}
