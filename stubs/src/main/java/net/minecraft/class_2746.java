// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.List;

/** BooleanProperty. */
public class class_2746 extends class_2769<Boolean> {
    /**
     * False comes first here; the real class lists true first.
     */
    private class_2746(String name) { super(name, List.of(false, true)); }

    public static class_2746 method_11825(String name) { return new class_2746(name); }
}
