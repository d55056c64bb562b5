package payment.spay;

/**
 * Shared single instance of a stateless Command.
 */
public final class SecondCommand implements Command {
    public static final SecondCommand INSTANCE = new SecondCommand();
}
