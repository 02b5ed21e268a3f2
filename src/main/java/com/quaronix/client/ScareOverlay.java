/*
 * Plays a short full-screen scare on the client HUD. trigger records a type and length, a client
 * tick hook counts the remaining ticks down, and the HUD hook draws the effect for the current
 * type while ticks remain. The effect fades as progress falls from 1 toward 0. State is static, so
 * a new trigger replaces one still playing.
 */
package com.quaronix.client;

import com.quaronix.LacunaMod;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Random;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/** Draws the scare types as short, intense HUD effects. */
public final class ScareOverlay {
    private static final class_2960 FACE = LacunaMod.id("textures/gui/scare_face.png");
    private static final Random RNG = new Random();

    private static int type = 0;
    private static int total = 0;
    private static int left = 0;

    private ScareOverlay() {}

    public static void init() {
        HudRenderCallback.EVENT.register(ScareOverlay::render);
        ClientTickEvents.END_CLIENT_TICK.register(c -> { if (left > 0) left--; });
    }

    public static void trigger(int t, int ticks) {
        type = t;
        // The length is at least 4 ticks. This keeps total above 0 for the division in render and
        // covers the 3-tick impact frame and the 4-tick solid black-out.
        total = Math.max(4, ticks);
        left = total;
    }

    private static int argb(float a, int rgb) {
        // Alpha is clamped to 0..1 before scaling, so argb(3f, ...) gives 255; rgb must fit in 24
        // bits.
        int alpha = (int) (Math.max(0, Math.min(1, a)) * 255);
        return (alpha << 24) | rgb;
    }

    private static void render(class_332 ctx, class_9779 counter) {
        if (left <= 0) return;
        int w = ctx.method_51421();
        int h = ctx.method_51443();
        // Example: with total 20 and left 10, progress is 0.5. The type-0 backdrop alpha is then 1
        // (1.5 capped) and the face alpha is 1 (1.25 capped).
        float progress = (float) left / total;

        switch (type) {
            case 0 -> { // full-screen face with hard jitter and a red flash
                ctx.method_25294(0, 0, w, h, argb(Math.min(1f, progress * 3f), 0x000000));
                int s = Math.min(w, h);
                int jx = (RNG.nextInt(7) - 3);
                int jy = (RNG.nextInt(7) - 3);
                RenderSystem.enableBlend();
                ctx.method_51422(1f, 1f, 1f, Math.min(1f, progress * 2.5f));
                ctx.method_25293(FACE, (w - s) / 2 + jx, (h - s) / 2 + jy, s, s, 0, 0, 128, 128, 128, 128);
                ctx.method_51422(1f, 1f, 1f, 1f);
                RenderSystem.disableBlend();
                if (left > total - 3) ctx.method_25294(0, 0, w, h, argb(0.5f, 0xAA0000)); // impact frame
            }
            case 1 -> { // long black-out
                float a = (left > total - 4) ? 1.0f : Math.min(1f, progress * 1.5f);
                ctx.method_25294(0, 0, w, h, argb(a, 0x000000));
            }
            default -> { // flashing red warning
                // The flash toggles every 2 ticks: left 20 and 21 are on, 18 and 19 are off. Any
                // type other than 0 or 1 lands here.
                boolean on = (left / 2) % 2 == 0;
                ctx.method_25294(0, 0, w, h, argb(on ? 0.55f * progress + 0.20f : 0.7f, on ? 0xAA0000 : 0x000000));
            }
        }
    }
}
