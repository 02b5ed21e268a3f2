// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** SignText: four lines, changed by copy. */
public final class class_8242 {
    private final class_2561[] lines;

    public class_8242() { this(new class_2561[] {class_2561.method_43470(""), class_2561.method_43470(""), class_2561.method_43470(""), class_2561.method_43470("")}); }

    private class_8242(class_2561[] lines) { this.lines = lines; }

    public class_8242 method_49857(int line, class_2561 text) {
        class_2561[] l = lines.clone();
        l[line] = text;
        return new class_8242(l);
    }

    public class_2561 method_49859(int line) { return lines[line]; }
}
