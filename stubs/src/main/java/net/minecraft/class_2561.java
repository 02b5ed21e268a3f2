// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import com.mojang.brigadier.Message;

/** Text. */
public interface class_2561 extends Message {
    static class_5250 method_43470(String s) { return new class_5250(s, null, new Object[0]); }

    static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); }

    default class_5250 method_27661() { return ((class_5250) this).copy(); }
}
