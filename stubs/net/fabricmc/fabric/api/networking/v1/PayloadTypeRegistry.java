// Fabric API stand-in.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class PayloadTypeRegistry {
    static final Map<CustomPacketPayload.Type<?>, StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>> CODECS =
            new HashMap<>();

    public static PayloadTypeRegistry clientboundPlay() { return new PayloadTypeRegistry(); }

    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type,
            StreamCodec<RegistryFriendlyByteBuf, T> codec) {
        // A type registered twice is overwritten; Fabric API throws instead.
        CODECS.put(type, (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) codec);
    }
}
