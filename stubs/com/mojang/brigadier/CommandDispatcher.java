// Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses and runs command lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() {
        return root;
    }

    /** Adds the literal's tree under the root (merging with a command of the same name) and returns its node. */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
        return (LiteralCommandNode<S>) root.getChild(command.getLiteral());
    }

    /** Parses the line (no leading slash) against the tree and runs the matched command. */
    public int execute(String input, S source) throws CommandSyntaxException {
        String line = input.strip();
        StringReader reader = new StringReader(line);
        Match<S> match = new Match<>();
        if (!line.isEmpty() && parseChildren(root, reader, new HashMap<>(), source, match)) {
            return match.command.run(new CommandContext<>(source, match.arguments));
        }
        throw match.error != null ? match.error : new CommandSyntaxException("Unknown command", line, 0);
    }

    private static final class Match<S> {
        Command<S> command;
        Map<String, Object> arguments;
        CommandSyntaxException error;

        void fail(CommandSyntaxException e) {
            if (error == null || e.getCursor() > error.getCursor()) error = e;
        }
    }

    /**
     * Tries the visible children of node at the reader's cursor: literals first, then arguments. When no child
     * reads the word here, an argument's own error is told only if it was the one argument tried.
     */
    private boolean parseChildren(CommandNode<S> node, StringReader reader, Map<String, Object> args, S source, Match<S> match) {
        int start = reader.getCursor();
        CommandSyntaxException argumentError = null;
        int argumentsFailed = 0;
        for (CommandNode<S> child : node.getChildren()) {
            if (!(child instanceof LiteralCommandNode) || !child.canUse(source)) continue;
            reader.setCursor(start);
            if (reader.readWord().equals(child.getName()) && parseNode(child, reader, args, source, match)) return true;
        }
        for (CommandNode<S> child : node.getChildren()) {
            if (!(child instanceof ArgumentCommandNode) || !child.canUse(source)) continue;
            reader.setCursor(start);
            Map<String, Object> branch = new HashMap<>(args);
            try {
                branch.put(child.getName(), ((ArgumentCommandNode<S, ?>) child).getType().parse(reader));
            } catch (CommandSyntaxException e) {
                argumentError = e.getCursor() < 0 ? new CommandSyntaxException(e.getRawMessage(), reader.getString(), start) : e;
                argumentsFailed++;
                continue;
            }
            if (parseNode(child, reader, branch, source, match)) return true;
        }
        reader.setCursor(start);
        String problem = node instanceof RootCommandNode ? "Unknown command" : "Incorrect argument for command";
        match.fail(argumentsFailed == 1 ? argumentError : new CommandSyntaxException(problem, reader.getString(), start));
        return false;
    }

    /** Called after node's own word was read: ends here or goes on into its children. */
    private boolean parseNode(CommandNode<S> node, StringReader reader, Map<String, Object> args, S source, Match<S> match) {
        if (!reader.canRead()) {
            if (node.getCommand() != null) {
                match.command = node.getCommand();
                match.arguments = args;
                return true;
            }
            match.fail(new CommandSyntaxException("Incomplete command", reader.getString(), reader.getCursor()));
            return false;
        }
        if (!Character.isWhitespace(reader.peek())) {
            match.fail(new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data",
                    reader.getString(), reader.getCursor()));
            return false;
        }
        reader.skipWhitespace();
        return parseChildren(node, reader, args, source, match);
    }
}
