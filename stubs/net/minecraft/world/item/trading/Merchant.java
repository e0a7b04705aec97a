// Minecraft stand-in.
package net.minecraft.world.item.trading;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;

public interface Merchant {
    MerchantOffers getOffers();

    default void openTradingScreen(Player player, Component name, int level) {
        // Sets the menu directly and sends no offers to the client, unlike the game.
        player.containerMenu = new MerchantMenu(player.nextContainerId(), this, level);
        getOffers();
    }
}
