/*
 * Wraps a fixed integer and turns it into a polynomial holding that single constant term.
 */
import java.math.BigInteger;

public class ConFactor implements Factor {
    private final BigInteger coefficient;

    /*@
        ensures this.coefficient == coefficient;
     */
    public ConFactor(BigInteger coefficient) {
        this.coefficient = coefficient;
    }

    @Override
    public Poly toPoly() {
        return new Poly(coefficient);
    }
}
