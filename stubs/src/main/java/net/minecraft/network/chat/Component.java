// Stand-in for Minecraft's chat Component.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import java.util.List;

public interface Component {
    String m_6111_();
    Style m_7383_();
    List<Component> m_7360_();
    MutableComponent m_6881_();

    default String getString() {
        StringBuilder text = new StringBuilder(m_6111_());
        for (Component sibling : m_7360_()) text.append(sibling.getString());
        return text.toString();
    }

    static Component m_130674_(String text) { return new TextComponent(text == null ? "" : text); }

    class Serializer {
        /**
         * Flattens the component to one text property, which drops the style and sibling structure
         * that Minecraft's serializer keeps.
         */
        public static String m_130703_(Component component) {
            JsonObject json = new JsonObject();
            json.addProperty("text", component.getString());
            return json.toString();
        }
    }
}
