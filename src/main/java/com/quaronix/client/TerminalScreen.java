/*
 * Client screen for a terminal, showing a title and prompt chosen by the puzzle number, a text
 * field of up to 32 characters and a button. Submitting by button or Enter sends the text with the
 * terminal's position in a SubmitAnswerPayload and then closes the screen. The game does not pause
 * while the screen is open.
 */
package com.quaronix.client;

import com.quaronix.net.SubmitAnswerPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class TerminalScreen extends class_437 {
    private static final String[] TITLES = {
        "SURVEY TERMINAL", "DOOR CONTROL", "ORRERY", "GATE CONSOLE", "THE LEDGER"
    };
    private static final String[] PROMPTS = {
        "ENTER WORD", "SPEAK THE WORD YOU HEARD", "(NO ENTRY NEEDED. CONFIRM.)",
        "(SET THE SWITCHES. CONFIRM.)", "WHO IS READING?"
    };

    private final class_2338 pos;
    private final int puzzle;
    private class_342 field;

    public TerminalScreen(class_2338 pos, int puzzle) {
        // The puzzle number is clamped into array bounds, so an out-of-range value such as 7 shows
        // the last title and prompt instead of throwing.
        super(class_2561.method_43470(TITLES[Math.max(0, Math.min(TITLES.length - 1, puzzle))]));
        this.pos = pos;
        this.puzzle = Math.max(0, Math.min(PROMPTS.length - 1, puzzle));
    }

    @Override
    protected void method_25426() {
        // Widgets are built in this init hook from the current width and height, so they are
        // placed around the centre again whenever the screen is re-initialised.
        field = new class_342(this.field_22793, this.field_22789 / 2 - 100, this.field_22790 / 2 - 10, 200, 20, class_2561.method_43470("entry"));
        field.method_1880(32);
        this.method_37063(field);
        this.method_48265(field);
        this.method_37063(class_4185.method_46430(class_2561.method_43470("FILE ENTRY"),
                b -> submit()).method_46434(this.field_22789 / 2 - 60, this.field_22790 / 2 + 20, 120, 20).method_46431());
    }

    private void submit() {
        ClientPlayNetworking.send(new SubmitAnswerPayload(pos, field.method_1882()));
        this.method_25419();
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // 257 is Enter and 335 is keypad Enter. Other keys fall through, so the text field still
        // receives them.
        if (keyCode == 257 || keyCode == 335) { submit(); return true; }  // enter
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        super.method_25394(ctx, mouseX, mouseY, delta);
        ctx.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 50, 0xFFB03030);
        ctx.method_27534(this.field_22793, class_2561.method_43470(PROMPTS[puzzle]), this.field_22789 / 2, this.field_22790 / 2 - 30, 0xFFAAAAAA);
    }

    @Override
    public boolean method_25421() { return false; }
}
