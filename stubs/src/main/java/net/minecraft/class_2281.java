// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** ChestBlock: using it takes what it holds. */
public class class_2281 extends class_2248 implements class_2343 {
    public static final class_2753 field_10768 = class_2753.of("facing");

    public class_2281(class_4970.class_2251 settings) { super(settings); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_10768); }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2621(pos); }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Using it moves each item into the player here, while the game's chest opens its screen
        // and moves nothing.
        return takeAll(world, pos, player);
    }

    static class_1269 takeAll(class_1937 world, class_2338 pos, class_1657 player) {
        if (!(world.method_8321(pos) instanceof class_2621 box)) return class_1269.field_5811;
        for (int i = 0; i < box.method_5439(); i++) {
            class_1799 s = box.method_5438(i);
            if (s.method_7960()) continue;
            box.method_5447(i, class_1799.field_8037);
            player.method_7270(s);
        }
        return class_1269.field_5812;
    }
}
