// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** EntityRenderer. */
public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 ctx) {}

    public abstract class_2960 method_3931(T entity);

    /** Draws the entity into the frame. */
    public void render(T entity, class_332 ctx) {
        ctx.model(entity, method_3931(entity), new class_4587());
    }
}
