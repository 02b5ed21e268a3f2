// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** TextFieldWidget: typed text up to its max length. */
public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1880(int max) {
        maxLength = max;
        if (text.length() > max) text = text.substring(0, max);
    }

    public String method_1882() { return text; }

    /** Types at the end; what goes past the max length is dropped. */
    public void method_1867(String typed) {
        // The real write inserts at the cursor and filters invalid characters.
        text = (text + typed).substring(0, Math.min(maxLength, text.length() + typed.length()));
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.widget(String.format("text field at %d,%d: \"%s\"", x, y, text));
    }
}
