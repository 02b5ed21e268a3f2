// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** MobEntityRenderer: a model with a texture, scaled before it is drawn. */
public abstract class class_927<T extends class_1308, M> extends class_897<T> {
    protected final M model;

    public class_927(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx);
        this.model = model;
    }

    protected void method_4042(T entity, class_4587 matrices, float amount) {}

    @Override
    public void render(T entity, class_332 ctx) {
        class_4587 matrices = new class_4587();
        method_4042(entity, matrices, 1.0f);
        ctx.model(entity, method_3931(entity), matrices);
    }
}
