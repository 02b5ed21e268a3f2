// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** LecternBlockEntity: the book on the lectern. */
public class class_3722 extends class_2586 {
    private class_1799 book = class_1799.field_8037;

    public class_3722(class_2338 pos) { super(pos); }

    public void method_17513(class_1799 book) { this.book = book; }

    public class_1799 method_17520() { return book; }
}
