package baselibrary.bean;

/**
 * A coin amount. The recharge list builds its packages locally (price amount, struck-through
 * fakeAmount, coins bought); pet/doubleGetCoin returns only coin, the coins added.
 */
public class CoinBean {
    int amount;
    int fakeAmount;
    int coin;

    public CoinBean() {
    }

    public CoinBean(int amount, int fakeAmount, int coin) {
        this.amount = amount;
        this.fakeAmount = fakeAmount;
        this.coin = coin;
    }

    public int getAmount() {
        return amount;
    }

    public int getFakeAmount() {
        return fakeAmount;
    }

    public int getCoin() {
        return coin;
    }
}
