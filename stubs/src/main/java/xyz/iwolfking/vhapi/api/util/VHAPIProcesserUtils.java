// Stand-in for VHAPI's VHAPIProcesserUtils: manual config files, read and kept as JSON under their registry id.
package xyz.iwolfking.vhapi.api.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class VHAPIProcesserUtils {
    public static final Map<ResourceLocation, JsonElement> MANUAL_CONFIGS = new LinkedHashMap<>();

    public static void addManualConfigFile(InputStream stream, ResourceLocation id) {
        MANUAL_CONFIGS.put(id, JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)));
    }
}
