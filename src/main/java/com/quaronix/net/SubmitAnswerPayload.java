/*
 * Network payload that carries a typed answer string for the block at a position. CODEC writes the
 * position and then the string, rebuilds the record in that order, and method_56479 returns ID so
 * this payload can be told apart from the others.
 */
package com.quaronix.net;

import com.quaronix.LacunaMod;

import net.minecraft.class_2338;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * A typed puzzle answer for a block.
 */
public record SubmitAnswerPayload(class_2338 pos, String answer) implements class_8710 {
    public static final class_8710.class_9154<SubmitAnswerPayload> ID = new class_8710.class_9154<>(LacunaMod.id("submit_answer"));
    /**
     * The answer goes through the string codec, which is a different codec from the int used for
     * puzzle in the terminal payload.
     */
    public static final class_9139<class_9129, SubmitAnswerPayload> CODEC = class_9139.method_56435(
            class_2338.field_48404, SubmitAnswerPayload::pos,
            class_9135.field_48554, SubmitAnswerPayload::answer,
            SubmitAnswerPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
