// Stand-in for Fabric API's ClientPlayNetworking: receivers of server payloads, and sends to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.launcher.Game;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /**
     * Hands the payload straight to the server side within this call, instead of sending it over a
     * network connection as Fabric API does.
     */
    public static void send(class_8710 payload) { ServerPlayNetworking.receive(Game.serverPlayer, payload); }

    /** Runs the receiver of a payload the server sent to this client. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T payload) {
        Game.event("[s2c] " + payload.method_56479());
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler != null) handler.receive(payload, new Context());
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context() {
        public class_310 client() { return class_310.method_1551(); }
        public class_746 player() { return class_310.method_1551().field_1724; }
    }
}
