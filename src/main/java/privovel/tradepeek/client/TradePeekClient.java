/*
 * Stores each received sync payload's container id and offer levels in client state, where the
 * merchant screen reads them to draw and block locked offers.
 */
package privovel.tradepeek.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import privovel.tradepeek.network.TradePeekSyncPayload;

public class TradePeekClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(TradePeekSyncPayload.TYPE,
                (payload, context) -> TradePeekClientState.set(payload.containerId(), payload.offerLevels()));
    }
}
