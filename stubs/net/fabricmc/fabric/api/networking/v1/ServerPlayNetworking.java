// Stand-in for Fabric API's ServerPlayNetworking: receivers of client payloads, and sends to a player's client.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.launcher.Game;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /** Runs the receiver of a payload that came from the client of this player. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_3222 player, T payload) {
        T decoded = PayloadTypeRegistry.playC2S().carry(payload);
        Game.event("[c2s] " + payload.method_56479());
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler != null) handler.receive(decoded, new Context(player));
    }

    public static void send(class_3222 player, class_8710 payload) {
        class_8710 decoded = PayloadTypeRegistry.playS2C().carry(payload);
        // Only Game.serverPlayer's client gets it, within this call; for other players it is
        // encoded and dropped, whereas Fabric API sends to each player's connection.
        if (player == Game.serverPlayer) net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.receive(decoded);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_3222 player) {
        public MinecraftServer server() { return Game.server; }
    }
}
