// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** CommandManager: node builders, and the host's own /time, /weather, /tp, /setblock and /summon. */
public final class class_2170 {
    private class_2170() {}

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) { return LiteralArgumentBuilder.literal(name); }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** CommandManager.RegistrationEnvironment. */
    public enum class_5364 { field_25419, field_25420, field_25421 }

    private static RequiredArgumentBuilder<class_2168, Integer> coord(String name) {
        return method_9244(name, IntegerArgumentType.integer(-30000000, 30000000));
    }

    private static int i(CommandContext<class_2168> c, String name) { return IntegerArgumentType.getInteger(c, name); }

    private static int say(CommandContext<class_2168> c, String s) {
        c.getSource().method_9226(() -> class_2561.method_43470(s), false);
        return 1;
    }

    public static void registerVanilla(CommandDispatcher<class_2168> d) {
        // Takes only a tick count and sets one world, unlike Minecraft's /time set, which also
        // takes day, noon, night or midnight and sets every world.
        d.register(method_9247("time").requires(s -> s.method_9259(2))
                .then(method_9247("set").then(method_9244("ticks", IntegerArgumentType.integer(0, Integer.MAX_VALUE)).executes(c -> {
                    c.getSource().method_9211().method_30002().method_29199(i(c, "ticks"));
                    return say(c, "Set the time to " + i(c, "ticks"));
                }))));
        // Has no thunder option and no duration argument, unlike Minecraft's /weather.
        d.register(method_9247("weather").requires(s -> s.method_9259(2))
                .then(method_9247("clear").executes(c -> {
                    c.getSource().method_9211().method_30002().method_27910(6000, 0, false, false);
                    return say(c, "Set the weather to clear");
                }))
                .then(method_9247("rain").executes(c -> {
                    c.getSource().method_9211().method_30002().method_27910(0, 6000, true, false);
                    return say(c, "Set the weather to rain");
                })));
        // Takes only whole numbers and no target or relative ~ coordinates, unlike Minecraft's
        // /tp.
        d.register(method_9247("tp").requires(s -> s.method_9259(2))
                .then(coord("x").then(coord("y").then(coord("z").executes(c -> tp(c, false))
                        .then(coord("yaw").then(coord("pitch").executes(c -> tp(c, true))))))));
        // Takes a bare block id with no properties, data or mode, unlike Minecraft's /setblock.
        d.register(method_9247("setblock").requires(s -> s.method_9259(2))
                .then(coord("x").then(coord("y").then(coord("z").then(method_9244("block", StringArgumentType.word()).executes(c -> {
                    String id = StringArgumentType.getString(c, "block");
                    class_2248 block = class_7923.field_41175.get(class_2960.parse(id));
                    if (block == null) throw new CommandSyntaxException("Unknown block type '" + id + "'");
                    c.getSource().method_9211().method_30002().method_8501(new class_2338(i(c, "x"), i(c, "y"), i(c, "z")), block.method_9564());
                    return say(c, "Changed the block at " + i(c, "x") + ", " + i(c, "y") + ", " + i(c, "z"));
                }))))));
        // Knows only cow and zombie and needs a position, unlike Minecraft, which summons any
        // summonable type with an optional position and data.
        d.register(method_9247("summon").requires(s -> s.method_9259(2))
                .then(method_9244("entity", StringArgumentType.word())
                        .suggests((c, b) -> class_2172.method_9253(new String[] {"cow", "zombie"}, b))
                        .then(coord("x").then(coord("y").then(coord("z").executes(c -> {
                            String id = StringArgumentType.getString(c, "entity");
                            class_1299<?> type = id.equals("cow") ? class_1299.field_6085 : id.equals("zombie") ? class_1299.field_6051 : null;
                            if (type == null) throw new CommandSyntaxException("Unable to summon '" + id + "'");
                            class_3218 w = c.getSource().method_9211().method_30002();
                            class_1297 e = type.method_5883(w);
                            e.method_5814(i(c, "x") + 0.5, i(c, "y"), i(c, "z") + 0.5);
                            w.method_8649(e);
                            return say(c, "Summoned new " + id);
                        }))))));
    }

    private static int tp(CommandContext<class_2168> c, boolean facing) throws CommandSyntaxException {
        class_3222 p = c.getSource().method_9207();
        p.method_14251(p.method_51469(), i(c, "x") + 0.5, i(c, "y"), i(c, "z") + 0.5,
                facing ? i(c, "yaw") : p.method_36454(), facing ? i(c, "pitch") : p.method_36455());
        return say(c, "Teleported " + p.method_5477().getString() + " to " + i(c, "x") + ", " + i(c, "y") + ", " + i(c, "z"));
    }
}
