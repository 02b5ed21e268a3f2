/*
 * Defines the anchor stone block, which has an INDEX state property from 0 to 3 and a LIT flag,
 * defaulting to 0 and false. When a server player uses it in a server world, the world, player,
 * position and state are handed to Finale.touchAnchor. Nothing here changes the block's state.
 */
package com.quaronix.block;

import com.quaronix.ending.Finale;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/** Anchor stone; touching it is handled entirely by Finale. */
public class AnchorStoneBlock extends class_2248 {
    public static final class_2758 INDEX = class_2758.method_11867("index", 0, 3);
    public static final class_2746 LIT = class_2746.method_11825("lit");

    public AnchorStoneBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9595().method_11664().method_11657(INDEX, 0).method_11657(LIT, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be registered here, or the constructor's default state could not
        // set them.
        builder.method_11667(INDEX, LIT);
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world instanceof class_3218 sw && player instanceof class_3222 sp) {
            Finale.touchAnchor(sw, sp, pos, state);
        }
        // The same result is returned on both sides, whether or not Finale was called.
        return class_1269.field_5812;
    }
}
