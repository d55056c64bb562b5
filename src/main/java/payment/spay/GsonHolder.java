package payment.spay;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * One shared Gson with default settings, built when the class first loads.
 */
public abstract class GsonHolder {
    public static final Gson GSON = new GsonBuilder().create();
}
