/**
 * Represents a bracketed expression raised to a non-negative power, expanding it by repeated
 * polynomial multiplication through powPoly.
 */
public class ExprFactor implements Factor {
    private final Expr expr;
    private final int exponent;

    /*@
        ensures this.exponent == exponent;
        ensures this.expr == expr;
     */
    public ExprFactor(Expr expr, int exponent) {
        this.exponent = exponent;
        this.expr = expr;
    }

    @Override
    public Poly toPoly() {
        return expr.toPoly().powPoly(exponent);
    }
}
