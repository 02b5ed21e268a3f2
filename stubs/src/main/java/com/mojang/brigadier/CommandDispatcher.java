// Stand-in for Brigadier (com.mojang.brigadier): written for this project's stand-in host, not the real library.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final LiteralCommandNode<S> root = new LiteralCommandNode<>("", s -> true, null);

    /**
     * Brigadier returns the freshly built node here, even when it was merged into an existing one.
     */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> built = command.build();
        root.addChild(built);
        // After a merge the live node is the one already in the tree.
        return (LiteralCommandNode<S>) root.getChild(built.getName());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new LinkedHashMap<>();
        // Input is cut at each single space, so unlike Brigadier's reader, no argument can be
        // quoted or contain a space.
        CommandNode<S> node = walk(Arrays.asList(input.split(" ", -1)), source, args);
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: '" + input + "'");
        }
        return node.getCommand().run(new CommandContext<>(source, args));
    }

    public ParseResults<S> parse(String input, S source) {
        String[] tokens = input.split(" ", -1);
        int start = input.lastIndexOf(' ') + 1;
        Map<String, Object> args = new LinkedHashMap<>();
        try {
            // Brigadier's parse reads the whole input. Here only the complete tokens are walked,
            // and the last token is left as the partial word.
            CommandNode<S> node = walk(Arrays.asList(tokens).subList(0, tokens.length - 1), source, args);
            return new ParseResults<>(input, start, node, new CommandContext<>(source, args));
        } catch (CommandSyntaxException e) {
            return new ParseResults<>(input, start, null, new CommandContext<>(source, args));
        }
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        CommandNode<S> node = parse.node();
        if (node == null) {
            return CompletableFuture.completedFuture(Suggestions.empty());
        }
        String partial = parse.input().substring(parse.start()).toLowerCase();
        S source = parse.context().getSource();
        TreeSet<String> texts = new TreeSet<>(String.CASE_INSENSITIVE_ORDER.thenComparing(Comparator.naturalOrder()));
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) {
                continue;
            }
            if (child instanceof LiteralCommandNode) {
                if (child.getName().toLowerCase().startsWith(partial)) {
                    texts.add(child.getName());
                }
            } else if (child instanceof ArgumentCommandNode<S, ?> arg && arg.getCustomSuggestions() != null) {
                try {
                    SuggestionsBuilder builder = new SuggestionsBuilder(parse.input(), parse.start());
                    Suggestions found = arg.getCustomSuggestions().getSuggestions(parse.context(), builder).join();
                    for (Suggestion s : found.getList()) {
                        texts.add(s.getText());
                    }
                } catch (CommandSyntaxException | RuntimeException e) {
                    // A failing provider just contributes nothing.
                }
            }
        }
        return CompletableFuture.completedFuture(new Suggestions(texts.stream().map(Suggestion::new).toList()));
    }

    // Follows the tokens from the root, collecting parsed arguments; returns the node reached.
    private CommandNode<S> walk(List<String> tokens, S source, Map<String, Object> args)
            throws CommandSyntaxException {
        CommandNode<S> node = root;
        next:
        for (String token : tokens) {
            CommandNode<S> literal = node.getChild(token);
            if (literal instanceof LiteralCommandNode && literal.canUse(source)) {
                node = literal;
                continue;
            }
            List<CommandSyntaxException> failures = new ArrayList<>();
            for (CommandNode<S> child : node.getChildren()) {
                if (child instanceof ArgumentCommandNode<S, ?> arg && child.canUse(source)) {
                    try {
                        args.put(arg.getName(), arg.getType().parse(new StringReader(token)));
                        node = arg;
                        continue next;
                    } catch (CommandSyntaxException e) {
                        failures.add(e);
                    }
                }
            }
            if (failures.size() == 1) {
                throw failures.get(0);
            }
            throw new CommandSyntaxException(failures.isEmpty()
                    ? "Unknown or incomplete command at '" + token + "'"
                    : "Incorrect argument for command: '" + token + "'");
        }
        return node;
    }
}
