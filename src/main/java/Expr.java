import java.util.ArrayList;
import java.util.Iterator;

public class Expr {
    private final ArrayList<Term> terms = new ArrayList<>();

    public void addTerm(Term term) {
        terms.add(term);
    }

    public Poly toPoly() {
        // Starts from the empty Poly; addPoly prunes zeros, so x-x gives 0.
        Poly retPoly = new Poly();
        Iterator<Term> it = terms.iterator();
        while (it.hasNext()) {
            retPoly = retPoly.addPoly(it.next().toPoly());
        }
        return retPoly;
    }
}
