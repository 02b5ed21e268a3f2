/*
 * Network payload that asks for the terminal of one block position to open on a given puzzle
 * number. CODEC writes the position with the block-position codec and then the puzzle int, and it
 * reads them back in the same order into the constructor.
 */
package com.quaronix.net;

import com.quaronix.LacunaMod;

import net.minecraft.class_2338;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Opens the terminal for the given block and puzzle. */
public record OpenTerminalPayload(class_2338 pos, int puzzle) implements class_8710 {
    public static final class_8710.class_9154<OpenTerminalPayload> ID = new class_8710.class_9154<>(LacunaMod.id("open_terminal"));
    /**
     * Field order here is the wire order, so pos must stay before puzzle for both sender and
     * receiver.
     */
    public static final class_9139<class_9129, OpenTerminalPayload> CODEC = class_9139.method_56435(
            class_2338.field_48404, OpenTerminalPayload::pos,
            class_9135.field_48550, OpenTerminalPayload::puzzle,
            OpenTerminalPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
