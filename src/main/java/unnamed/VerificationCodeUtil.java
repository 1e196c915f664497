/*
 * Reduces a hex string to a slot from 1 to 8, taken from its last digit, and an index, taken from
 * its last three digits. It can also build a string that reads back as a given slot and index, and
 * it checks a code against the slot of the device's cached OAID.
 */
package unnamed;

import android.text.TextUtils;

public class VerificationCodeUtil {

    public static final int NO_VALUE = -1;

    public static String composeCode(String str) {
        return getCheckDigit(str) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getCodeIndex(str);
    }

    public static int getCodeIndex(String str) {
        try {
            if (!TextUtils.isEmpty(str) && str.length() >= 3) {
                // The last three characters are read as a hex number from 0 to 4095 and split into
                // bands of 41. For example, 1a3 gives 256+160+3=419, and 419/41=10, so the index
                // is 11. Shorter or empty input gives 1.
                char charAt4 = str.charAt(str.length() - 3);
                char charAt5 = str.charAt(str.length() - 2);
                char charAt6 = str.charAt(str.length() - 1);
                return ((charToNibble(charAt4) * 256 + charToNibble(charAt5) * 16 + charToNibble(charAt6)) / 41) + 1;
            } else {
                return 1;
            }
        } catch (Exception unused) {
            return 1;
        }
    }

    // 小写十六进制字母先换算成数值，再映射到 1~8
    public static int charToSlot(char c) {
        int value = c;
        if (value >= 97) {
            value = value - 'W';
        }

        try {
            // For example, '0' gives 1+48%8=1, and 'f' becomes 15, giving 1+15%8=8.
            return 1 + value % 8;
        } catch (Exception unused) {
            return 1;
        }
    }

    public static int charToNibble(char c) {
        int value = c;
        // Letters from 'a' upward have 'W' (87) subtracted, so 'a' becomes 10 and 'f' becomes 15.
        // Digits '0' to '9' (48 to 57) land on 0 to 9 through the modulo.
        if (value >= 97) {
            value = value - 'W';
        }

        try {
            return value % 16;
        } catch (Exception unused) {
            return 1;
        }
    }

    public static String generateCode(String str) {
        try {
            String[] split = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int parseInt = Integer.parseInt(split[0]);
            // The loop scans the 41 values that getCodeIndex maps back to the requested index and
            // stops at the first whose last hex digit has the requested slot. For example, slot 3
            // with index 11 scans 410 to 450, and 410 is 19a, whose 'a' gives slot 3.
            int parseInt2 = (Integer.parseInt(split[1]) - 1) * 41;
            for (int endValue = ((parseInt2 + 41) - 1); parseInt2 <= endValue; parseInt2++) {
                String hexString = Integer.toHexString(parseInt2);
                if (charToSlot(hexString.charAt(hexString.length() - 1)) == parseInt) {
                    return System.currentTimeMillis() + hexString;
                }
            }
            // Reached when no value in the band matches; a parse failure or a missing part also
            // ends with an empty result through the catch.
            return "";
        } catch (Exception unused) {
            return "";
        }
    }

    public static int getDeviceCheckDigit() {
        String deviceId = ServerRequestParams.getCachedOaid(AppUtils3.getApplication());
        if (TextUtils.isEmpty(deviceId) || deviceId.length() < 1) {
            return NO_VALUE;
        }
        return charToSlot(deviceId.charAt(deviceId.length() - 1));
    }

    public static int getCheckDigit(String code) {
        if (TextUtils.isEmpty(code) || code.length() < 1) {
            // 777 lies outside the 1 to 8 slot range, so an empty code never matches a real slot.
            return 777;
        }
        return charToSlot(code.charAt(code.length() - 1));
    }

    public static boolean isValidCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        // Without a cached device id this is NO_VALUE, so only a piece reading -1 can match.
        int checkDigit = getDeviceCheckDigit();
        String checkDigitStr = String.valueOf(checkDigit);
        try {
            String[] split = code.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String s : split) {
                if (checkDigitStr.equals(s)) {
                    return true;
                }
            }
        } catch (Exception unused) {
        }

        return false;
    }
}
