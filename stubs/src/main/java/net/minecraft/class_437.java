// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Screen: widgets, focus, keys and drawing. */
public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_327 field_22793;
    public int field_22789, field_22790;
    protected class_310 field_22787;
    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;

    protected class_437(class_2561 title) { this.field_22785 = title; }

    /** Called by the client when the screen opens. */
    public final void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = new class_327();
        children.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_48265(class_339 element) { focused = element; }

    public List<class_339> children() { return children; }

    public class_339 focused() { return focused; }

    public class_2561 method_25440() { return field_22785; }

    public void method_25419() { field_22787.method_1507(null); }

    /** Escape (256) closes the screen; other keys go to the focused widget. */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape closes even when shouldCloseOnEsc is false, unlike the real Screen.
        if (keyCode == 256) {
            method_25419();
            return true;
        }
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        for (class_339 c : children) c.method_25394(ctx, mouseX, mouseY, delta);
    }

    public boolean method_25421() { return true; }
}
