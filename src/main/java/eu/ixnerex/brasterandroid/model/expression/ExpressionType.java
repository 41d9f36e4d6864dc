package eu.ixnerex.brasterandroid.model.expression;

/**
 * Node kinds: combinators AND and OR, plus LEAF.
 */
public enum ExpressionType {
    AND,
    OR,
    LEAF;
}
