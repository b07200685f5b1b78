/*
 * Checks how Poly prints and multiplies, how Unit formats exp, how preprocess joins signs, and how
 * Definer stores and expands functions.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class RulesTest {
    private static Poly value(String text) {
        return MainClassTest.value(text);
    }

    @Test
    void zerosArePruned() {
        assertEquals("0", value("x-x").toString());
        assertEquals(value("x^2-1"), value("(x+1)*(x-1)"));
        // Here x-x+0 prunes to the empty Poly, so the second exp changes nothing.
        assertEquals("exp(x)", value("exp(x)*exp(x-x+0)").toString());
    }

    @Test
    void powerZeroIsOne() {
        assertEquals("1", value("(x-x)^0").toString());
        assertEquals("1", value("exp((x+1))^0").toString());
        assertEquals("1", value("x^00").toString());
    }

    @Test
    void expWrapsAllButOneFactor() {
        assertEquals("exp(x^2)", new Unit(value("x^2")).expToString());
        assertEquals("exp(-1)", new Unit(value("-1")).expToString());
        assertEquals("exp(exp(x))", new Unit(value("exp(x)")).expToString());
        // Two factors, or two terms, get an extra pair of parentheses inside exp.
        assertEquals("exp((2*x))", new Unit(value("2*x")).expToString());
        assertTrue(new Unit(value("x+1")).expToString().startsWith("exp(("));
    }

    @Test
    void preprocessJoinsSignsAndDropsSpaces() {
        // Three minus signs in a run leave one minus, and a plus after ^ or * is dropped.
        assertEquals("-x^2*3", Processor.preprocess(" - + -+ -\tx ^ +2 * +3"));
        assertEquals("x+1", Processor.preprocess("x - - +1"));
    }

    @Test
    void definerKeepsExpAndIgnoresMalformedLines() {
        ArrayList<Factor> paras = new ArrayList<>(List.of(new ConFactor(BigInteger.valueOf(-1))));
        Definer.addFunc("h(x) = exp(x)^2");
        // A line without parentheses is expected to leave h unchanged, and the argument -1 is put
        // into the body inside parentheses.
        Definer.addFunc("h x = x");
        assertEquals("(exp((-1))^2)", Definer.callFunc("h", paras));
    }
}
