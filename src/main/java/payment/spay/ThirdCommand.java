package payment.spay;

/**
 * Shared single instance of a stateless Command.
 */
public final class ThirdCommand implements Command {
    public static final ThirdCommand INSTANCE = new ThirdCommand();
}
