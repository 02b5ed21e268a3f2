// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** BarrelBlock: using it takes what it holds. */
public class class_3708 extends class_2248 implements class_2343 {
    public class_3708(class_4970.class_2251 settings) { super(settings); }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2621(pos); }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The real barrel opens its inventory screen.
        return class_2281.takeAll(world, pos, player);
    }
}
