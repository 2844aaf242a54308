/*
 * Accepts a string only if it has at least one letter, at least one digit, and nothing but ASCII
 * letters and digits.
 */
package unnamed;

public class PasswordValidator {

    public static boolean isLettersAndDigits(String str) {
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < str.length(); i++) {   //循环遍历字符串
            if (Character.isDigit(str.charAt(i))) {     //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) {   //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        // Character.isLetter also accepts non-ASCII letters, so this regex keeps the ASCII-only
        // rule: "abc1" passes, "abc" and "ab_1" fail, and "" fails in the loop.
        String regex = "^[a-zA-Z0-9]+$";
        return isDigit && isLetter && str.matches(regex);

    }

}
