// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.Set;

/** BlockTags. */
public final class class_3481 {
    private class_3481() {}

    /**
     * Fixed sets; real tags are data-driven.
     */
    public static final class_6862<class_2248> field_15503 = new class_6862<>(() -> Set.of(class_2246.field_10503));
    public static final class_6862<class_2248> field_25806 = new class_6862<>(
            () -> Set.of(class_2246.field_10340, class_2246.field_28888, class_2246.field_27165));
}
