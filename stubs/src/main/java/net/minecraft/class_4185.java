// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** ButtonWidget. */
public class class_4185 extends class_339 {
    private final class_4241 onPress;

    private class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static class_7845 method_46430(class_2561 message, class_4241 onPress) { return new class_7845(message, onPress); }

    /**
     * This stub's button keeps the base key handler, which returns false, so keys never press it;
     * in the game Enter or Space press a focused button.
     */
    public void method_25306() { onPress.onPress(this); }

    public class_2561 method_25369() { return message; }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.widget(String.format("button \"%s\" at %d,%d", message.getString(), x, y));
    }

    /** ButtonWidget.PressAction. */
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** ButtonWidget.Builder. */
    public static class class_7845 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        class_7845(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7845 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() { return new class_4185(x, y, width, height, message, onPress); }
    }
}
