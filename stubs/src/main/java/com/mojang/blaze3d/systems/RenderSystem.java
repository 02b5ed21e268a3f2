// Stand-in for Blaze3D (com.mojang.blaze3d): the stand-in client draws no pixels, so blending is a switch only.
package com.mojang.blaze3d.systems;

/** Render state switches. */
public final class RenderSystem {
    private static boolean blend;

    private RenderSystem() {}

    public static void enableBlend() { blend = true; }

    public static void disableBlend() { blend = false; }
}
