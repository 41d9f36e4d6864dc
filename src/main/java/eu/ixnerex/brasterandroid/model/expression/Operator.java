package eu.ixnerex.brasterandroid.model.expression;

/**
 * Comparison operators an expression node can carry, mapped by constant name.
 */
public enum Operator {
    EQUAL,
    NEQUAL,
    LT,
    GT,
    LTEQUAL,
    GTEQUAL,
    LIKE,
    CONTAINS;
}
