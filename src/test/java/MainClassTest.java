/*
 * Runs MainClass.main on a given standard input and compares the printed result with an expected
 * text, parsing both through the same preprocess, parse and toPoly path that main uses.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class MainClassTest {
    static String run(String stdin) {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // The old streams are restored in finally, so a failing main still leaves later tests with
        // the real console.
        try {
            System.setIn(new ByteArrayInputStream(stdin.getBytes()));
            System.setOut(new PrintStream(buffer));
            MainClass.main(new String[0]);
        }
        finally {
            System.setIn(in);
            System.setOut(out);
        }
        return buffer.toString().trim();
    }

    /**
     * Term order follows a HashMap, so printed text is compared as a value.
     */
    static Poly value(String text) {
        return new Parser(Processor.preprocess(text)).parseExpr().toPoly();
    }

    @Test
    void expandsExpression() {
        // The joined signs give +x^2*-3, so -3*x^2 is added to x^2+2*x+1 and 5.
        assertEquals(value("-2*x^2+2*x+6"), value(run("0\n(x+1)^2 - -x ^ +02 * -3\t+ 0005\n")));
    }

    @Test
    void expandsExp() {
        assertEquals(value("exp(x)+exp((2*x))"), value(run("0\nexp(x)^2*exp(-x) + exp(x)*exp(x)\n")));
    }

    @Test
    void callsFunctions() {
        assertEquals(value("x^2*exp((x+1))+2*x*exp((x+1))+3*exp((x+1))"),
                value(run("2\nf(x, y) = x^2 + y\ng(z)=f(z,2)*exp(z)\ng((x+1))\n")));
    }
}
