// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** ClickableWidget: a widget on a screen. */
public abstract class class_339 {
    protected final int x, y, width, height;
    protected final class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public abstract void method_25394(class_332 ctx, int mouseX, int mouseY, float delta);

    public boolean method_25404(int keyCode, int scanCode, int modifiers) { return false; }
}
