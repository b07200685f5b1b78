/*
 * Represents a sum of terms as a map from Unit, meaning x^n times exp of a nested Poly, to a
 * BigInteger coefficient. addPoly and mulPoly build fresh results and strip zero coefficients, so
 * equal sums end up with equal maps. Unit relies on that, because Poly equality and hashing are
 * part of its key. powPoly repeats mulPoly, and toString prints terms in HashMap order.
 */
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Poly {
    /**
     * An empty map stands for the polynomial 0.
     */
    private final HashMap<Unit, BigInteger> units = new HashMap<>();

    /*@
        ensures units.isEmpty();
     */
    public Poly() {

    }

    public Poly(BigInteger coefficient) {
        units.put(new Unit(), coefficient);
    }

    /**
     * Builds x^exponent with coefficient 1.
     */
    public Poly(int exponent) {
        units.put(new Unit(BigInteger.valueOf(exponent)), BigInteger.valueOf(1));
    }

    /**
     * Builds exp(exponent*poly) with coefficient 1; for example exponent 2 and poly x give a unit
     * with no x power and exp argument 2*x.
     */
    public Poly(Poly poly, int exponent) {
        Poly expPoly = new Poly(BigInteger.valueOf(exponent));
        units.put(new Unit(expPoly.mulPoly(poly)), BigInteger.valueOf(1));
    }

    /**
     * Returns the map's live entry view, so changes made through it alter this Poly.
     */
    public Set<Map.Entry<Unit, BigInteger>> getEntrySet() {
        return units.entrySet();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Poly poly = (Poly) o;
        // Two polys are equal when they hold the same units with the same coefficients.
        return units.entrySet().equals(poly.units.entrySet());
    }

    @Override
    public int hashCode() {
        return Objects.hash(units.entrySet());
    }

    /*@
        requires poly != null;
        ensures \result.units.size() <= units.size() + poly.units.size();
     */
    public Poly addPoly(Poly poly) {
        Poly retPoly = new Poly();
        Iterator<Unit> it = units.keySet().iterator();
        while (it.hasNext()) {
            Unit unit = it.next();
            BigInteger coefficient = units.get(unit);
            retPoly.units.put(unit, coefficient);
        }
        it = poly.units.keySet().iterator();
        while (it.hasNext()) {
            Unit unit = it.next();
            BigInteger coefficient;
            // Coefficients of matching units are summed; for example 3*x plus -3*x gives 0, which
            // is removed below.
            if (retPoly.units.containsKey(unit)) {
                coefficient = retPoly.units.get(unit).add(poly.units.get(unit));
            }
            else {
                coefficient = poly.units.get(unit);
            }
            retPoly.units.put(unit, coefficient);
        }
        it = retPoly.units.keySet().iterator();
        while (it.hasNext()) {
            Unit unit = it.next();
            if (retPoly.units.get(unit).equals(BigInteger.valueOf(0))) {
                // Dropping zeros keeps 0 as an empty map and keeps results comparable.
                it.remove();
            }
        }
        return retPoly;
    }

    /*@
        requires poly != null;
        ensures \result.units.size() <= poly.units.size() * units.size();
     */
    public Poly mulPoly(Poly poly) {
        Poly retPoly = new Poly();
        Iterator<Unit> it = poly.units.keySet().iterator();
        while (it.hasNext()) {
            Unit unit = it.next();
            Iterator<Unit> selfIt = units.keySet().iterator();
            while (selfIt.hasNext()) {
                Unit selfUnit = selfIt.next();
                // Each pair of terms is multiplied: x exponents add, exp arguments add and
                // coefficients multiply, and products that land on the same unit accumulate.
                Unit retUnit = selfUnit.mulUnit(unit);
                BigInteger coefficient = units.get(selfUnit).multiply(poly.units.get(unit));
                if (retPoly.units.containsKey(retUnit)) {
                    coefficient = coefficient.add(retPoly.units.get(retUnit));
                }
                retPoly.units.put(retUnit, coefficient);
            }
        }
        it = retPoly.units.keySet().iterator();
        while (it.hasNext()) {
            Unit unit = it.next();
            if (retPoly.units.get(unit).equals(BigInteger.valueOf(0))) {
                it.remove();
            }
        }
        return retPoly;
    }

    /*@
        requires exponent >= 0;
     */
    public Poly powPoly(int exponent) {
        Poly poly;
        // Exponent 0 yields the constant 1; otherwise this is copied and multiplied in exponent-1
        // more times, so exponent 3 makes two mulPoly calls.
        if (exponent == 0) {
            poly = new Poly(BigInteger.valueOf(1));
        }
        else {
            poly = new Poly();
            Iterator<Unit> it = units.keySet().iterator();
            while (it.hasNext()) {
                Unit unit = it.next();
                BigInteger coefficient = units.get(unit);
                poly.units.put(unit, coefficient);
            }
            for (int i = 1; i < exponent; i++) {
                poly = poly.mulPoly(this);
            }
        }
        return poly;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Iterator<Unit> it = units.keySet().iterator();
        Unit firstUnit = null;
        while (it.hasNext()) {
            Unit unit = it.next();
            // Picks the first non-negative term to lead, so the output avoids a leading + and
            // starts with a minus only when every term is negative.
            if (units.get(unit).toString().charAt(0) != '-') {
                sb.append(unit.toString(units.get(unit)));
                firstUnit = unit;
                break;
            }
        }
        it = units.keySet().iterator();
        while (it.hasNext()) {
            Unit unit = it.next();
            if (!unit.equals(firstUnit)) {
                // Negative coefficients print their own minus, so only the others need a +.
                if (units.get(unit).toString().charAt(0) != '-') {
                    sb.append("+");
                }
                sb.append(unit.toString(units.get(unit)));
            }
        }
        // An empty map prints as 0.
        if (sb.length() == 0) {
            sb.append("0");
        }
        return sb.toString();
    }

    public boolean isEmpty() {
        return units.isEmpty();
    }

    /**
     * True only for one term that Unit.isMono accepts; Unit uses this to decide whether an exp
     * argument needs its own parentheses.
     */
    public boolean isMono() {
        if (units.size() != 1) {
            return false;
        }
        else {
            Iterator<Unit> it = units.keySet().iterator();
            if (it.hasNext()) {
                Unit unit = it.next();
                return unit.isMono(units.get(unit));
            }
            else {
                return false;
            }
        }
    }
}
