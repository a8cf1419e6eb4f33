// Part of the replacement of the app's two backends: the SMS gateway. It makes six-digit codes,
// "delivers" each by printing it, keeps an outbox of the last code per phone, and lets a path use
// a code once.
package yny.backend;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

final class SmsGateway {
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> outbox = new HashMap<>();
    private final Map<String, String> usable = new HashMap<>();

    synchronized String send(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        outbox.put(phone, code);
        usable.put(phone, code);
        System.out.println("[sms] " + phone + " <- " + code);
        return code;
    }

    synchronized String lastCode(String phone) {
        return outbox.get(phone);
    }

    /** True when code is the phone's unused last code; it is then used up. */
    synchronized boolean take(String phone, String code) {
        String expected = usable.get(phone);
        if (expected == null || !expected.equals(code)) {
            return false;
        }
        usable.remove(phone);
        return true;
    }
}
