import java.util.Scanner;

/**
 * Reads from standard input the number n of function definitions, n definition lines and one
 * expression, and prints the expression expanded.
 */
public class MainClass {
    public static void main(String[] args) {
        Scanner scanner = new Scanner(System.in);
        int n = Integer.parseInt(scanner.nextLine().trim());
        for (int i = 0; i < n; i++) {
            Definer.addFunc(scanner.nextLine());
        }
        Parser parser = new Parser(Processor.preprocess(scanner.nextLine()));
        System.out.println(parser.parseExpr().toPoly());
    }
}
