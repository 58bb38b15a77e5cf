// Stand-in of Brigadier, not Brigadier: a builder that is its own command node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    protected final String name;
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    protected ArgumentBuilder(String name) {
        this.name = name;
    }

    /**
     * A child with the same name as an existing one is merged into it: its command replaces the
     * old one, and its own children are merged in turn.
     */
    @SuppressWarnings("unchecked")
    public T then(ArgumentBuilder<S, ?> argument) {
        for (ArgumentBuilder<S, ?> child : children) {
            if (child.name.equals(argument.name)) {
                if (argument.command != null) child.command = argument.command;
                argument.children.forEach(child::then);
                return (T) this;
            }
        }
        children.add(argument);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T executes(Command<S> command) {
        this.command = command;
        return (T) this;
    }

    public Command<S> getCommand() {
        return command;
    }

    /**
     * The first child that this source may use and that takes the word, or null.
     */
    public ArgumentBuilder<S, ?> child(String word, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> child : children) {
            if (child.requirement.test(source) && child.accepts(word, arguments)) return child;
        }
        return null;
    }

    /**
     * Whether this node takes the word; an argument node stores what it parsed under its name.
     */
    protected abstract boolean accepts(String word, Map<String, Object> arguments) throws CommandSyntaxException;
}
