// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

/** ServerPlayerEntity: the joined player; what reaches it is printed by the host. */
public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);
    private final MinecraftServer server;
    private final int permissionLevel;

    public class_3222(MinecraftServer server, class_3218 world, String name, UUID id, int permissionLevel) {
        super(world, name);
        this.server = server;
        this.permissionLevel = permissionLevel;
        setUuid(id);
    }

    public MinecraftServer server() { return server; }

    public int permissionLevel() { return permissionLevel; }

    public class_3218 method_51469() { return (class_3218) method_37908(); }

    @Override
    public void method_7353(class_2561 message, boolean actionBar) {
        server.out((actionBar ? "action bar: " : "chat: ") + message.getString());
    }

    @Override
    public boolean method_7270(class_1799 stack) {
        server.out("given " + stack.describe());
        return super.method_7270(stack);
    }

    @Override
    public boolean method_6092(class_1293 effect) {
        server.out("effect " + effect);
        return super.method_6092(effect);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!super.method_5643(source, amount)) return false;
        server.out("hurt " + amount + " (health " + method_6032() + ")" + (method_29504() ? ", you died" : ""));
        return true;
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        // Only the world and position change in this stub, unlike the game, which also moves the
        // player between dimensions and sends the client the new position.
        setWorld(world);
        method_5808(x, y, z, yaw, pitch);
    }

    /** The only physics here: with air under its feet, the player drops onto the ground below. */
    @Override
    public void method_5773() {
        super.method_5773();
        class_2338 feet = method_24515();
        if (!method_37908().method_8320(feet.method_10074()).method_26215()) return;
        // The drop happens within a single tick here, unlike the game's gravity, which moves a
        // falling player over many ticks.
        for (int y = feet.method_10264() - 2; y >= class_1937.BOTTOM; y--) {
            if (!method_37908().method_8320(new class_2338(feet.method_10263(), y, feet.method_10260())).method_26215()) {
                method_5814(method_23317(), y + 1, method_23321());
                return;
            }
        }
    }
}
