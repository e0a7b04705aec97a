/*
 * Registers the client-bound payload that carries each offer's required level from server to
 * client, and builds identifiers under the mod namespace.
 */
package privovel.tradepeek;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import privovel.tradepeek.network.TradePeekSyncPayload;

public class TradePeek implements ModInitializer {
    public static final String MOD_ID = "trade-peek";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Registering the type with its codec in the play phase lets the server send this payload
        // and the client decode it.
        PayloadTypeRegistry.clientboundPlay().register(TradePeekSyncPayload.TYPE, TradePeekSyncPayload.STREAM_CODEC);
        LOGGER.info("Trade Peek initialized: villagers preview all trade levels after binding a workstation");
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
