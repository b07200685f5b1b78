import java.math.BigInteger;
import java.util.ArrayList;

/**
 * Reads text returned by Processor.preprocess: no white space, at most one sign in a row.
 * expr := [+|-] term { (+|-) term }, term := factor { * factor }, factor := signed integer |
 * x [^n] | ( expr ) [^n] | exp( expr ) [^n] | name( factor {, factor} ), a call of a function
 * given to Definer.addFunc, whose name is letters other than x and exp.
 */
public class Parser {
    private final String input;
    private int pos = 0;

    /*@
        ensures this.input == input;
     */
    public Parser(String input) {
        this.input = input;
    }

    public Expr parseExpr() {
        Expr expr = new Expr();
        expr.addTerm(parseTerm());
        while (pos < input.length() && (input.charAt(pos) == '+' || input.charAt(pos) == '-')) {
            expr.addTerm(parseTerm());
        }
        return expr;
    }

    private Term parseTerm() {
        Term term = new Term();
        if (input.charAt(pos) == '-') {
            term.addFactor(new ConFactor(BigInteger.valueOf(-1)));
            pos++;
        }
        else if (input.charAt(pos) == '+') {
            pos++;
        }
        term.addFactor(parseFactor());
        while (pos < input.length() && input.charAt(pos) == '*') {
            pos++;
            term.addFactor(parseFactor());
        }
        return term;
    }

    private Factor parseFactor() {
        if (input.charAt(pos) == 'x') {
            pos++;
            return new VarFactor(parseExponent());
        }
        else if (input.charAt(pos) == '(') {
            pos++;
            Expr expr = parseExpr();
            pos++;
            return new ExprFactor(expr, parseExponent());
        }
        else if (input.startsWith("exp(", pos)) {
            pos += 4;
            Expr expr = parseExpr();
            pos++;
            return new ExpFactor(parseExponent(), expr);
        }
        else if (Character.isLetter(input.charAt(pos))) {
            int start = pos;
            while (Character.isLetter(input.charAt(pos))) {
                pos++;
            }
            String funcName = input.substring(start, pos);
            ArrayList<Factor> paras = new ArrayList<>();
            // Each pass skips the "(" or "," before an argument.
            do {
                pos++;
                paras.add(parseFactor());
            } while (input.charAt(pos) == ',');
            pos++;
            // The body was stored with only white space removed, so its signs are joined here.
            return new Parser(Processor.preprocess(Definer.callFunc(funcName, paras))).parseFactor();
        }
        else {
            return new ConFactor(new BigInteger(parseInteger()));
        }
    }

    /**
     * A "^" and its non-negative integer, or 1 when no "^" follows.
     */
    private int parseExponent() {
        if (pos < input.length() && input.charAt(pos) == '^') {
            pos++;
            return Integer.parseInt(parseInteger());
        }
        return 1;
    }

    private String parseInteger() {
        int start = pos;
        if (input.charAt(pos) == '+' || input.charAt(pos) == '-') {
            pos++;
        }
        while (pos < input.length() && Character.isDigit(input.charAt(pos))) {
            pos++;
        }
        return input.substring(start, pos);
    }
}
