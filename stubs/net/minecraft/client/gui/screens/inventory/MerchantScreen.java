// Minecraft stand-in.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.world.inventory.MerchantMenu;

public class MerchantScreen {
    private final MerchantMenu menu;
    private final List<TradeOfferButton> buttons = new ArrayList<>();
    private int shopItem;
    private int scrollOff;

    public MerchantScreen(MerchantMenu menu) {
        this.menu = menu;
        for (int i = 0; i < 7; i++) {
            buttons.add(new TradeOfferButton(i));
        }
    }

    public MerchantMenu getMenu() { return menu; }
    public List<TradeOfferButton> children() { return buttons; }

    public void scroll(int rows) {
        scrollOff = Math.max(0, Math.min(scrollOff + rows, menu.getOffers().size() - 7));
    }

    public void clickOffer(int button) {
        shopItem = buttons.get(button).index + scrollOff;
        postButtonClick();
    }

    /**
     * Calls the menu directly; the game's screen also sends the chosen index to the server.
     */
    private void postButtonClick() {
        menu.setSelectionHint(shopItem);
        menu.tryMoveItems(shopItem);
    }

    /**
     * Empty, where the game's screen draws its background and offers.
     */
    public void extractContents(GuiGraphicsExtractor extractor, int mouseX, int mouseY, float delta) {
    }

    public List<String> render() {
        GuiGraphicsExtractor extractor = new GuiGraphicsExtractor();
        extractContents(extractor, 0, 0, 0);
        return extractor.drawn;
    }

    class TradeOfferButton extends AbstractWidget {
        final int index;

        TradeOfferButton(int index) {
            this.index = index;
            x = 5;
            y = 18 + 20 * index;
            width = 88;
            height = 20;
        }
    }
}
