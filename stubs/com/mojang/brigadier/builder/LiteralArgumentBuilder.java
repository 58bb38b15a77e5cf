// Stand-in of Brigadier, not Brigadier: a node that takes one fixed word.
package com.mojang.brigadier.builder;

import java.util.Map;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    public LiteralArgumentBuilder(String literal) {
        super(literal);
    }

    @Override
    protected boolean accepts(String word, Map<String, Object> arguments) {
        return name.equals(word);
    }
}
