/*
 * Backend stand-in (not the real backend): its SMS gateway. It sends nothing; it logs each code it
 * would send and keeps the last code per phone where a test can read it.
 */
package backend;

import java.util.HashMap;
import java.util.Map;

final class SmsGateway {
    private final Map<String, String> sent = new HashMap<>();

    synchronized void send(String phone, String code) {
        sent.put(phone, code);
        System.out.println("[sms] " + phone + " code " + code);
    }

    synchronized String last(String phone) {
        return sent.get(phone);
    }
}
