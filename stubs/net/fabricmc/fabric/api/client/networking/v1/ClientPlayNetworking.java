// Fabric API stand-in.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

public final class ClientPlayNetworking {
    private static final Map<CustomPacketPayload.Type<?>, BiConsumer<CustomPacketPayload, Player>> RECEIVERS =
            new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type,
            BiConsumer<T, Player> receiver) {
        // Replaces an earlier receiver for the type; Fabric API keeps it and returns false.
        RECEIVERS.put(type, (BiConsumer<CustomPacketPayload, Player>) receiver);
    }

    public static void receive(CustomPacketPayload payload, Player player) {
        RECEIVERS.get(payload.type()).accept(payload, player);
    }
}
