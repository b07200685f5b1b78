/*
 * Stores function definitions in static maps shared across calls. addFunc parses text like
 * f(x,y)=body and keeps the body with its parameters renamed, and callFunc substitutes the text of
 * the argument polynomials for them. A function must be added before it is called.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Definer {
    private static final HashMap<String, String> funcMap = new HashMap<>();
    private static final HashMap<String, ArrayList<String>> varsMap = new HashMap<>();
    private static final Pattern pattern = Pattern.compile("([A-Za-z]+)\\(([A-Za-z,]+)\\)=(.+)");

    public static void addFunc(String input) {
        String func = input.replaceAll("[ \t]", "");
        Matcher matcher = pattern.matcher(func);
        if (matcher.find()) {
            String funcName = matcher.group(1);
            String[] vars = matcher.group(2).trim().split(",");
            String funcExpr = matcher.group(3);
            for (int i = 0; i < vars.length; i++) {
                // Prefixing _ keeps argument text spliced in by callFunc, which may contain x, out
                // of reach of later parameter replacements.
                funcExpr = funcExpr.replace(vars[i], "_" + vars[i]);
                vars[i] = "_" + vars[i];
            }
            // Renaming x turns exp into e_xp, so this undoes it.
            funcExpr = funcExpr.replace("e_xp", "exp");
            funcMap.put(funcName, funcExpr);
            varsMap.put(funcName, new ArrayList<>(Arrays.asList(vars)));
        }
    }

    public static String callFunc(String funcName, ArrayList<Factor> paras) {
        String func = funcMap.get(funcName);
        ArrayList<String> vars = varsMap.get(funcName);
        for (int i = 0; i < vars.size(); i++) {
            func = func.replace(vars.get(i), "(" + paras.get(i).toPoly().toString() + ")");
        }
        return "(" + func + ")";
    }
}
