/*
 * Checks the mod on the stub game: every level's offers are made at once, each with a level;
 * levels survive saving; the server refuses offers above the villager's level; opening a trade
 * sends the levels to the client; and the screen marks and blocks locked offers.
 */
package privovel.tradepeek;

import static org.junit.jupiter.api.Assertions.*;

import example.TradePeekExample;
import java.util.*;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.ModClassLoader;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.core.Holder;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.npc.villager.*;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.*;
import net.minecraft.world.level.storage.*;
import org.junit.jupiter.api.*;
import privovel.tradepeek.client.TradePeekClientState;
import privovel.tradepeek.client.mixin.TradeOfferButtonAccessor;
import privovel.tradepeek.network.TradePeekSyncPayload;

class TradePeekTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own level, player and level-1
     * farmer.
     */
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer();
    private final Villager farmer = TradePeekExample.farmer(level);

    /**
     * Runs every mod's main, then client, entrypoints once; the network sends in these tests
     * depend on what they register.
     */
    @BeforeAll
    static void startMod() throws Exception {
        ModClassLoader.start();
    }

    private static TradePeekState state(Villager villager) {
        return (TradePeekState) villager;
    }

    private static Villager load(Villager villager, ValueOutput save) {
        villager.readAdditionalSaveData(new ValueInput(save.values));
        return villager;
    }

    /**
     * The menu keeps the level from opening time; later level-ups change only the villager.
     */
    private MerchantMenu open(Villager villager) {
        villager.openTradingScreen(player, null, villager.getVillagerData().level());
        return (MerchantMenu) player.containerMenu;
    }

    @Test
    void startRunsBothEntrypointsAndAppliesBothMixinConfigs() {
        // The first declared class of MerchantScreen is its TradeOfferButton, so this checks the
        // client mixin config; the send below checks the main side.
        assertTrue(TradeOfferButtonAccessor.class.isAssignableFrom(MerchantScreen.class.getDeclaredClasses()[0]));
        ServerPlayNetworking.send(player, new TradePeekSyncPayload(100, new int[] {0, 300}));
        assertArrayEquals(new int[] {0, 300}, TradePeekClientState.levelsFor(100));
    }

    @Test
    void everyLevelIsGeneratedAtOnceAndLevelUpsAddNone() {
        farmer.getOffers();
        farmer.setVillagerData(new VillagerData(new Holder<>(VillagerProfession.NONE), 1)); // lost its workstation
        farmer.setVillagerData(TradePeekExample.farmer(level).getVillagerData());
        // Offers are null again here, so this level-up to 2 fills them; ten offers with levels
        // from 1 mean every level came at once.
        farmer.increaseMerchantCareer();
        assertEquals(10, farmer.getOffers().size());
        assertArrayEquals(new int[] {1, 1, 2, 2, 3, 3, 4, 4, 5, 5}, state(farmer).tradepeek$getOfferLevels());
    }

    @Test
    void villagersWhoseTradeSetsAddNothingAreTriedAgain() {
        // Keeps the real sets so they can be put back after every set is emptied.
        var sets = new HashMap<>(level.tradeSets);
        level.tradeSets.replaceAll((key, set) -> new TradeSet(List.of()));
        assertTrue(farmer.getOffers().isEmpty());
        level.tradeSets.putAll(sets);
        // Nothing was generated before, so this level-up tries again and fills all ten.
        farmer.increaseMerchantCareer();
        assertEquals(10, farmer.getOffers().size());
    }

    @Test
    void levelsComeBackFromTheSaveAndOlderSavesKeepTheirOffersUnlocked() {
        farmer.getOffers();
        ValueOutput save = new ValueOutput();
        farmer.addAdditionalSaveData(save);
        TradePeekState loaded = state(load(new Villager(level), save));
        assertTrue(loaded.tradepeek$hasAllOffersGenerated());
        assertArrayEquals(state(farmer).tradepeek$getOfferLevels(), loaded.tradepeek$getOfferLevels());
        // An older save: offers but no levels.
        ValueOutput older = new ValueOutput();
        older.store("Offers", new MerchantOffers());
        load(farmer, older).getOffers().add(new MerchantOffer("old", "c"));
        assertFalse(state(farmer).tradepeek$hasAllOffersGenerated());
        // The level-up to 2 gives the old offer level 0 and adds levels 2 to 5 behind it, but not
        // level 1.
        farmer.increaseMerchantCareer();
        assertArrayEquals(new int[] {0, 2, 2, 3, 3, 4, 4, 5, 5}, state(farmer).tradepeek$getOfferLevels());
    }

    @Test
    void serverHoldsBackOnlyOffersAboveTheVillagersLevel() {
        MerchantMenu menu = open(farmer);
        // Offer 2 needs level 2 and the farmer is level 1, so the server drops both the selection
        // and the move.
        menu.setSelectionHint(2);
        menu.tryMoveItems(2);
        assertEquals(-1, menu.selectionHint);
        assertNull(menu.payment);
        // Index 10 is past the ten offers, and a plain lambda merchant is no villager; neither is
        // locked.
        assertFalse(TradePeekHelper.isLocked(farmer, 10));
        assertFalse(TradePeekHelper.isLocked((Merchant) farmer::getOffers, 2));
        // The check uses the villager's current level, not the menu's 1, so offer 2 now passes.
        farmer.increaseMerchantCareer();
        menu.tryMoveItems(2);
        assertEquals("2 emerald", menu.payment);
        ValueOutput save = new ValueOutput();
        save.putIntArray("TradePeekOfferLevels", new int[] {5});
        // Levels saved without offers leave offer 0 unlocked after loading.
        assertFalse(TradePeekHelper.isLocked(load(farmer, save), 0));
    }

    @Test
    void openingTradeSyncsLevelsOnlyForGeneratedVillagers() {
        MerchantMenu menu = open(farmer);
        // A villager with no profession has no offers, so opening its trade sends no levels.
        assertArrayEquals(state(farmer).tradepeek$getOfferLevels(), TradePeekClientState.levelsFor(menu.containerId));
        assertNull(TradePeekClientState.levelsFor(open(new Villager(level)).containerId));
    }

    @Test
    void screenMarksLockedOffersAndFollowsTheScroll() {
        MerchantScreen screen = new MerchantScreen(open(farmer));
        // Button 2 shows offer 2, the first level-2 offer: y is 18 + 20 × 2 = 58, the box is 88 by
        // 20, and the label sits 5 right and 6 down.
        assertEquals(List.of("fill 5,58 to 93,78 #C0101010", "text \"Requires level 2\" at 10,64 #FF7F7F7F"),
                screen.render().subList(0, 2));
        // Three rows is the most with ten offers and seven buttons, so button 0 at y 18 now shows
        // offer 3, also level 2.
        screen.scroll(3);
        assertEquals("text \"Requires level 2\" at 10,24 #FF7F7F7F", screen.render().get(1));
        open(TradePeekExample.farmer(level));
        assertEquals(List.of(), screen.render()); // the client holds levels for the newer menu only
    }

    @Test
    void screenDropsClicksOnLockedOffers() {
        MerchantMenu menu = open(farmer);
        farmer.increaseMerchantCareer(); // the server lets level 2 through; the menu still shows level 1
        MerchantScreen screen = new MerchantScreen(menu);
        // The screen goes by the synced levels, so offer 2 is dropped even though the server would
        // now accept it.
        screen.clickOffer(2);
        assertEquals(-1, menu.selectionHint);
        screen.clickOffer(1);
        assertEquals(1, menu.selectionHint);
    }
}
