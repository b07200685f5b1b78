/**
 * Represents exp(expr) raised to an integer power, producing one coefficient-1 term whose exp
 * argument is exponent times expr.
 */
public class ExpFactor implements Factor {
    private final int exponent;
    private final Expr expr;

    /*@
        ensures this.exponent == exponent;
        ensures this.expr == expr;
     */
    public ExpFactor(int exponent, Expr expr) {
        this.exponent = exponent;
        this.expr = expr;
    }

    @Override
    public Poly toPoly() {
        return new Poly(expr.toPoly(), exponent);
    }
}
