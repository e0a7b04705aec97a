/*
 * Handles offer locking on the client's merchant screen. It looks up the synced levels for the
 * open menu's container id and cancels the trade click when the selected offer is locked. After
 * the screen contents are drawn, it darkens each visible locked offer button and shows its
 * required level. An offer is locked when its level exceeds the menu's trader level.
 */
package privovel.tradepeek.client.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.MerchantOffers;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import privovel.tradepeek.client.TradePeekClientState;

@Mixin(MerchantScreen.class)
public abstract class MerchantScreenMixin {
    @Shadow
    private int shopItem;

    @Shadow
    private int scrollOff;

    @Unique
    private boolean tradepeek$isLocked(int offerIndex) {
        MerchantMenu menu = ((MerchantScreen) (Object) this).getMenu();
        // Levels synced for another container id come back null, so no offer counts as locked.
        int[] levels = TradePeekClientState.levelsFor(menu.containerId);
        return levels != null && offerIndex >= 0 && offerIndex < levels.length
                && levels[offerIndex] > menu.getTraderLevel();
    }

    @Inject(method = "postButtonClick", at = @At("HEAD"), cancellable = true)
    private void tradepeek$blockLockedClick(CallbackInfo ci) {
        if (tradepeek$isLocked(this.shopItem)) {
            ci.cancel();
        }
    }

    @Inject(method = "extractContents", at = @At("TAIL"))
    private void tradepeek$renderLocks(GuiGraphicsExtractor extractor, int mouseX, int mouseY, float delta,
            CallbackInfo ci) {
        MerchantScreen self = (MerchantScreen) (Object) this;
        MerchantMenu menu = self.getMenu();
        int[] levels = TradePeekClientState.levelsFor(menu.containerId);
        if (levels == null) return;

        MerchantOffers offers = menu.getOffers();
        Font font = Minecraft.getInstance().font;

        for (GuiEventListener child : self.children()) {
            if (!(child instanceof TradeOfferButtonAccessor accessor) || !(child instanceof AbstractWidget widget)) {
                continue;
            }
            // Buttons hold their visible row, so adding the scroll offset gives the offer index;
            // with scrollOff 2, row 0 maps to offer 2.
            int offerIndex = this.scrollOff + accessor.tradepeek$getIndex();
            if (offerIndex < 0 || offerIndex >= offers.size() || offerIndex >= levels.length) continue;

            int required = levels[offerIndex];
            if (required <= menu.getTraderLevel()) continue;

            int x = widget.getX();
            int y = widget.getY();
            int w = widget.getWidth();
            int h = widget.getHeight();

            // This semi-transparent dark overlay covers the whole button and sits on top because
            // it is drawn after the contents.
            extractor.fill(x, y, x + w, y + h, 0xC0101010);

            Component label = Component.translatable("screen.trade-peek.requires_level", required);
            // Right-aligns the label 3 pixels in from the button edge and centers it vertically,
            // taking 8 as the text height.
            extractor.text(font, label, x + w - font.width(label) - 3, y + (h - 8) / 2, 0xFF7F7F7F);
        }
    }
}
