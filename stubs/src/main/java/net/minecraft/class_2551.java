// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** WallSignBlock. */
public class class_2551 extends class_2248 implements class_2343 {
    public static final class_2753 field_11726 = class_2753.of("facing");

    public class_2551(class_4970.class_2251 settings) { super(settings); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11726); }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2625(pos); }
}
