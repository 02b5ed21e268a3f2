// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** LeverBlock: flips when used. */
public class class_2401 extends class_2248 {
    public static final class_2746 field_11265 = class_2746.method_11825("powered");
    private static final class_3414 CLICK = class_3414.method_47908(class_2960.method_60656("block.lever.click"));

    public class_2401(class_4970.class_2251 settings) { super(settings); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11265); }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        boolean on = !state.method_11654(field_11265);
        // No neighbour updates here, unlike the game's lever.
        world.method_8501(pos, state.method_11657(field_11265, on));
        world.method_8396(null, pos, CLICK, class_3419.field_15245, 0.3f, on ? 0.6f : 0.5f);
        return class_1269.field_5812;
    }
}
