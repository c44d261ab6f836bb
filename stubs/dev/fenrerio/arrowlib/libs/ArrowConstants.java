// Stand-in for arrowlib's ArrowConstants: only the Gson factory.
package dev.fenrerio.arrowlib.libs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class ArrowConstants {
    public static Gson makeGSON() {
        return new GsonBuilder().setPrettyPrinting().create();
    }
}
