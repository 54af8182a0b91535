/*
 * Stand-in for the app's backend (part of server.LfpServer): random ids, tokens and SMS codes.
 */
package server;

import java.security.SecureRandom;

final class Ids {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Ids() {
    }

    /** bytes 个随机字节的小写十六进制 */
    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** length 位随机数字 */
    static String digits(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    /** 由字符串得到稳定的正数（直播间号等） */
    static long number(String s, long min, long range) {
        long h = 1125899906842597L;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + s.charAt(i);
        }
        return min + Math.floorMod(h, range);
    }
}
