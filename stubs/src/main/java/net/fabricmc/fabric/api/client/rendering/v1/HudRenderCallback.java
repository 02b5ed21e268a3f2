// Stand-in for Fabric (Loader and API): a plain host replacement written from the mod's calls, not the real Fabric.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/** Called on each frame to draw over the world. */
public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>(ls -> (ctx, counter) -> ls.forEach(l -> l.onHudRender(ctx, counter)));

    void onHudRender(class_332 drawContext, class_9779 tickCounter);
}
