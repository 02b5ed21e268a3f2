// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** BipedEntityModel. */
public class class_572<T extends class_1309> {
    private final class_630 root;

    public class_572(class_630 root) { this.root = root; }
}
