// Stand-in for Brigadier (com.mojang.brigadier): written for this project's stand-in host, not the real library.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.function.Predicate;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private final ArgumentType<T> type;
    private final SuggestionProvider<S> customSuggestions;

    /**
     * Unlike Brigadier's, this constructor takes no redirect, redirect modifier or forks flag.
     */
    public ArgumentCommandNode(String name, Predicate<S> requirement, Command<S> command,
                               ArgumentType<T> type, SuggestionProvider<S> customSuggestions) {
        super(name, requirement, command);
        this.type = type;
        this.customSuggestions = customSuggestions;
    }

    public ArgumentType<T> getType() {
        return type;
    }

    public SuggestionProvider<S> getCustomSuggestions() {
        return customSuggestions;
    }
}
