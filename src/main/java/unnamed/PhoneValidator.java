/*
 * Checks only that a phone string has exactly 11 characters; it does not look at what the
 * characters are.
 */
package unnamed;

public class PhoneValidator {

    public static boolean isPhoneLength(String phone) {
        return phone.length() == 11;
    }
}
