/**
 * One factor of a term: a constant, a power of x, a parenthesized expression or an exp.
 */
public interface Factor {
    Poly toPoly();
}
