// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** Block. */
public class class_2248 extends class_4970 {
    private final class_2689<class_2248, class_2680> stateManager;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        stateManager = new class_2689<>(this, builder.properties);
        defaultState = stateManager.method_11664();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}

    protected final void method_9590(class_2680 state) { defaultState = state; }

    public class_2689<class_2248, class_2680> method_9595() { return stateManager; }

    public final class_2680 method_9564() { return defaultState; }

    /**
     * Gives only the registry id, while the game's Block wraps it as Block{id}.
     */
    @Override public String toString() { return String.valueOf(class_7923.field_41175.getId(this)); }
}
