// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** ItemStack: an item, a count and data components. */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() { return item == null || count <= 0; }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }

    public <T> T method_57379(class_9331<? super T> type, T value) {
        if (this == field_8037) throw new IllegalStateException("the empty stack cannot change");
        components.put(type, value);
        return value;
    }

    /** How the host names a stack: a book by its title, a named item by its name, else count and id. */
    public String describe() {
        class_9302 book = method_57824(class_9334.field_49606);
        if (book != null) return "book \"" + book.title().raw() + "\"";
        class_2561 name = method_57824(class_9334.field_49631);
        String id = String.valueOf(item);
        return count + " " + (name != null ? "\"" + name.getString() + "\" (" + id + ")" : id);
    }
}
