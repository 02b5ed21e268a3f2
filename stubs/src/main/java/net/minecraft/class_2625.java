// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** SignBlockEntity: front and back text. */
public class class_2625 extends class_2586 {
    private class_8242 front = new class_8242();
    private class_8242 back = new class_8242();

    public class_2625(class_2338 pos) { super(pos); }

    public boolean method_49840(class_8242 text, boolean isFront) {
        if (isFront) front = text;
        else back = text;
        // Always true, while the game returns false when unchanged.
        return true;
    }

    public class_8242 method_49853() { return front; }
}
