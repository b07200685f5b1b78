/**
 * Normalizes raw input by deleting spaces and tabs, collapsing sign runs (+-+ becomes -), and
 * dropping plus signs right after ^ or *.
 */
public class Processor {
    public static String preprocess(String input) {
        String retStr = input.replaceAll("[ \t]", "");
        while (retStr.contains("+-") || retStr.contains("-+") || retStr.contains("++") || retStr.contains("--")) {
            retStr = retStr.replaceAll("\\+-|-\\+","-");
            retStr = retStr.replaceAll("\\+\\+|--", "+");
        }
        retStr = retStr.replaceAll("\\^\\+", "^");
        retStr = retStr.replaceAll("\\*\\+", "*");
        return retStr;
    }
}
