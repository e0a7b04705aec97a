// Minecraft stand-in.
package net.minecraft.network.codec;

import java.util.function.*;

/**
 * Has no encode or decode methods, unlike the game's codec.
 */
public record StreamCodec<B, V>(BiConsumer<V, B> encoder, Function<B, V> decoder) {
}
