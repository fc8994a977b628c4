package currency;

/** Currency of an amount in the report rows. */
public enum CurrencyType {
}
