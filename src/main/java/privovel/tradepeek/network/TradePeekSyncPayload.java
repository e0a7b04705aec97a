/*
 * Carries a container id and an array of offerLevels as a custom network payload, encoded as one
 * VarInt followed by a length-prefixed VarInt array under a mod-namespaced type id.
 */
package privovel.tradepeek.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

import privovel.tradepeek.TradePeek;

public record TradePeekSyncPayload(int containerId, int[] offerLevels) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<TradePeekSyncPayload> TYPE =
        new CustomPacketPayload.Type<>(TradePeek.id("sync_offer_levels"));

    public static final StreamCodec<RegistryFriendlyByteBuf, TradePeekSyncPayload> STREAM_CODEC =
        CustomPacketPayload.codec(
            (payload, buf) -> {
                // Write order must match the decoder below, which reads the id first and then the
                // array; writeVarIntArray puts the array length before its elements.
                buf.writeVarInt(payload.containerId);
                buf.writeVarIntArray(payload.offerLevels);
            },
            buf -> new TradePeekSyncPayload(buf.readVarInt(), buf.readVarIntArray())
        );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
