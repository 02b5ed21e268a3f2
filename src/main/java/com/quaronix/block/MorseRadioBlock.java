package com.quaronix.block;

import com.quaronix.event.MorseScheduler;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/** The station's radio: using it plays, in Morse, the word the door listens for. */
public class MorseRadioBlock extends class_2248 {
    /** Must match the door puzzle's answer in Puzzles. */
    private static final String WORD = "LIGHT";

    public MorseRadioBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // MorseScheduler's latch ignores a second use while the word is still playing.
        if (world instanceof class_3218 sw) {
            // On the client the instanceof check fails and nothing is scheduled; only the server
            // world plays the word, from this block's position.
            MorseScheduler.play(sw, pos, WORD);
        }
        // Returns field_5812 on both sides, like the other blocks, so the client swings the hand.
        return class_1269.field_5812;
    }
}
