// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** DrawContext: records what a frame drew, in order. */
public class class_332 {
    private final int width, height;
    private final List<String> drawn = new ArrayList<>();
    private float alpha = 1f;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() { return width; }

    public int method_51443() { return height; }

    public List<String> drawn() { return drawn; }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        drawn.add(String.format("fill %d,%d to %d,%d colour #%08X", x1, y1, x2, y2, argb));
    }

    /**
     * Only alpha is kept in this stub; red, green and blue are ignored, unlike the game, which
     * tints later drawing with all four.
     */
    public void method_51422(float r, float g, float b, float a) { alpha = a; }

    public void method_25293(class_2960 texture, int x, int y, int w, int h, float u, float v, int rw, int rh, int tw, int th) {
        drawn.add(String.format("texture %s at %d,%d size %dx%d alpha %.2f%s", texture, x, y, w, h, alpha, missing(texture)));
    }

    public void method_27534(class_327 renderer, class_2561 text, int cx, int y, int argb) {
        drawn.add(String.format("text \"%s\" centred at %d,%d colour #%08X", text.getString(), cx, y, argb));
    }

    void widget(String what) { drawn.add(what); }

    void model(class_1297 entity, class_2960 texture, class_4587 matrices) {
        drawn.add(String.format("entity %s at %.1f %.1f %.1f texture %s%s scale %s", entity.method_5864(), entity.method_23317(),
                entity.method_23318(), entity.method_23321(), texture, missing(texture), matrices));
    }

    private static String missing(class_2960 texture) {
        String path = "/assets/" + texture.getNamespace() + "/" + texture.getPath();
        return class_332.class.getResource(path) == null ? " (missing)" : "";
    }
}
