package balance;

/** Kind of an amount in the report rows. */
public enum BalanceType {
}
