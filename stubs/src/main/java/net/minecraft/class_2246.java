// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.function.Function;

/** Blocks: the vanilla blocks the mod and the stand-in world use. */
public final class class_2246 {
    private class_2246() {}

    private static class_4970.class_2251 solid() { return class_4970.class_2251.method_9637(); }

    private static class_4970.class_2251 thin() { return class_4970.class_2251.method_9637().nonSolid(); }

    /**
     * Blocks made through this overload are plain blocks, so sand, grass, torches and the chiseled
     * bookshelf lack the behaviour of their Minecraft classes, such as sand falling.
     */
    private static class_2248 reg(String id, class_4970.class_2251 s) { return reg(id, s, class_2248::new); }

    private static <B extends class_2248> B reg(String id, class_4970.class_2251 s, Function<class_4970.class_2251, B> make) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), make.apply(s));
    }

    public static final class_2248 field_10124 = reg("air", thin());
    public static final class_2248 field_10340 = reg("stone", solid());
    public static final class_2248 field_10219 = reg("grass_block", solid());
    public static final class_2248 field_10566 = reg("dirt", solid());
    public static final class_2248 field_10253 = reg("coarse_dirt", solid());
    public static final class_2248 field_10102 = reg("sand", solid());
    public static final class_2248 field_10520 = reg("podzol", solid());
    public static final class_2248 field_10445 = reg("cobblestone", solid());
    public static final class_2248 field_9989 = reg("mossy_cobblestone", solid());
    public static final class_2248 field_9975 = reg("oak_planks", solid());
    public static final class_2248 field_10436 = reg("spruce_log", solid());
    public static final class_2248 field_10285 = reg("glass_pane", thin());
    public static final class_2248 field_10336 = reg("torch", thin().method_9631(s -> 14));
    public static final class_2248 field_10099 = reg("wall_torch", thin().method_9631(s -> 14));
    public static final class_2248 field_16541 = reg("lantern", thin().method_9631(s -> 15), class_3749::new);
    public static final class_2248 field_22110 = reg("soul_lantern", thin().method_9631(s -> 10), class_3749::new);
    public static final class_2248 field_10343 = reg("cobweb", thin());
    public static final class_2248 field_10504 = reg("bookshelf", solid());
    public static final class_2248 field_40276 = reg("chiseled_bookshelf", solid());
    public static final class_2248 field_9983 = reg("ladder", thin(), class_2399::new);
    public static final class_2248 field_10363 = reg("lever", thin(), class_2401::new);
    public static final class_2248 field_10085 = reg("iron_block", solid());
    public static final class_2248 field_28888 = reg("deepslate", solid());
    public static final class_2248 field_27165 = reg("tuff", solid());
    public static final class_2248 field_10524 = reg("smooth_stone", solid());
    public static final class_2248 field_10458 = reg("basalt", solid());
    public static final class_2248 field_10107 = reg("chiseled_stone_bricks", solid());
    public static final class_2248 field_23874 = reg("polished_blackstone_bricks", solid());
    public static final class_2248 field_28896 = reg("deepslate_tiles", solid());
    public static final class_2248 field_28900 = reg("cobbled_deepslate", solid());
    public static final class_2248 field_10056 = reg("stone_bricks", solid());
    public static final class_2248 field_10416 = reg("cracked_stone_bricks", solid());
    public static final class_2248 field_10065 = reg("mossy_stone_bricks", solid());
    public static final class_2248 field_10576 = reg("iron_bars", solid());
    public static final class_2248 field_10503 = reg("oak_leaves", solid(), class_2397::new);
    public static final class_2248 field_10121 = reg("oak_sign", thin(), class_2508::new);
    public static final class_2248 field_10187 = reg("oak_wall_sign", thin(), class_2551::new);
    public static final class_2248 field_10034 = reg("chest", solid(), class_2281::new);
    public static final class_2248 field_16328 = reg("barrel", solid(), class_3708::new);
    public static final class_2248 field_16330 = reg("lectern", solid(), class_3715::new);
    public static final class_2248 field_17350 = reg("campfire",
            thin().method_9631(s -> s.method_11654(class_3922.field_17352) ? 15 : 0), class_3922::new);
}
