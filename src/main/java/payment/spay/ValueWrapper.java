package payment.spay;

/**
 * Result state carrying one arbitrary value, set once at construction.
 */
public final class ValueWrapper extends ResultState {
    public final Object value;

    public ValueWrapper(Object obj) {
        this.value = obj;
    }
}
