// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** ServerPlayNetworkHandler: packets for the player's client, which the host shows. */
public class class_3244 {
    private final class_3222 player;

    class_3244(class_3222 player) { this.player = player; }

    public void method_14364(class_2596 packet) {
        // Other packets are dropped silently.
        if (packet instanceof class_5904 t) player.server().out("title: " + t.text().getString());
        if (packet instanceof class_5903 t) player.server().out("subtitle: " + t.text().getString());
    }
}
