/**
 * Represents x raised to a fixed power, converted to a single coefficient-1 polynomial term.
 */
public class VarFactor implements Factor {
    private final int exponent;

    /*@
        ensures this.exponent == exponent;
     */
    public VarFactor(int exponent) {
        this.exponent = exponent;
    }

    @Override
    public Poly toPoly() {
        return new Poly(exponent);
    }
}
