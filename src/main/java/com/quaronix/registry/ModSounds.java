/*
 * Registers sixteen sound events under the mod's namespace, one per static field, through reg as
 * the class initializes. Fields initialize in declaration order, and touching the class through
 * init is what starts the registration. Each event is created from its identifier alone, so a
 * sound with that name must exist in the mod's sound assets for it to play.
 */
package com.quaronix.registry;

import com.quaronix.LacunaMod;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public final class ModSounds {

    private ModSounds() {}

    public static final class_3414 MORSE_DOT = reg("morse_dot");
    public static final class_3414 MORSE_DASH = reg("morse_dash");
    public static final class_3414 AMBIENT_WRONG = reg("ambient_wrong");
    public static final class_3414 SURVEYOR_APPEAR = reg("surveyor_appear");
    public static final class_3414 SURVEYOR_VANISH = reg("surveyor_vanish");
    public static final class_3414 LEDGER_WRITE = reg("ledger_write");
    public static final class_3414 ANCHOR_LIT = reg("anchor_lit");
    public static final class_3414 HEARTBEAT = reg("heartbeat");
    public static final class_3414 SCARE_STING = reg("scare_sting");
    public static final class_3414 SCARE_BANG = reg("scare_bang");
    public static final class_3414 FOOTSTEP_GRAVEL = reg("footstep_gravel");
    public static final class_3414 FOOTSTEP_STONE = reg("footstep_stone");
    public static final class_3414 HISS = reg("hiss");
    public static final class_3414 CREAK = reg("creak");
    public static final class_3414 RUMBLE = reg("rumble");
    public static final class_3414 KNOCK = reg("knock");

    /**
     * Builds the event from the identifier and registers it under the same identifier; the
     * registry call returns that event, so the field holds the registered instance.
     */
    private static class_3414 reg(String name) {
        class_2960 id = LacunaMod.id(name);
        class_3414 event = class_3414.method_47908(id);
        return class_2378.method_10230(class_7923.field_41172, id, event);
    }

    /**
     * An empty body is enough, because calling any static method loads the class and runs every
     * reg call above.
     */
    public static void init() {
        // Touch the fields so registration runs at a defined point in bootstrap order.
    }
}
