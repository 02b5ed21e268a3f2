/*
 * Registers the mod's three custom blocks, each with a matching block item, when the class is
 * first loaded. All three share hardness -1 and a very high resistance, so players cannot break
 * them. The terminal gives a constant light level of 5. The anchor stone's light follows its LIT
 * property. init has an empty body; calling it only forces the static fields to initialize, in
 * declaration order.
 */
package com.quaronix.registry;

import com.quaronix.LacunaMod;
import com.quaronix.block.AnchorStoneBlock;
import com.quaronix.block.MorseRadioBlock;
import com.quaronix.block.TerminalBlock;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public final class ModBlocks {

    private ModBlocks() {}

    /**
     * Luminance does not depend on block state, so every terminal glows at level 5 whatever its
     * PUZZLE value.
     */
    public static final class_2248 TERMINAL = register("terminal",
            new TerminalBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16009)
                    .method_9629(-1.0f, 3600000.0f) // unbreakable, like bedrock
                    .method_9626(class_2498.field_11533)
                    .method_9631(state -> 5)
                    .method_42327()));

    public static final class_2248 MORSE_RADIO = register("morse_radio",
            new MorseRadioBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16004)
                    .method_9629(-1.0f, 3600000.0f)
                    .method_9626(class_2498.field_11533)
                    .method_42327()));

    /**
     * Light is 13 while LIT is true and 0 otherwise, so changing LIT changes the emitted light.
     */
    public static final class_2248 ANCHOR_STONE = register("anchor_stone",
            new AnchorStoneBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16009)
                    .method_9629(-1.0f, 3600000.0f)
                    .method_9626(class_2498.field_29033)
                    .method_9631(state -> state.method_11654(AnchorStoneBlock.LIT) ? 13 : 0)
                    .method_42327()));

    /**
     * The block and its item share one identifier, so "terminal" exists as both a placeable block
     * and an inventory item.
     */
    private static class_2248 register(String name, class_2248 block) {
        class_2960 id = LacunaMod.id(name);
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_2378.method_10230(class_7923.field_41178, id,
                new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    public static void init() {
        // Class-load triggers registration.
    }
}
