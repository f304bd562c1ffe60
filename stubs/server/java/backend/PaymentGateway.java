/*
 * Backend stand-in (not the real backend): its payment gateway. A payment gets a URL on the
 * server (GET /pay/<id> shows its state) and stays unpaid; only a test's own call
 * (BackendServer.markPaid) marks it paid, which hands it back to the API to settle.
 */
package backend;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

final class PaymentGateway {
    /** What is owed: amount goes to the wallet when paid; item (table:id) is then bought if set. */
    static final class Payment {
        final String id;
        final Api.User user;
        final int amount;
        final String item;
        final int total;
        final boolean gift;
        boolean paid;

        Payment(String id, Api.User user, int amount, String item, int total, boolean gift) {
            this.id = id;
            this.user = user;
            this.amount = amount;
            this.item = item;
            this.total = total;
            this.gift = gift;
        }
    }

    private final Map<String, Payment> payments = new HashMap<>();
    private final String base;
    private final Consumer<Payment> settle;
    private int seq;

    PaymentGateway(String base, Consumer<Payment> settle) {
        this.base = base;
        this.settle = settle;
    }

    /** Opens a payment and answers its URL. */
    String open(Api.User user, int amount, String item, int total, boolean gift) {
        String id = String.valueOf(1000 + ++seq);
        payments.put(id, new Payment(id, user, amount, item, total, gift));
        return base + "/pay/" + id;
    }

    Payment get(String id) {
        return payments.get(id);
    }

    /** Marks a payment paid, given its id or its URL; false when unknown or already paid. */
    boolean markPaid(String ref) {
        Payment p = payments.get(ref.substring(ref.lastIndexOf('/') + 1));
        if (p == null || p.paid) {
            return false;
        }
        p.paid = true;
        settle.accept(p);
        return true;
    }
}
