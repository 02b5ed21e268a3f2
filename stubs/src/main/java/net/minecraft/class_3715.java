// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.List;

/** LecternBlock: using it takes the book and reads its pages out. */
public class class_3715 extends class_2248 implements class_2343 {
    public static final class_2753 field_16404 = class_2753.of("facing");
    public static final class_2746 field_17366 = class_2746.method_11825("has_book");

    public class_3715(class_4970.class_2251 settings) { super(settings); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_16404, field_17366); }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_3722(pos); }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // In the game, using a lectern that holds a book opens the reading screen; this stub
        // instead takes the book at once.
        if (!(world.method_8321(pos) instanceof class_3722 lectern) || lectern.method_17520().method_7960()) return class_1269.field_5811;
        class_1799 book = lectern.method_17520();
        lectern.method_17513(class_1799.field_8037);
        world.method_8501(pos, state.method_11657(field_17366, false));
        player.method_7270(book);
        class_9302 content = book.method_57824(class_9334.field_49606);
        List<class_9262<class_2561>> pages = content == null ? List.of() : content.pages();
        for (int i = 0; i < pages.size(); i++) {
            world.method_8503().out("page " + (i + 1) + ": " + ((class_5250) pages.get(i).raw()).shown().replace("\n", " / "));
        }
        return class_1269.field_5812;
    }
}
