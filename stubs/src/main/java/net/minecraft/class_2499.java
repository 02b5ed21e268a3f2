// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.ArrayList;

/** NbtList. */
public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    public class_2487 method_10602(int i) {
        // A negative i throws, unlike the game.
        return i < size() && get(i) instanceof class_2487 c ? c : new class_2487();
    }

    public String method_10608(int i) {
        return i < size() && get(i) instanceof class_2519 s ? s.method_10714() : "";
    }
}
