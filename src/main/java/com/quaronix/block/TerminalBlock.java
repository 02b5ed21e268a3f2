/*
 * Defines the terminal block, whose PUZZLE property (0 to 4) selects which puzzle it hosts. Using
 * it on the server sends the player an OpenTerminalPayload with the block position and that puzzle
 * number. LacunaClient answers by opening a TerminalScreen, which later sends the typed answer
 * back with the same position.
 */
package com.quaronix.block;

import com.quaronix.net.OpenTerminalPayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/** Field terminal that opens a puzzle answer screen on the client. */
public class TerminalBlock extends class_2248 {
    public static final class_2758 PUZZLE = class_2758.method_11867("puzzle", 0, 4);

    public TerminalBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9595().method_11664().method_11657(PUZZLE, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(PUZZLE);
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The payload is sent only when the world is not flagged as client side and the player is
        // a server player.
        if (!world.field_9236 && player instanceof class_3222 sp) {
            ServerPlayNetworking.send(sp, new OpenTerminalPayload(pos, state.method_11654(PUZZLE)));
        }
        return class_1269.field_5812;
    }
}
