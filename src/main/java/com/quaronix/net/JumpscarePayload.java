/*
 * Network payload that carries a jumpscare as two ints, a type and a length in ticks. CODEC writes
 * type then ticks with the same int codec and rebuilds the record through its constructor, and
 * method_56479 returns the shared ID for this payload kind.
 */
package com.quaronix.net;

import com.quaronix.LacunaMod;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** A jumpscare to play: its type and its length in ticks. */
public record JumpscarePayload(int type, int ticks) implements class_8710 {
    public static final class_8710.class_9154<JumpscarePayload> ID = new class_8710.class_9154<>(LacunaMod.id("jumpscare"));
    /**
     * The two fields are written and read in this order, so a change on either side must be
     * matched by the other.
     */
    public static final class_9139<class_9129, JumpscarePayload> CODEC = class_9139.method_56435(
            class_9135.field_48550, JumpscarePayload::type,
            class_9135.field_48550, JumpscarePayload::ticks,
            JumpscarePayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
