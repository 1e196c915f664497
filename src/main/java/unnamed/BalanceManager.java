package unnamed;

import java.math.BigDecimal;

/**
 * The user's balance as the SDK last learnt it (zero until an account answer sets it).
 */
public final class BalanceManager {

    private static final BalanceManager INSTANCE = new BalanceManager();

    private volatile BigDecimal balance = BigDecimal.ZERO;

    private BalanceManager() {
    }

    public static BalanceManager getInstance() {
        return INSTANCE;
    }

    public BigDecimal getBalance() {
        return balance;
    }

}
