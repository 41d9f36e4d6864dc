/*
 * Gson-mapped node of an expression tree: expressionType picks AND, OR or LEAF, logicExpressions
 * holds child nodes of the same class, and a node can also carry a server value, a constant and an
 * operator. Every field can be null, because the default-arguments constructor nulls them and Gson
 * leaves absent keys unset. equals, hashCode and toString compare, hash and print all five fields,
 * and they follow the child list recursively.
 */
package eu.ixnerex.brasterandroid.model.expression;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Expression {
    @SerializedName(value="expression")
    private final ExpressionType expressionType;
    @SerializedName(value="serverValue")
    private final String serverValue;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives; a JSON number becomes
     * a Double, so 5 compares equal to 5.0 but not to Integer 5.
     */
    @SerializedName(value="constantValue")
    private final Object constantValue;
    @SerializedName(value="operator")
    private final Operator operator;
    @SerializedName(value="logicExpressions")
    private final List<Expression> logicExpressions;

    public Expression(ExpressionType expressionType, String serverValue, Object constantValue, Operator operator, List<Expression> logicExpressions) {
        this.expressionType = expressionType;
        this.serverValue = serverValue;
        this.constantValue = constantValue;
        this.operator = operator;
        this.logicExpressions = logicExpressions;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with null
    public Expression(ExpressionType expressionType, String serverValue, Object constantValue, Operator operator, List logicExpressions, int mask, DefaultConstructorMarker marker) {
        // Bit 2 nulls serverValue, 4 nulls constantValue, 8 nulls operator and 16 nulls
        // logicExpressions; no bit touches expressionType. For example, mask 6 nulls serverValue
        // and constantValue.
        this(expressionType, (mask & 2) != 0 ? null : serverValue, (mask & 4) != 0 ? null : constantValue,
                (mask & 8) != 0 ? null : operator, (mask & 16) != 0 ? null : logicExpressions);
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof Expression) {
                Expression expression = (Expression)other;
                // Each field is compared null-safely. The children are compared with List.equals,
                // so order matters and the comparison recurses into the children.
                if(Intrinsics.areEqual(this.expressionType, expression.expressionType) && Intrinsics.areEqual(this.serverValue, expression.serverValue) && Intrinsics.areEqual(this.constantValue, expression.constantValue) && Intrinsics.areEqual(this.operator, expression.operator) && Intrinsics.areEqual(this.logicExpressions, expression.logicExpressions)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        ExpressionType type = this.expressionType;
        // Standard 31-multiplier hash, with each null field counting as 0; a node with every field
        // null hashes to 0.
        int result = (type != null?type.hashCode():0) * 31;
        String value = this.serverValue;
        result = (result + (value != null?value.hashCode():0)) * 31;
        Object constant = this.constantValue;
        result = (result + (constant != null?constant.hashCode():0)) * 31;
        Operator op = this.operator;
        result = (result + (op != null?op.hashCode():0)) * 31;
        List<Expression> expressions = this.logicExpressions;
        return result + (expressions != null?expressions.hashCode():0);
    }

    @Override
    public String toString() {
        // Labels the type as "expression", matching the JSON key rather than the field name.
        return "Expression(expression=" + this.expressionType + ", serverValue=" + this.serverValue + ", constantValue=" + this.constantValue + ", operator=" + this.operator + ", logicExpressions=" + this.logicExpressions + ")";
    }
}
