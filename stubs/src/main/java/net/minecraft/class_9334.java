// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** DataComponentTypes. */
public final class class_9334 {
    private class_9334() {}

    public static final class_9331<class_2561> field_49631 = new class_9331<>("custom_name");
    public static final class_9331<class_9279> field_49628 = new class_9331<>("custom_data");
    public static final class_9331<class_9302> field_49606 = new class_9331<>("written_book_content");
}
