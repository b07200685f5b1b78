/*
 * Represents one term shape, x^exponent times exp(poly), where an empty poly means there is no exp
 * factor. Poly uses it as a map key and keeps the coefficient itself. Equality and hashing combine
 * the exponent with the nested Poly, so units with the same power and equal exp arguments merge in
 * a Poly. mulUnit multiplies two shapes, and toString and expToString render a shape with a
 * supplied coefficient.
 */
import java.math.BigInteger;
import java.util.Objects;

public class Unit {
    private final BigInteger exponent;
    private final Poly poly;

    /*@
        ensures exponent.equals(BigInteger.valueOf(0));
     */
    public Unit() {
        // The shape of a plain constant: no x and no exp.
        exponent = BigInteger.valueOf(0);
        poly = new Poly();
    }

    /*@
        ensures this.exponent == exponent;
     */
    public Unit(BigInteger exponent) {
        this.exponent = exponent;
        poly = new Poly();
    }

    /*@
        ensures this.poly == poly;
     */
    public Unit(Poly poly) {
        this.poly = poly;
        exponent = BigInteger.valueOf(0);
    }

    /*@
        ensures this.exponent == exponent;
        ensures this.poly == poly;
     */
    public Unit(BigInteger exponent, Poly poly) {
        this.exponent = exponent;
        this.poly = poly;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Unit)) return false;
        Unit unit = (Unit) o;
        return exponent.equals(unit.exponent) && poly.equals(unit.poly);
    }

    @Override
    public int hashCode() {
        return Objects.hash(exponent, poly);
    }

    /*@
        requires unit != null;
        ensures \result.exponent.equals(this.exponent.add(unit.exponent));
     */
    public Unit mulUnit(Unit unit) {
        // x^a*exp(p) times x^b*exp(q) is x^(a+b)*exp(p+q); because addPoly drops zeros,
        // exp(x)*exp(-x) leaves an empty poly and matches the key of a plain x power.
        BigInteger exponent = this.exponent.add(unit.exponent);
        Poly poly = this.poly.addPoly(unit.poly);
        return new Unit(exponent, poly);
    }

    public String expToString() {
        // A one-factor argument like x^2 prints as exp(x^2); anything else, such as 2*x or x+1,
        // gets extra brackets, as in exp((2*x)).
        if (poly.isMono()) {
            return "exp(" + poly.toString() + ")";
        }
        else {
            return "exp((" + poly.toString() + "))";
        }
    }

    /**
     * True when the term is a single factor: coefficient 1 with no x power, coefficient 1 with no
     * exp, or any constant with neither.
     */
    public boolean isMono(BigInteger coefficient) {
        if (coefficient.equals(BigInteger.valueOf(1)) && exponent.equals(BigInteger.valueOf(0))) {
            return true;
        }
        else if (coefficient.equals(BigInteger.valueOf(1)) && poly.isEmpty()) {
            return true;
        }
        else if (exponent.equals(BigInteger.valueOf(0)) && poly.isEmpty()) {
            return true;
        }
        else {
            return false;
        }
    }

    public String toString(BigInteger coefficient) {
        StringBuilder sb = new StringBuilder();
        // A zero coefficient prints as 0 whatever the shape.
        if (coefficient.equals(BigInteger.valueOf(0))) {
            sb.append("0");
        }
        else {
            // Coefficients of 1 and -1 are left out before x or exp; for example -1 with exponent
            // 1 prints -x, and 3 with exponent 2 and exp argument x prints 3*x^2*exp(x).
            if (exponent.equals(BigInteger.valueOf(0))) {
                if (poly.isEmpty()) {
                    // With no x and no exp, only the number itself prints, keeping its sign.
                    sb.append(coefficient);
                }
                else {
                    if (coefficient.equals(BigInteger.valueOf(1))) {
                        sb.append(expToString());
                    }
                    else if (coefficient.equals(BigInteger.valueOf(-1))) {
                        sb.append("-").append(expToString());
                    }
                    else {
                        sb.append(coefficient).append("*").append(expToString());
                    }
                }
            }
            else if (exponent.equals(BigInteger.valueOf(1))) {
                if (coefficient.equals(BigInteger.valueOf(1))) {
                    sb.append("x");
                }
                else if (coefficient.equals(BigInteger.valueOf(-1))) {
                    sb.append("-x");
                }
                else {
                    sb.append(coefficient).append("*x");
                }
                if (!poly.isEmpty()) {
                    sb.append("*").append(expToString());
                }
            }
            else {
                if (coefficient.equals(BigInteger.valueOf(1))) {
                    sb.append("x^").append(exponent);
                }
                else if (coefficient.equals(BigInteger.valueOf(-1))) {
                    sb.append("-x^").append(exponent);
                }
                else {
                    sb.append(coefficient).append("*x^").append(exponent);
                }
                if (!poly.isEmpty()) {
                    sb.append("*").append(expToString());
                }
            }
        }
        return sb.toString();
    }
}
