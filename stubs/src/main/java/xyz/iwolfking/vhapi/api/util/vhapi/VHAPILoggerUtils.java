// Stand-in for VHAPI's VHAPILoggerUtils.
package xyz.iwolfking.vhapi.api.util.vhapi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VHAPILoggerUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger("VHAPI");

    public static void info(String message) { LOGGER.info(message); }
}
