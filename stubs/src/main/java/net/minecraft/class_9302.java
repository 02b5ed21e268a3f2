// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.List;

/** WrittenBookContentComponent. */
public record class_9302(class_9262<String> title, String author, int generation,
        List<class_9262<class_2561>> pages, boolean resolved) {}
