/*
 * Registers the survey stake item, with stacks capped at 16; the empty init only forces class
 * loading so the static registration runs.
 */
package com.quaronix.registry;

import com.quaronix.LacunaMod;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public final class ModItems {

    private ModItems() {}

    /** Survey stake item, stacks to 16. */
    public static final class_1792 SURVEY_STAKE =
            class_2378.method_10230(class_7923.field_41178, LacunaMod.id("survey_stake"),
                    new class_1792(new class_1792.class_1793().method_7889(16)));

    public static void init() {
        // Class-load triggers registration.
    }
}
