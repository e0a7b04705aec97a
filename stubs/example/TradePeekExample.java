// The example: plays the game's part around the mod and prints what comes back.
package example;

import java.util.*;
import net.fabricmc.loader.ModClassLoader;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.core.Holder;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.npc.villager.*;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.*;
import net.minecraft.world.level.storage.*;
import privovel.tradepeek.TradePeekState;
import privovel.tradepeek.client.TradePeekClientState;

public class TradePeekExample {
    /** A level 1 farmer; the level holds its trade sets of two offers for levels 1 to 5. */
    public static Villager farmer(ServerLevel level) {
        Map<Integer, ResourceKey<TradeSet>> trades = new HashMap<>();
        for (int l = 1; l <= 5; l++) {
            trades.put(l, new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "farmer/" + l)));
            level.tradeSets.put(trades.get(l), new TradeSet(List.of(new MerchantOffer(l + " emerald", "bread"),
                    new MerchantOffer(l + " wheat", "cake"))));
        }
        Villager villager = new Villager(level);
        villager.setVillagerData(new VillagerData(new Holder<>(new VillagerProfession(trades)), 1));
        return villager;
    }

    private static String levels(Villager villager) {
        return Arrays.toString(((TradePeekState) villager).tradepeek$getOfferLevels());
    }

    public static void main(String[] args) throws Exception {
        ModClassLoader.start();
        ServerLevel level = new ServerLevel();
        Villager villager = farmer(level);
        System.out.println("Offers: " + villager.getOffers() + "\nLevels: " + levels(villager));

        ServerPlayer player = new ServerPlayer();
        villager.openTradingScreen(player, null, 1);
        MerchantMenu menu = (MerchantMenu) player.containerMenu;
        for (int offer : new int[] {4, 1}) {
            menu.setSelectionHint(offer);
            System.out.println("Server: offer " + offer + " chosen, selection " + menu.selectionHint);
        }
        System.out.println("Client levels: " + Arrays.toString(TradePeekClientState.levelsFor(menu.containerId)));

        MerchantScreen screen = new MerchantScreen(menu);
        for (int rows : new int[] {3, -3}) {
            System.out.println("Screen drawn:\n  " + String.join("\n  ", screen.render()) + "\nthen scrolled " + rows);
            screen.scroll(rows);
        }
        for (int button : new int[] {2, 0}) {
            screen.clickOffer(button);
            System.out.println("Screen: button " + button + " clicked, selection " + menu.selectionHint);
        }

        villager.increaseMerchantCareer();
        ValueOutput save = new ValueOutput();
        villager.addAdditionalSaveData(save);
        Villager loaded = new Villager(level);
        loaded.readAdditionalSaveData(new ValueInput(save.values));
        System.out.println("Leveled up: " + villager.getOffers().size() + " offers; loaded levels: " + levels(loaded));
    }
}
