package payment.spay;

/**
 * Shared single instance of a stateless Command.
 */
public final class FirstCommand implements Command {
    public static final FirstCommand INSTANCE = new FirstCommand();
}
