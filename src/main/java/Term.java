import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Product of factors; a "-" before a term is stored as the factor -1.
 */
public class Term {
    private final ArrayList<Factor> factors = new ArrayList<>();

    public void addFactor(Factor factor) {
        factors.add(factor);
    }

    public Poly toPoly() {
        Poly retPoly = new Poly(BigInteger.valueOf(1));
        Iterator<Factor> it = factors.iterator();
        while (it.hasNext()) {
            retPoly = retPoly.mulPoly(it.next().toPoly());
        }
        return retPoly;
    }
}
