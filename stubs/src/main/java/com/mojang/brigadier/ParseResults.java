// Stand-in for Brigadier (com.mojang.brigadier): written for this project's stand-in host, not the real library.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.CommandNode;

// What parse hands to getCompletionSuggestions; node is null when the walk over complete tokens failed,
// start is where the last (partial) token begins.
public record ParseResults<S>(String input, int start, CommandNode<S> node, CommandContext<S> context) {
}
