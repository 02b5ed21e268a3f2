// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** DefaultAttributeRegistry: the attributes each living entity type starts with. */
public final class class_5135 {
    private class_5135() {}

    public static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();
}
