// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** SignBlock (standing). */
public class class_2508 extends class_2248 implements class_2343 {
    public static final class_2758 field_11559 = class_2758.method_11867("rotation", 0, 15);

    public class_2508(class_4970.class_2251 settings) { super(settings); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11559); }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2625(pos); }
}
